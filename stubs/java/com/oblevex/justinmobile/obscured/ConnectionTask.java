// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

import java.nio.ByteBuffer;
import java.util.UUID;

/** Hands a lock the key: writes it to the lock's key characteristic, whose notifications carry the lock's answer. */
public class ConnectionTask {
    /** The locks' service, as BleConstants gives it to the scanner. */
    public static final UUID SERVICE = serviceUuid(ByteBuffer.wrap(BleConstants.SERVICE_UUID));
    public static final UUID KEY = UUID.fromString("5a170002-7e11-4c0c-9a1b-000000000051");
    private final JustinBleService service;
    private final byte[] key;
    private volatile boolean cancelled;

    public ConnectionTask(JustinBleService service, byte[] key) {
        this.service = service;
        this.key = key;
    }

    /** False when the task was cancelled or the device has no key characteristic. */
    public boolean writeKey() {
        BluetoothGatt gatt = service.mBluetoothGatt;
        BluetoothGattService lock = cancelled || gatt == null ? null : gatt.getService(SERVICE);
        BluetoothGattCharacteristic characteristic = lock == null ? null : lock.getCharacteristic(KEY);
        if (characteristic == null) return false;
        gatt.setCharacteristicNotification(characteristic, true);
        characteristic.setValue(key);
        return gatt.writeCharacteristic(characteristic);
    }

    public void cancel() {
        cancelled = true;
    }

    private static UUID serviceUuid(ByteBuffer bytes) {
        long mostSignificant = bytes.getLong();
        return new UUID(mostSignificant, bytes.getLong());
    }
}
