/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.mapspeople.micommon;

/** A point by latitude and longitude. */
public class MICoordinate {
    public final double latitude;
    public final double longitude;

    public MICoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
