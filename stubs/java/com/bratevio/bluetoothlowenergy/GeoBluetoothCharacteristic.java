/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGattCharacteristic;

/** A characteristic of a connected device. */
public final class GeoBluetoothCharacteristic {
    public final BluetoothGattCharacteristic gattCharacteristic;

    public GeoBluetoothCharacteristic(BluetoothGattCharacteristic gattCharacteristic) {
        this.gattCharacteristic = gattCharacteristic;
    }
}
