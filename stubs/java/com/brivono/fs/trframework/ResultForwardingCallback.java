/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Hands a command's result code on, leaving its data. */
public class ResultForwardingCallback implements BleSession.DataCallback {
    private final BleSession.ResultCallback callback;

    public ResultForwardingCallback(BleSession.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        BleSession.invokeResult(callback, errorCode);
    }
}
