/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public interface OnFloorUpdateListener {
    default void animate(int p0) { }
    default void clear() { }
    default void initMap(boolean p0) { }
    default boolean nextLeg() { return false; }
    default void onFloorUpdate(Building p0, int p1) { }
    default boolean previousLeg() { return false; }
    default void setAlpha(int p0) { }
    default void setRoute(Route p0) { }
    default void setRouteLegIndex(int p0) { }
    default void setRouteLegIndex(int p0, int p1) { }
}
