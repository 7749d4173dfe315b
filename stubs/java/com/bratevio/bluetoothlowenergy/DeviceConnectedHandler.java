/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGatt;

/** Marks a device connected and tells its connected listener. */
public final class DeviceConnectedHandler {
    private final ScannedDevice device;

    public DeviceConnectedHandler(ScannedDevice device) {
        this.device = device;
    }

    void onConnected(BluetoothGatt gatt) {
        device.connectionState = ScannedDevice.BLEConnectionState.CONNECTED;
        if (device.connectedListener != null) {
            device.connectedListener.onConnected(gatt);
        }
    }
}
