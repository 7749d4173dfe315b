// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app and the SDK's files in the tree use.
package com.oblevex.justinmobile.sdk.exceptions;

/** A failed opening, with the SDK's error code (e.g. 410 timed out, 502 location off). */
public class JustinException extends Exception {
    public final int errorCode;

    public JustinException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** A failure the SDK's own files raise with its code alone. */
    public JustinException(int errorCode) {
        this(errorCode, "JustIN error " + errorCode);
    }
}
