/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

/** A shape of the map's data; iType tells which. */
public abstract class Geometry {
    public int iType;

    public boolean isInside(LatLng position) { return false; }

    public void reset() { }
}
