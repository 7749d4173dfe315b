/*
 * Stand-in for the BLE scan library that the TESA lock library and its BLE helper import (ble.scan.core and
 * ble.scanner.core, two names of one library; not served): only the members they use, scanning with Android's
 * Bluetooth LE scanner.
 */
package ble.scanner.core;

import android.bluetooth.BluetoothDevice;

/** What one scan looks for; one callback is kept per key. */
public abstract class ScanKey {
    /** Whether this key looks for the same advertisements as the other. */
    public boolean matches(ScanKey other) {
        return equals(other);
    }

    /** Whether an advertisement is one this key looks for. */
    public abstract boolean accepts(BluetoothDevice device, byte[] scanRecord);
}
