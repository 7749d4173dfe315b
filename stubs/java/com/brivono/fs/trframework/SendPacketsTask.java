/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** Sends the session's outgoing packets once the lock's notifications are on. */
public class SendPacketsTask implements BleSession.Runnable2 {
    private final BleSession session;

    public SendPacketsTask(BleSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        BleSession.sendPackets(session, false, 0);
    }
}
