// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.legacy;

/** A value the earlier storage does not hold or cannot give. */
public class LegacyStorageException extends Exception {
    public LegacyStorageException(String message) {
        super(message);
    }
}
