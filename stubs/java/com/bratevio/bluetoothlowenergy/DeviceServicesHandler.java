/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Semaphore;

/** A connected device's services: ends the wait for their discovery, and hands a characteristic's notification to its listener. */
public final class DeviceServicesHandler {
    private final ScannedDevice device;
    /** Released once the services are discovered. */
    public final Semaphore discovered = new Semaphore(0);

    public DeviceServicesHandler(ScannedDevice device) {
        this.device = device;
    }

    void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            discovered.release();
        }
    }

    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value) {
        OnCharacteristicChangedListener listener = null;
        synchronized (device.characteristicListeners) {
            HashMap<UUID, OnCharacteristicChangedListener> service = device.characteristicListeners.get(characteristic.getService().getUuid());
            if (service != null) {
                listener = service.get(characteristic.getUuid());
            }
        }
        if (listener != null) {
            listener.onCharacteristicChanged(value);
        }
    }
}
