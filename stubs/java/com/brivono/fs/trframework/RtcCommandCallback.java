/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Ends the lock's clock update: the command's result goes to the update's callback, as any command's does. */
public class RtcCommandCallback extends ResultForwardingCallback {
    public RtcCommandCallback(BleSession session, BleSession.ResultCallback callback) {
        super(callback);
    }
}
