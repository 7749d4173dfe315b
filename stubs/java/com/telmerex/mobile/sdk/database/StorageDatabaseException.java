// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

import com.telmerex.mobile.sdk.model2.ErrorResponse;
import com.telmerex.mobile.sdk.storage.SdkStorageException;

/** A value the database could not read or write. */
public class StorageDatabaseException extends SdkStorageException {
    public StorageDatabaseException(ErrorResponse errorResponse) {
        super(errorResponse);
    }
}
