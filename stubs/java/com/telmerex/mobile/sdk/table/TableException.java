// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.table;

import com.telmerex.mobile.sdk.exception.SdkException;
import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** A failed table operation, with the SDK's error. */
public class TableException extends SdkException {
    public TableException(ErrorResponse errorResponse) {
        super(errorResponse);
    }
}
