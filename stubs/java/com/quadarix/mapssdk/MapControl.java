/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

public class MapControl {
    public final DataManager dataManager = new DataManager();
    public Object floorUpdateNotifier;
    public MarkerClickRegistry markerClickRegistry;
    public Object deSelectLocation() { return null; }
    public boolean getCurrentFloorIndex() { return false; }
    public Object getDisplayRule(MPLocation p0) { return null; }
    public boolean isDestroyed() { return false; }
    public static void onApiKeyChanged(String p0, String p1) { }
    public Object onDestroy() { return null; }
    public static void onStateChanged(int p0, int p1) { }
    public static void onLanguageChanged(String oldLanguage, String newLanguage) { }
    public Object selectFloor(int p0) { return null; }

    /** The locations the map shows, and its state (2: shown). */
    public static class DataManager {
        private List<MPLocation> locations = new ArrayList<>();
        private int state;

        public void setLocations(List<MPLocation> locations) { this.locations = locations; }
        public void update(Object floor, int state, Object camera) { this.state = state; }
        public int getState() { return state; }
        public void refresh() { }
    }
}
