/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: the SDK's debug log, written to
 * Android's log. Developer mode (where the SDK throws instead of reporting) stays off.
 */
package com.quadarix.mapssdk;

import android.util.Log;

public final class dbglog {
    public static final String GENERAL_TAG = "QuadaRix: ";
    private static boolean developerMode;

    public static boolean isDeveloperMode() { return developerMode; }
    public static void Log(String tag, String message) { Log.d(tag, message); }
    public static void LogI(String tag, String message) { Log.i(tag, message); }
    public static void LogW(String tag, String message) { Log.w(tag, message); }
    public static void LogE(String tag, String message) { Log.e(tag, message); }
    public static void Assert(boolean condition, String message) {
        if (!condition) Log.e(GENERAL_TAG, message);
    }
}
