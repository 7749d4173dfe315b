// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.api.types;

/** How strongly the phone sends to the lock over Bluetooth. */
public enum BleOutputPower {
    HIGH, MEDIUM, LOW, ULTRALOW
}
