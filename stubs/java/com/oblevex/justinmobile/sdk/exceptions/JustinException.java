// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app reads.
package com.oblevex.justinmobile.sdk.exceptions;

/** A failed opening, with the SDK's error code (e.g. 410 timed out, 502 location off). */
public class JustinException extends Exception {
    public final int errorCode;

    public JustinException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
