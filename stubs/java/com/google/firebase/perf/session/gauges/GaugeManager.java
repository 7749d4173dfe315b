/*
 * Stand-in for Firebase Performance Monitoring (a Google host service): traces are kept in memory and sent nowhere.
 */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
