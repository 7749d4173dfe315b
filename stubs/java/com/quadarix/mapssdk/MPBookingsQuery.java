/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class MPBookingsQuery {
    public Object getEndTime() { return null; }
    public MPLocation getLocation() { return null; }
    public Object getOwnerID() { return null; }
    public Object getStartTime() { return null; }
}
