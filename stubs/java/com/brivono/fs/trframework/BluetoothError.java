/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A Bluetooth operation's failure: what failed and the GATT status, if any. */
public class BluetoothError {
    public final String reason;
    public final int gattStatus;

    public BluetoothError(String reason, int gattStatus) {
        this.reason = reason;
        this.gattStatus = gattStatus;
    }

    @Override
    public String toString() {
        return reason + " (" + gattStatus + ")";
    }
}
