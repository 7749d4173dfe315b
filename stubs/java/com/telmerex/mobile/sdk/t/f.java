/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.t;

import com.telmerex.mobile.sdk.model2.h;

/** Makes error results. */
public final class f {
    public static h a(int code, String description, Object cause) { return new h(code, description); }
}
