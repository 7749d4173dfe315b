// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** A value that could not be turned into its stored bytes. */
public class SerializationException extends SdkStorageException {
    public SerializationException(ErrorResponse errorResponse) {
        super(errorResponse);
    }
}
