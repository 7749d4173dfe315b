/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The answer to a session's command, handed to its step runner. */
public class SessionCompletion implements BleSession.DataCallback {
    public final BleSession session;
    public final SessionStepRunner runner;

    public SessionCompletion(BleSession session, SessionStepRunner runner) {
        this.session = session;
        this.runner = runner;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        runner.finish(errorCode);
    }
}
