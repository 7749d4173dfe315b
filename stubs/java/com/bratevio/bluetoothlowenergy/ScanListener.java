/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothDevice;

import ble.scanner.core.ScanKey;
import ble.scanner.core.ScanService;

import java.util.Map;

/** Hands the advertisements that a scan's key accepts to its callback, while the manager keeps that callback. */
final class ScanListener implements ScanService.Listener {
    private final BLEManager manager;
    private final BLEManager.OnDeviceFoundCallback callback;

    ScanListener(BLEManager manager, BLEManager.OnDeviceFoundCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        ScanKey key = null;
        synchronized (manager.callbacks) {
            for (Map.Entry<ScanKey, BLEManager.OnDeviceFoundCallback> entry : manager.callbacks.entrySet()) {
                if (entry.getValue() == callback) {
                    key = entry.getKey();
                }
            }
        }
        if (key == null || !key.accepts(bluetoothDevice, scanRecord)) {
            return;
        }
        ScannedDevice device = new ScannedDevice(bluetoothDevice, rssi, scanRecord);
        synchronized (manager.devicesByAddress) {
            manager.devicesByAddress.put(bluetoothDevice.getAddress(), device);
        }
        callback.OnDeviceFound(device);
    }

    @Override
    public void onScanFailed(int errorCode) {
        callback.OnError();
    }
}
