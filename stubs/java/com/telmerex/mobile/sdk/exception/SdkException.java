// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.exception;

import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** A failed SDK request, with the backend's error response. */
public class SdkException extends Exception {
    private final ErrorResponse errorResponse;

    public SdkException(ErrorResponse errorResponse) {
        super(String.valueOf(errorResponse));
        this.errorResponse = errorResponse;
    }

    public SdkException(ErrorResponse errorResponse, Throwable cause) {
        super(String.valueOf(errorResponse), cause);
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public ErrorResponse getError() {
        return errorResponse;
    }
}
