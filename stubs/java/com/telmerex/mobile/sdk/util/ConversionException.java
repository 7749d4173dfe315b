// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.util;

/** Bytes that could not be converted, with what went wrong. */
public class ConversionException extends Exception {
    private final String error;

    public ConversionException(String error) {
        super(error);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
