/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Gives up a connection not made within the session's connect time: the session ends as not connected. */
public class ConnectWatchdogTimer implements UUTimer.TimerDelegate {
    private final BleSession session;

    public ConnectWatchdogTimer(BleSession session) {
        this.session = session;
    }

    @Override
    public void onTimer() {
        if (session.state == SessionState.Connecting) {
            session.connectDone = true;
            BleSession.failSession(session, session.resolveError(0));
        }
    }
}
