/*
 * Pairs a top-level SDK error with a more detailed reason. isSuccess looks only at the error being
 * OK and ignores the reason.
 */
package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

public final class SdkStatus implements TelmerexMobileSdkStatus {
    public TelmerexMobileSdkError error;
    public TelmerexMobileSdkErrorReason reason;

    public SdkStatus(final TelmerexMobileSdkError error, final TelmerexMobileSdkErrorReason reason) {
        this.error = error;
        this.reason = reason;
    }

    @Override
    public final TelmerexMobileSdkError getError() {
        return error;
    }

    @Override
    public final TelmerexMobileSdkErrorReason getReason() {
        return reason;
    }

    @Override
    public final String toString() {
        // A null error or reason is printed as "null" by string concatenation.
        return "TELMEREX Mobile SDK status, status: " + error + " " + reason;
    }

    @Override
    public final boolean isSuccess() {
        return error == TelmerexMobileSdkError.OK;
    }

}
