/*
 * Stand-in for Firebase Performance Monitoring (a Google host service): traces are kept in memory and sent nowhere.
 */
package com.google.firebase.perf.transport;

public class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();

    public static TransportManager getInstance() {
        return INSTANCE;
    }
}
