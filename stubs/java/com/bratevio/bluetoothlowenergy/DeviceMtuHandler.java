/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

/** Keeps the packet size a connected device agreed to. */
public final class DeviceMtuHandler {
    private final ScannedDevice device;
    public int mtu = 23;

    public DeviceMtuHandler(ScannedDevice device) {
        this.device = device;
    }

    void onMtuChanged(int mtu) {
        this.mtu = mtu;
    }
}
