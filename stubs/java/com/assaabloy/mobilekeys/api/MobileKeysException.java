// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): a failed transaction, with the error kind the app
// tells failures apart by and the status the SDK gives with it.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {
    private final ErrorCode errorCode;
    private final String errorStatus;

    public MobileKeysException(ErrorCode errorCode, String errorStatus) {
        super(errorCode + ": " + errorStatus);
        this.errorCode = errorCode;
        this.errorStatus = errorStatus;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public String getCauseMessage() {
        return errorStatus;
    }

    /** The error kinds the app handles. */
    public enum ErrorCode {
        ENDPOINT_NOT_SETUP, DEVICE_SETUP_FAILED, INVALID_INVITATION_CODE, SDK_BUSY, DEVICE_NOT_ELIGIBLE, SDK_INCOMPATIBLE,
        INTERNAL_ERROR, SERVER_UNREACHABLE
    }
}
