/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;
import com.google.android.gms.maps.model.Marker;

public class MarkerIconFactory {
    public static MarkerBitmapInfo createBitmapInfo(LocationDisplayRule p0, MPLocation p1, String p2, String p3, boolean p4) { return null; }
    public static Object createIcon(LocationDisplayRule p0, Context p1) { return null; }
    public static void releaseIcon(Marker p0, MarkerBitmapInfo p1) { }
}
