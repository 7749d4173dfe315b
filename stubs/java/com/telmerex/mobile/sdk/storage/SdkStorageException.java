// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

import com.telmerex.mobile.sdk.exception.SdkException;
import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** A failure of the SDK's own storage, with the SDK's error. */
public class SdkStorageException extends SdkException {
    public SdkStorageException(ErrorResponse errorResponse) {
        super(errorResponse);
    }

    public SdkStorageException(ErrorResponse errorResponse, Throwable cause) {
        super(errorResponse, cause);
    }
}
