/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class PositionProvider {
    public void addOnPositionUpdateListener(OnPositionUpdateListener p0) { }
    public boolean isRunning() { return false; }
    public void removeOnPositionUpdateListener(OnPositionUpdateListener p0) { }
    public void startPositioning(String p0) { }
    public void stopPositioning(Object p0) { }
    public void terminate() { }
}
