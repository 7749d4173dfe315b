/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

/** One step done with a device, reporting its progress in percent. */
public abstract class BluetoothAction {
    public final ScannedDevice device;
    public final int priority;
    public int progress;

    protected BluetoothAction(ScannedDevice device, int priority) {
        this.device = device;
        this.priority = priority;
    }

    public abstract BluetoothActionResult bluetoothCall() throws Exception;

    protected void reportProgress(int progress) {
        this.progress = progress;
    }
}
