/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Told when a peripheral's GATT connection is made (error null) or fails. */
public interface ConnectionDelegate {
    default void onConnected(UUPeripheral peripheral, BluetoothError error) {
    }
}
