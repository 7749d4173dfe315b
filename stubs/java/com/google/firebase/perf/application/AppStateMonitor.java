/*
 * Stand-in for Firebase Performance Monitoring (a Google host service): traces are kept in memory and sent nowhere.
 */
package com.google.firebase.perf.application;

public class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }
}
