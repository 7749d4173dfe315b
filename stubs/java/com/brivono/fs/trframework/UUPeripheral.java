/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothDevice;

public enum UUPeripheral {
    TRPeripheral;
    public BluetoothDevice bluetoothDevice;
    public Object c;
    public UUPeripheral(BluetoothDevice p0, int p1, byte[] p2) {
    }
    public UUPeripheral() {
    }
    public int d() { return 0; }
    public int g() { return 0; }
    void parseAdvertisement(byte[] p0);
    void updateFromVersion();
    public static class ConnectionState {
    }

}
