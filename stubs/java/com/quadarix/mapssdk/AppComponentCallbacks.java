/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/** The SDK's hook into the application's configuration and memory callbacks; it has nothing to react to. */
public class AppComponentCallbacks implements ComponentCallbacks {
    @Override public void onConfigurationChanged(Configuration newConfig) { }
    @Override public void onLowMemory() { }
}
