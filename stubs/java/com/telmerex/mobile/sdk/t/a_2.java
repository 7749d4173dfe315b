/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.t;

/** The SDK's own error codes. */
public enum a_2 {
    GENERAL_ERROR(1);

    private final int code;

    a_2(int code) { this.code = code; }

    public int a() { return code; }
}
