/*
 * Stand-in for Firebase Performance Monitoring (a Google host service): traces are kept in memory and sent nowhere.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Clock;

import java.util.HashMap;
import java.util.Map;

/** A named trace: it starts when made, counts its metrics and ends at stop. */
public class Trace {
    private final String name;
    private final Clock clock;
    private long startTime;
    private final Map<String, Long> metrics = new HashMap<>();
    private long endTime;

    public Trace(String name, TransportManager transportManager, Clock clock, AppStateMonitor appStateMonitor, GaugeManager gaugeManager) {
        this.name = name;
        this.clock = clock;
        this.startTime = clock.now();
    }

    public void start() {
        startTime = clock.now();
        endTime = 0;
    }

    public void incrementMetric(String metricName, long incrementBy) {
        metrics.merge(metricName, incrementBy, Long::sum);
    }

    public void stop() {
        if (endTime == 0) endTime = clock.now();
    }
}
