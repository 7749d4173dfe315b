// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.bluetooth;

/** Where a GATT service stands. */
public enum ServiceState {
    ServiceStateInit, ServiceStateEnabled
}
