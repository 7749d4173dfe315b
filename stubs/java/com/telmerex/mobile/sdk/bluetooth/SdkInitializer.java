// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.bluetooth;

/** Sets the SDK's Bluetooth layer up before its classes are used; the stand-in has nothing to set up. */
final class SdkInitializer {
    static void init() {
    }
}
