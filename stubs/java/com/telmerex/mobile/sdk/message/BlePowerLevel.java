// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.message;

/** The Bluetooth sending power as stored, by the name its value gives. */
public enum BlePowerLevel {
    high, medium, low, ultralow;

    public String getValue() {
        return name();
    }
}
