/*
 * Stand-in for Firebase Performance Monitoring (a Google host service): traces are kept in memory and sent nowhere.
 */
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }
}
