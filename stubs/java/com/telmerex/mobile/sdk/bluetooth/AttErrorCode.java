// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.bluetooth;

/** An error of the Bluetooth attribute protocol, as a lock's GATT server reports it (the tree names none). */
public enum AttErrorCode {
}
