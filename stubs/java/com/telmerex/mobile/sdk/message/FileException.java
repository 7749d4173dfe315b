// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.message;

import com.telmerex.mobile.sdk.exception.SdkException;
import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** A key file that cannot be built or converted, with the SDK's error. */
public class FileException extends SdkException {
    public FileException(ErrorResponse errorResponse) {
        super(errorResponse);
    }
}
