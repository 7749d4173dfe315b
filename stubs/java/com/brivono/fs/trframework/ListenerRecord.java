/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

public class ListenerRecord {
    public Object connectDelay;
    public Object connectDelegate;
    public Object notifyDelegates;
    public Object peripheral;
    public Object rssiCallback;
    public String bucketName(String p0) { return null; }
    public String characteristicBucketName(BluetoothGattCharacteristic p0, String p1) { return null; }
    public Object characteristicKey(BluetoothGattCharacteristic p0) { return null; }
    public void clear() { }
    public void connect(Context p0, long p1, ConnectionDelegate p2) { }
    public void write(BluetoothGattCharacteristic p0, byte[] p1, long p2, int p3, MessageTimeoutWriteCallback p4) { }
    public void write(BluetoothGattCharacteristic p0, byte[] p1, long p2, int p3, NotifyCallback p4) { }
    public static class ConnectDelegate {
    }

    public static class ConnectRunnable {
    }

    public static class ConnectTimeoutDelegate {
    }

    public static class NotifyStateDelegate {
    }

    public static class NotifyStateTimeoutDelegate {
    }

    public static class SetNotifyStateRunnable {
    }

}
