/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.List;

public class Utils {
    public static void addListener(List<OnFloorUpdateListener> p0, OnFloorUpdateListener p1) { }
    public static Object copyList(List<MPLocation> p0) { return null; }
    public static Object copyList(List<UserRole> p0) { return null; }
    public static boolean isNullOrEmpty(List<RouteLeg> p0) { return false; }
}
