/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/**
 * Carries an open request through its session: once connected, the session authenticates with the pin and the
 * device's credential; once authenticated, it sends the open command.
 */
public class OpenRequestStateHandler {
    public final String hardwareId;
    public final TRDevice device;

    public OpenRequestStateHandler(String hardwareId, TRDevice device) {
        this.hardwareId = hardwareId;
        this.device = device;
    }

    public void onSessionStateChanged(BleSession session) {
        if (session.state == SessionState.Connected) {
            session.readyCallback = s -> onSessionStateChanged(s);
            session.authenticate(hardwareId, device.cookieRecord != null ? device.cookieRecord.data : null);
        } else if (session.state == SessionState.Authenticated) {
            session.exchangeCommand(new SessionMessage(SessionStep.ObtainKeyExecute), new SessionCompletion(session, new SessionStepRunner(session)));
        }
    }
}
