/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import com.mapspeople.micommon.MILocationSource;
import java.util.List;

public class LocationService {
    public Object groupNames;
    public Object groups;
    public static Object instance;
    public Object internalLocationsObserver;
    public Object locationEngine;
    public Object locationSources;
    public Object locationsObserver;
    public MILocationSource nativeLocationSource;
    public Object poiTypeNames;
    public MPLocationSource quadaRixLocationSource;
    public Object terminated;
    public Object venueBuildingNames;
    public void applyUserRoles(List<UserRole> p0) { }
    public static LocationService getInstance() { return null; }
    public MPLocation getLocationById(String p0) { return null; }
    public Object getLocations(MPQuery p0, MPFilter p1) { return null; }
    public void getLocationsAsync(MPQuery p0, MPFilter p1, OnLocationsReadyListener p2) { }
    public MPLocationSource getQuadaRixLocationSource() { return null; }
    public boolean hasStarted() { return false; }
    public Object queryLocations(MPQuery p0, MPFilter p1) { return null; }
    public void reset() { }
    public void setApiKey(String p0) { }
    public void start(boolean p0, OnResultReadyListener p1) { }
}
