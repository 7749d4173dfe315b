/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import com.google.android.gms.maps.model.LatLng;

public class Point {
    private final double lat;
    private final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
    public Point(Point point) {
        this(point.lat, point.lng);
    }
    public double angleBetween(Point p0) { return 0d; }
    public int distanceTo(Point p0) { return 0; }
    public double getLat() { return lat; }
    public LatLng getLatLng() { return new LatLng(lat, lng); }
    public int getLegFloor() { return 0; }
    public double getLng() { return lng; }
    public Object getZIndex() { return null; }
    public void setAccentColor(int p0) { }
    public void setAnimated(boolean p0) { }
    public void setCameraAnimated(boolean p0) { }
    public void setEndIcon(Bitmap p0) { }
    public void setPolylineAnimated(boolean p0) { }
    public void setPrimaryColor(int p0) { }
    public void setStartIcon(Bitmap p0) { }
    public void setTextColor(int p0) { }
}
