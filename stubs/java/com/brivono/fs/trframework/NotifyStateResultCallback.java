/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Hands the outcome of switching a characteristic's notifications on or off to its callback. */
public class NotifyStateResultCallback extends NotifyCallback {
    private final PeripheralCallback callback;

    public NotifyStateResultCallback(PeripheralCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNotify(UUPeripheral peripheral, android.bluetooth.BluetoothGattCharacteristic characteristic, BluetoothError error) {
        if (callback != null) {
            callback.onDone(peripheral, error);
        }
    }
}
