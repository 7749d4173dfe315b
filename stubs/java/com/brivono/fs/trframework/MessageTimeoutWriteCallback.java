/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** After the message timeout is written to the lock, the packets go. */
public class MessageTimeoutWriteCallback extends NotifyCallback {
    private final BleSession session;
    private final SendPacketsTask next;

    public MessageTimeoutWriteCallback(BleSession session, SendPacketsTask next) {
        this.session = session;
        this.next = next;
    }

    @Override
    public void onNotify(UUPeripheral peripheral, android.bluetooth.BluetoothGattCharacteristic characteristic, BluetoothError error) {
        if (error != null) {
            BleSession.failSession(session, session.resolveError(0x9A02));
        } else {
            next.run();
        }
    }
}
