/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** After the notifications are switched off, the GATT connection is closed. */
public class TeardownCallback implements PeripheralCallback {
    private final BleSession session;

    public TeardownCallback(BleSession session) {
        this.session = session;
    }

    @Override
    public void onDone(UUPeripheral peripheral, BluetoothError error) {
        if (error != null) {
            session.sessionData.characteristicNotifyStateTeardownError = error;
        }
        session.disconnectGatt();
    }
}
