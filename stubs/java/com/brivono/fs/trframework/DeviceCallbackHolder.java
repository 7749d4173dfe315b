/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The failure callback of an open request: errors go to the request's callback with its device. */
public class DeviceCallbackHolder extends DeviceErrorForwarder {
    public DeviceCallbackHolder(TRFramework$OpenRequestCallback callback, TRDevice device) {
        super(callback, device);
    }
}
