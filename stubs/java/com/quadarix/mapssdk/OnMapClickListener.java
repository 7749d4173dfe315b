/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.List;

/** Hears a tap on the indoor map: where, and the locations there. Returning true consumes it. */
public interface OnMapClickListener {
    boolean onMapClick(Point point, List<MPLocation> locations);
}
