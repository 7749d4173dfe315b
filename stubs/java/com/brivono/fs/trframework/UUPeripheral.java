/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A Bluetooth device seen in a scan: its address, name and signal, and the parts of its advertisement (the short
 * service UUIDs and the maker's data, which subclasses read in parseAdvertisement).
 */
public class UUPeripheral {
    public BluetoothDevice bluetoothDevice;
    public int rssi;
    public byte[] address;
    public byte[] beaconData;
    public ArrayList<String> serviceUuids;
    public String advertisedInfo;
    public String advertisedExtra;

    public UUPeripheral() {
    }

    public UUPeripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.bluetoothDevice = device;
        this.rssi = rssi;
        this.address = scanRecord;
        serviceUuids = new ArrayList<>();
        // Advertising structures: a length byte, a type byte, then length - 1 data bytes.
        for (int i = 0; scanRecord != null && i < scanRecord.length && scanRecord[i] != 0; i += (scanRecord[i] & 0xFF) + 1) {
            int length = scanRecord[i] & 0xFF, type = scanRecord[i + 1] & 0xFF;
            if (i + length >= scanRecord.length) {
                break;
            }
            if (type == 0x02 || type == 0x03) {
                for (int j = i + 2; j + 1 <= i + length; j += 2) {
                    serviceUuids.add(String.format(Locale.US, "%02X%02X", scanRecord[j + 1], scanRecord[j]));
                }
            } else if (type == 0xFF) {
                beaconData = ByteArrayUtils.copyRange(scanRecord, i + 2, length - 1);
            }
        }
        if (beaconData != null) {
            parseAdvertisement(beaconData);
        }
        updateFromVersion();
    }

    public String getIdentifier() {
        return bluetoothDevice != null ? bluetoothDevice.getAddress() : null;
    }

    public String getMacAddress() {
        return getIdentifier();
    }

    public String getName() {
        try {
            return bluetoothDevice != null ? bluetoothDevice.getName() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Clears what an earlier connection left; a seen peripheral keeps nothing of one. */
    public void reset() {
    }

    public ConnectionState getConnectionState(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        int state = manager != null && bluetoothDevice != null ? manager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT) : BluetoothProfile.STATE_DISCONNECTED;
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                return ConnectionState.Connected;
            case BluetoothProfile.STATE_CONNECTING:
                return ConnectionState.Connecting;
            case BluetoothProfile.STATE_DISCONNECTING:
                return ConnectionState.Disconnecting;
            default:
                return ConnectionState.Disconnected;
        }
    }

    public void parseAdvertisement(byte[] data) {
    }

    public void updateFromVersion() {
    }

    public enum ConnectionState {
        Connecting, Connected, Disconnecting, Disconnected
    }
}
