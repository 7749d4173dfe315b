/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.google.android.gms.maps.model.LatLng;

public class MPLocation {
    public Object flags;
    public int floorIndex;
    public Object iconBitmapInfo;
    public Object locationView;
    public int typeId;
    public String externalId;
    public String getExternalId() { return externalId; }
    public LatLng getLatLng() { return null; }
    public String getMarkerBitmap() { return null; }
    public String name;
    public String getName() { return name; }
    public String id;
    public String getId() { return id; }
    public Point point;
    public Point getPoint() { return point; }
    public Object getType() { return null; }
    public boolean hasCmsDisplayRule() { return false; }
    public boolean isIndoors() { return false; }
    public boolean isInsideABuilding() { return false; }
    public boolean isLocationOfTypeArea() { return false; }
    public boolean isShape() { return false; }
}
