// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

/** A failed step of moving the earlier storage's data over. */
public class MigrationException extends Exception {
    public MigrationException(Throwable cause) {
        super(cause);
    }
}
