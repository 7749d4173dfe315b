/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGatt;

/** Marks a device disconnected, closes its connection and tells its disconnected listener. */
public final class DeviceDisconnectedHandler {
    private final ScannedDevice device;

    public DeviceDisconnectedHandler(ScannedDevice device) {
        this.device = device;
    }

    void onDisconnected(BluetoothGatt gatt) {
        device.connectionState = ScannedDevice.BLEConnectionState.DISCONNECTED;
        gatt.close();
        if (device.disconnectedListener != null) {
            device.disconnectedListener.onDisconnected(gatt);
        }
    }
}
