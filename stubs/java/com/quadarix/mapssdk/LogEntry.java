/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/** One upload of the SDK's analytics: a session's events, at most a hundred. */
public class LogEntry {
    private static final int MAX_EVENTS = 100;
    public String apiKey;
    public LogSession session;
    public String sessionId;
    public long timestamp;
    public final List<AnalyticsEvent> events = new ArrayList<>();

    public LogEntry(LogSession session, String apiKey) {
        this.session = session;
        this.sessionId = session.id;
        this.apiKey = apiKey;
    }

    public void addEvent(AnalyticsEvent event) { events.add(event); }
    public boolean isFull() { return events.size() >= MAX_EVENTS; }
    public String toJson() { return new Gson().toJson(this); }
}
