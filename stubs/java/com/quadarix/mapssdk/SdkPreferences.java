/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;

public class SdkPreferences {
    public static boolean hasSdkVersionChanged(Context p0, String p1, int p2) { return false; }
    public static void markApiKeyInvalid(Context p0, String p1) { }
    public static void saveSdkVersion(Context p0, String p1, int p2) { }
}
