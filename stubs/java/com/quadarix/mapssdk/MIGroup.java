/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.mapspeople.micommon.MILocationStatus;
import com.mapspeople.micommon.MITextProperty;
import java.util.ArrayList;
import java.util.EnumSet;

public class MIGroup {
    public MIGroup(Object p0, ArrayList<String> p1, ArrayList<MITextProperty> p2, EnumSet<MILocationStatus> p3) {
    }
    public MIGroup(Object p0, ArrayList<Object> p1, ArrayList<MITextProperty> p2, EnumSet<MILocationStatus> p3) {
    }
}
