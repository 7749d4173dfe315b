/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Sends the configuration message it is handed; the lock's answer (or the error that stopped it) goes on. */
public class ConfigurationResponseCallback implements BleSession.ResponseCallback {
    private final BleSession session;
    private final BleSession.ResultCallback next;

    public ConfigurationResponseCallback(BleSession session, BleSession.ResultCallback next) {
        this.session = session;
        this.next = next;
    }

    @Override
    public void onResponse(int errorCode, SessionMessage message) {
        if (errorCode != 0) {
            BleSession.invokeResult(next, errorCode);
        } else {
            session.sendCommandWithResult(message, next);
        }
    }
}
