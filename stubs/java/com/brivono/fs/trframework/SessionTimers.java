/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.ArrayList;

/** The timings and counts of one lock session, for its tracking record. */
public class SessionTimers {
    public final TimeSpan sessionTimer = new TimeSpan();
    public final TimeSpan connectTimer = new TimeSpan();
    public final TimeSpan discoveryTimer = new TimeSpan();
    public final TimeSpan notifySetupTimer = new TimeSpan();
    public final TimeSpan authTimer = new TimeSpan();
    public final TimeSpan stopTimer = new TimeSpan();
    public final TimeSpan teardownTimer = new TimeSpan();
    public final TimeSpan disconnectTimer = new TimeSpan();
    public final ArrayList<TimeSpan> commandTimers = new ArrayList<>();
    public int connectAttempts;
    public int notifyCount;
    public int packetErrorCount;
    public int sentPacketCount;
    public int resentPacketCount;
    public int missingRequestCount;

    /** Ends the timing of the command under way. */
    public void finishCommand() {
        if (!commandTimers.isEmpty()) {
            commandTimers.get(commandTimers.size() - 1).recordEnd(false);
        }
    }

    /** The time the session's commands took. */
    public long commandDuration() {
        long total = 0;
        for (TimeSpan span : commandTimers) {
            total += span.getDurationMillis();
        }
        return total;
    }

    /** The time of the session outside its commands: connecting, discovery and set-up of notifications. */
    public long transferDuration() {
        return connectTimer.getDurationMillis() + discoveryTimer.getDurationMillis() + notifySetupTimer.getDurationMillis();
    }
}
