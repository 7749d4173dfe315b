/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class MapControl {
    public static Object dataManager;
    public Object floorUpdateNotifier;
    public MarkerClickRegistry markerClickRegistry;
    public Object deSelectLocation() { return null; }
    public boolean getCurrentFloorIndex() { return false; }
    public Object getDisplayRule(MPLocation p0) { return null; }
    public boolean isDestroyed() { return false; }
    public static void onApiKeyChanged(String p0, String p1) { }
    public Object onDestroy() { return null; }
    public static void onStateChanged(int p0, int p1) { }
    public Object selectFloor(int p0) { return null; }
}
