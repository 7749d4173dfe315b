/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class PositionResult {
    public float getAccuracy() { return 0f; }
    public Object getBearing() { return null; }
    public int getFloor() { return 0; }
    public Object getPoint() { return null; }
    public boolean hasBearing() { return false; }
    public boolean hasFloor() { return false; }
    public Object setAccuracy(float p0) { return null; }
}
