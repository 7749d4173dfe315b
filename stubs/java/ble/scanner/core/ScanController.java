/*
 * Stand-in for the BLE scan library that the TESA lock library and its BLE helper import (ble.scan.core and
 * ble.scanner.core, two names of one library; not served): only the members they use, scanning with Android's
 * Bluetooth LE scanner.
 */
package ble.scanner.core;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/** Hands each advertisement the scan hears to its listeners. */
public final class ScanController {
    public final ArrayList<ScanService.Listener> listeners = new ArrayList<>();

    void deliver(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ArrayList<ScanService.Listener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (ScanService.Listener listener : current) {
            listener.onDeviceFound(device, rssi, scanRecord);
        }
    }
}
