/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The request's failure callback with its device, for the session to report an error to. */
public class SessionErrorObserver {
    public final TRDevice device;
    public final DeviceCallbackHolder callback;

    public SessionErrorObserver(TRDevice device, DeviceCallbackHolder callback) {
        this.device = device;
        this.callback = callback;
    }
}
