/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Ends the lock's clock update: the command's result goes to the update's callback. */
public class RtcCommandCallback implements BleSession.DataCallback {
    private final BleSession session;
    private final BleSession.ResultCallback callback;

    public RtcCommandCallback(BleSession session, BleSession.ResultCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        BleSession.invokeResult(callback, errorCode);
    }
}
