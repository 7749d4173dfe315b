/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Collects the SDK's analytics events in memory while logging is allowed. */
public class AnalyticsManager {
    private static final AnalyticsManager instance = new AnalyticsManager();
    private boolean initialized;
    private LoggingConfig loggingConfig;
    public final List<AnalyticsEvent> events = new ArrayList<>();

    public static AnalyticsManager getInstance() { return instance; }
    public void initialize(Context context) { initialized = true; }
    public boolean isInitialized() { return initialized; }
    public void setLoggingConfig(LoggingConfig loggingConfig) { this.loggingConfig = loggingConfig; }
    public void logEvent(AnalyticsEvent event) {
        if (loggingConfig == null || loggingConfig.loggingAllowed) events.add(event);
    }
    public void reset() { events.clear(); initialized = false; }

    public static String buildSearchParameters(MPQuery query, MPFilter filter) {
        return query.toParameterMap() + "&" + filter.toParameterMap();
    }
}
