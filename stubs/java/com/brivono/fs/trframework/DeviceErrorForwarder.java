/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A session failure's callback that hands the error on, with the device it concerns. */
public class DeviceErrorForwarder implements BleSession.FailCallback {
    public BleSession.DeviceErrorCallback callback;
    public TRDevice device;

    public DeviceErrorForwarder(BleSession.DeviceErrorCallback callback, TRDevice device) {
        this.callback = callback;
        this.device = device;
    }
}
