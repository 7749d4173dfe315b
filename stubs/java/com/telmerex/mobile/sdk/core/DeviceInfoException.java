// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.exception.SdkException;
import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** A failure of the link to the lock or of the device's details, with the SDK's error. */
public class DeviceInfoException extends SdkException {
    public DeviceInfoException(ErrorResponse errorResponse) {
        super(errorResponse);
    }
}
