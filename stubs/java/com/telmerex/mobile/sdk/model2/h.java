/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.model2;

/** An error result of a backend request: its code and description. */
public class h {
    public final int code;
    public final String description;

    public h(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
