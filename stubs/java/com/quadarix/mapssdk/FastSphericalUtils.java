/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Distances and areas on the earth's sphere, near a reference latitude: squared distances in metres on the plane
 * tangent there, areas in square metres (as android-maps-utils' SphericalUtil works them out).
 */
public class FastSphericalUtils {
    private static final double METRES_PER_DEGREE = 111_319.49;
    private static final FastSphericalUtils shared = new FastSphericalUtils(0);
    private double referenceLatitude;

    public FastSphericalUtils(double referenceLatitude) {
        this.referenceLatitude = referenceLatitude;
    }

    public static FastSphericalUtils get() { return shared; }

    public FastSphericalUtils updateReferenceLatitude(double referenceLatitude) {
        this.referenceLatitude = referenceLatitude;
        return this;
    }

    public int sqrDistance(double lat1, double lng1, double lat2, double lng2) {
        double dy = (lat2 - lat1) * METRES_PER_DEGREE;
        double dx = (lng2 - lng1) * METRES_PER_DEGREE * Math.cos(Math.toRadians(referenceLatitude));
        return (int) Math.min(Integer.MAX_VALUE, dx * dx + dy * dy);
    }

    /** The area of polygons ([polygon][ring][vertex] of {lng, lat}): each outer ring less its holes. */
    public double area(double[][][][] polygons) {
        double area = 0;
        for (double[][][] polygon : polygons) {
            for (int ring = 0; ring < polygon.length; ring++) {
                List<LatLng> path = new ArrayList<>();
                for (double[] vertex : polygon[ring]) path.add(new LatLng(vertex[1], vertex[0]));
                area += (ring == 0 ? 1 : -1) * SphericalUtil.computeArea(path);
            }
        }
        return area;
    }
}
