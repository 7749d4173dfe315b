/*
 * Stand-in for the BLE scan library that the TESA lock library and its BLE helper import (ble.scan.core and
 * ble.scanner.core, two names of one library; not served): only the members they use, scanning with Android's
 * Bluetooth LE scanner.
 */
package ble.scanner.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Objects;

/** Looks for advertisements whose maker's data holds given bytes at an offset, or whose name starts with a prefix. */
public final class ScanFilter extends ScanKey {
    private final byte[] data;
    private final int offset;
    private final String name;

    public ScanFilter(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
        this.name = null;
    }

    public ScanFilter(String name) {
        this.data = null;
        this.offset = 0;
        this.name = name;
    }

    @Override
    public boolean accepts(BluetoothDevice device, byte[] scanRecord) {
        ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
        if (record == null) {
            return false;
        }
        if (name != null) {
            return record.getDeviceName() != null && record.getDeviceName().startsWith(name);
        }
        SparseArray<byte[]> makers = record.getManufacturerSpecificData();
        for (int i = 0; i < makers.size(); i++) {
            byte[] value = makers.valueAt(i);
            if (value.length >= offset + data.length && Arrays.equals(Arrays.copyOfRange(value, offset, offset + data.length), data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScanFilter && Arrays.equals(data, ((ScanFilter) other).data)
                && offset == ((ScanFilter) other).offset && Objects.equals(name, ((ScanFilter) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Arrays.hashCode(data), offset, name);
    }
}
