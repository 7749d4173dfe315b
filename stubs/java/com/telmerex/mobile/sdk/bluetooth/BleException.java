// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.bluetooth;

/** A failed Bluetooth step of the SDK. */
public class BleException extends Exception {
    public BleException(String message) {
        super(message);
    }

    public BleException(Throwable cause) {
        super(cause);
    }

    public BleException(String message, Throwable cause) {
        super(message, cause);
    }
}
