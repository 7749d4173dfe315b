/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class MPBookableQuery {
    public Building getBuilding() { return null; }
    public Object getCategory() { return null; }
    public Object getEndTime() { return null; }
    public Object getFloorIndex() { return null; }
    public MPLocation getLocation() { return null; }
    public Object getLocationType() { return null; }
    public Object getStartTime() { return null; }
    public Venue getVenue() { return null; }
}
