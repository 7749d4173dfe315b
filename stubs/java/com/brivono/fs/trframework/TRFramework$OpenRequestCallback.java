/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Ends an open request: tells the app's delegate of the outcome (a null error: the door opened), on the main thread. */
public final class TRFramework$OpenRequestCallback implements BleSession.DeviceErrorCallback {
    public final TRFramework framework;
    public final boolean forceCredential;
    public final String hardwareId;
    public final TRFramework.TRDeviceActionDelegate delegate;

    public TRFramework$OpenRequestCallback(TRFramework framework, boolean forceCredential, String hardwareId, TRFramework.TRDeviceActionDelegate delegate) {
        this.framework = framework;
        this.forceCredential = forceCredential;
        this.hardwareId = hardwareId;
        this.delegate = delegate;
    }

    @Override
    public void onDeviceError(TRDevice device, TRError error) {
        framework.deviceRegistry.resumeDiscovery();
        if (delegate != null) {
            TaskRunner.run(() -> delegate.onComplete(device, error));
        }
    }
}
