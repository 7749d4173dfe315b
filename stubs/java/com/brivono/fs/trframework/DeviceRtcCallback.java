/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Takes the outcome of the lock server's clock request to the session's callback, which sends the lock its time. */
public class DeviceRtcCallback implements BleSession.ResultCallback {
    private final BleSession.ResultCallback callback;

    public DeviceRtcCallback(BleSession session, BleSession.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode) {
        BleSession.invokeResult(callback, errorCode);
    }
}
