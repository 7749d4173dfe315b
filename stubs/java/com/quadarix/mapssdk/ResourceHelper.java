/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;

public class ResourceHelper {
    public static android.content.res.Resources res;
    public ResourceHelper(Context p0) {
    }
    public void refresh() { }
}
