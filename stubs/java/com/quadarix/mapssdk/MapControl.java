/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;
import android.view.View;
import com.google.android.gms.maps.GoogleMap;
import com.quadarix.mapssdk.errors.MIError;
import java.util.ArrayList;
import java.util.List;

/**
 * The indoor map drawn over a Google map. The stand-in draws no indoor layer: it keeps the map and the listeners,
 * and passes marker taps on to the app's listener.
 */
public class MapControl {
    private Context context;
    private GoogleMap googleMap;
    private View mapView;
    private boolean clusteringEnabled;
    private boolean hideOnIconOverlap;
    private boolean floorSelectorEnabled;
    private boolean infoWindowOnClickedLocation;
    private OnMapClickListener mapClickListener;
    private int floorIndex;

    public MapControl() { }
    public MapControl(Context context) { this.context = context; }

    public void setGoogleMap(GoogleMap googleMap, View mapView) {
        this.googleMap = googleMap;
        this.mapView = mapView;
    }
    public void setLocationClusteringEnabled(boolean enabled) { clusteringEnabled = enabled; }
    public void setLocationHideOnIconOverlapEnabled(boolean enabled) { hideOnIconOverlap = enabled; }
    public void enableFloorSelector(boolean enabled) { floorSelectorEnabled = enabled; }
    public void showInfoWindowOnClickedLocation(boolean show) { infoWindowOnClickedLocation = show; }
    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) { googleMap.setOnMarkerClickListener(listener); }
    public void onLowMemory() { }

    /** Sets the indoor map up on the Google map; without a Google map it reports error 10. */
    public void init(OnResultReadyListener listener) {
        listener.onResultReady(googleMap == null ? new MIError(10, "No Google map set") : null);
    }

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
    public void selectFloor(int floorIndex) { this.floorIndex = floorIndex; }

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
