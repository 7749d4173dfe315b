/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Ends a session whose lock did not answer a command within the receive time. */
public class ReceiveWatchdogTimer implements UUTimer.TimerDelegate {
    private final BleSession session;

    public ReceiveWatchdogTimer(BleSession session) {
        this.session = session;
    }

    @Override
    public void onTimer() {
        BleSession.failSession(session, session.resolveError(0x9A12));
    }
}
