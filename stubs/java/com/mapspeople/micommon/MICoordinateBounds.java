/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.mapspeople.micommon;

/** The box between its north-east and south-west corners. */
public class MICoordinateBounds {
    public final MICoordinate northEast;
    public final MICoordinate southWest;

    public MICoordinateBounds(MICoordinate northEast, MICoordinate southWest) {
        this.northEast = northEast;
        this.southWest = southWest;
    }
}
