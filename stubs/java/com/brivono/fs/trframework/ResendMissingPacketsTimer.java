/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Asks the lock again for the packets still missing. */
public class ResendMissingPacketsTimer implements UUTimer.TimerDelegate {
    private final BleSession session;

    public ResendMissingPacketsTimer(BleSession session) {
        this.session = session;
    }

    @Override
    public void onTimer() {
        session.writeCurrentPacket();
    }
}
