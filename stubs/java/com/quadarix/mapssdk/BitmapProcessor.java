/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;

public class BitmapProcessor {
    /** The bitmap as markers take it: ARGB, and a copy when it is to be kept apart from its source. */
    public static Bitmap prepare(Bitmap bitmap, boolean copy) {
        if (bitmap == null) return null;
        return copy || bitmap.getConfig() != Bitmap.Config.ARGB_8888 ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
    }
}
