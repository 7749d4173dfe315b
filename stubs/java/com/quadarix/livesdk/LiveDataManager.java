/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.quadarix.livesdk;

import android.content.Context;

/** Live (pushed) data for the maps: kept as the app's foreground state only. */
public class LiveDataManager {
    private static LiveDataManager instance;
    public boolean inForeground;

    public static void initialize(Context context) { instance = new LiveDataManager(); }
    public static boolean isInitialized() { return instance != null; }
    public static LiveDataManager getInstance() { return instance; }
    public void onApplicationStateChanged(boolean inForeground) { this.inForeground = inForeground; }
}
