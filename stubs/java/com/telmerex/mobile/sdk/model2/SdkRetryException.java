// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.model2;

/** A request that failed in a way worth retrying, with the backend's error response. */
public class SdkRetryException extends Exception {
    private final ErrorResponse errorResponse;

    public SdkRetryException(ErrorResponse errorResponse) {
        super(String.valueOf(errorResponse));
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /** Asks for the retry the failure is worth: the failure itself, thrown on to the caller. */
    public void getRetry() throws SdkRetryException {
        throw this;
    }
}
