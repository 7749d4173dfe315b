/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.concurrent.Semaphore;

/** Ends the wait for a descriptor's read. */
final class DescriptorReadListener {
    final GeoBluetoothCharacteristic characteristic;
    final BluetoothGattDescriptor descriptor;
    private final Semaphore semaphore;

    DescriptorReadListener(GeoBluetoothCharacteristic characteristic, BluetoothGattDescriptor descriptor, Semaphore semaphore) {
        this.characteristic = characteristic;
        this.descriptor = descriptor;
        this.semaphore = semaphore;
    }

    void onDescriptorRead() {
        semaphore.release();
    }
}
