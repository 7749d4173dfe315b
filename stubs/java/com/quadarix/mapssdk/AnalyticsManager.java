/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;

public class AnalyticsManager {
    public static Object buildSearchParameters(MPQuery p0, MPFilter p1) { return null; }
    public static Object getInstance() { return null; }
    public void initialize(Context p0) { }
    public boolean isInitialized() { return false; }
    public void logEvent(AnalyticsEvent p0) { }
    public void reset() { }
}
