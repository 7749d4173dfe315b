/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattService;

/**
 * After a lock's GATT connection is made: the session finds the lock's service and characteristics, switches the
 * lock's notifications on, and tells the request's state handler that it is connected; a failed connection ends it.
 */
public class ConnectResultCallback implements ListenerRecord.ConnectResult {
    private final BleSession session;
    private final long postConnectSleep;
    private final long timeout;

    public ConnectResultCallback(BleSession session, long postConnectSleep, long timeout) {
        this.session = session;
        this.postConnectSleep = postConnectSleep;
        this.timeout = timeout;
    }

    @Override
    public void onConnected(UUPeripheral peripheral, BluetoothError error) {
        ListenerRecord record = RegistryMap.find(peripheral);
        BluetoothGattService service = error == null && record != null && record.gatt != null ? record.gatt.getService(BleSession.ServiceUuid) : null;
        if (service == null) {
            session.sessionData.serviceDiscoveryError = error;
            BleSession.failSession(session, session.resolveError(0x9A02));
            return;
        }
        session.gattService = service;
        // packets go both ways on the packet characteristic (the session reads only packets there); the lock's
        // response codes come on the notify one, the message timeout goes on the command one, and the received-packet
        // mask on the status one
        session.commandCharacteristic = service.getCharacteristic(BleSession.CommandUuid);
        session.notifyCharacteristic = service.getCharacteristic(BleSession.NotifyUuid);
        session.readCharacteristic = service.getCharacteristic(BleSession.PacketUuid);
        session.sendCharacteristic = service.getCharacteristic(BleSession.PacketUuid);
        session.writeCharacteristic = service.getCharacteristic(BleSession.StatusUuid);
        session.configureNotifications(peripheral, timeout, true, (p, notifyError) -> {
            if (notifyError != null) {
                session.sessionData.characteristicNotifyStateSetupError = notifyError;
                BleSession.failSession(session, session.resolveError(0x9A02));
                return;
            }
            session.setState(SessionState.Connected);
            UUTimer.a("postConnect_" + peripheral.getIdentifier(), postConnectSleep, null, () -> {
                if (session.sessionStateHolder != null) {
                    session.sessionStateHolder.onSessionStateChanged(session);
                }
            });
        });
    }
}
