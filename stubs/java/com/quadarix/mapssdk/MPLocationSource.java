/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

/** A source of locations that tells its observers when its locations or its status change. */
public class MPLocationSource {
    protected final List<MPLocationsObserver> observers = new ArrayList<>();
    protected int sourceId;
    protected MPLocationSourceStatus status = MPLocationSourceStatus.UNAVAILABLE;

    public void addLocationsObserver(MPLocationsObserver observer) { if (observer != null) observers.add(observer); }
    public void removeLocationsObserver(MPLocationsObserver observer) { observers.remove(observer); }
    public int getSourceId() { return sourceId; }
    public MPLocationSourceStatus getStatus() { return status; }
    public void terminate() { observers.clear(); }
}
