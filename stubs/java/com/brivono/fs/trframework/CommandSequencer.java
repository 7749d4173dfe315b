/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The order of a session's commands: the operation under way and the transport's timeout. */
public class CommandSequencer {
    public SessionOperation operation;
    public final Transport transport = new Transport();

    public static class Transport {
        public final TimeoutTimer timeoutTimer = new TimeoutTimer();
    }

    /** The transport's timeout, measured from its last restart. */
    public static class TimeoutTimer {
        public long startMillis;

        public void restart() {
            startMillis = System.currentTimeMillis();
        }
    }
}
