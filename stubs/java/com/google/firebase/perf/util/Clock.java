/*
 * Stand-in for Firebase Performance Monitoring (a Google host service): traces are kept in memory and sent nowhere.
 */
package com.google.firebase.perf.util;

public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
