/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapCallbacks {
    public void animateCamera(CameraUpdate p0) { }
    public MPLocation getLocation(Marker p0) { return null; }
    public Object getLocationsInView() { return null; }
    public GoogleMap.OnMarkerClickListener getMarkerClickListener(String p0) { return null; }
    public void updateFromCameraEvent(int p0, int p1) { }
    public void updateMap(boolean p0) { }
}
