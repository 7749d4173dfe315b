/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.t;

import com.telmerex.mobile.sdk.model2.h;

/** Thrown when the SDK is not in a state to take a backend request; it carries the error result. */
public class c extends Exception {
    private final h result;

    public c(h result) {
        super(result.description);
        this.result = result;
    }

    public h a() { return result; }
}
