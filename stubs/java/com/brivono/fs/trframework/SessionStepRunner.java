/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Ends an open request's session once its last step answered: success (0) or the error the code maps to. */
public class SessionStepRunner {
    public final BleSession session;

    public SessionStepRunner(BleSession session) {
        this.session = session;
    }

    public void finish(int errorCode) {
        SessionErrorObserver observer = session.pauseSignal;
        session.connectInitialized = false;
        if (observer != null) {
            observer.callback.callback.onDeviceError(observer.device, errorCode == 0 ? null : TRError.fromErrorCode(errorCode));
        }
        session.startSession(() -> { });
    }
}
