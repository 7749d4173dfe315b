/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.util.SparseArray;
import com.mapspeople.micommon.MIGroup;
import com.mapspeople.micommon.MILocationSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The locations of the loaded solution and the sources they come from. The stand-in has no native location
 * engine: it keeps the locations its own source loads and the groups it is given, and answers queries from them.
 */
public class LocationService {
    public static LocationService instance;
    public SparseArray<String> groupNames;
    public SparseArray<String> venueBuildingNames;
    public final SparseArray<String> poiTypeNames = new SparseArray<>();
    public List<MIGroup> groups = new ArrayList<>();
    public List<MPLocationSource> locationSources = new ArrayList<>();
    public final List<MPLocation> locations = new ArrayList<>();
    public MPLocationsObserver locationsObserver;
    public MPLocationsObserver internalLocationsObserver;
    public MILocationSource nativeLocationSource;
    public MPLocationSource quadaRixLocationSource = new MPQuadaRixLocationSource();
    public final AtomicBoolean terminated = new AtomicBoolean();
    public final LocationEngine locationEngine = new LocationEngine();
    private String apiKey;
    private boolean started;
    private List<UserRole> userRoles;

    public static synchronized LocationService getInstance() {
        if (instance == null) instance = new LocationService();
        return instance;
    }

    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
    public boolean hasStarted() { return started; }

    /** Loads the locations of the SDK's own source for the SDK's API key. */
    public void start(boolean refresh, OnResultReadyListener listener) {
        started = true;
        locations.clear();
        locations.addAll(((MPQuadaRixLocationSource) quadaRixLocationSource).load(QuadaRix.getAPIKey()));
        if (listener != null) listener.onResultReady(null);
    }

    public void reset() {
        started = false;
        locations.clear();
    }

    public void applyUserRoles(List<UserRole> userRoles) { this.userRoles = userRoles; }
    public MPLocationSource getQuadaRixLocationSource() { return quadaRixLocationSource; }
    public List<MPLocation> getLocations() { return new ArrayList<>(locations); }

    public MPLocation getLocationById(String id) {
        for (MPLocation location : locations) if (id != null && id.equals(location.getExternalId())) return location;
        return null;
    }

    /** The locations on the filter's floor, in the order they were given. */
    public List<MPLocation> queryLocations(MPQuery query, MPFilter filter) { return filter.apply(locations); }

    /** Answers on the main thread, where the app places what it found on the map. */
    public void getLocationsAsync(MPQuery query, MPFilter filter, OnLocationsReadyListener listener) {
        TaskRunner.runInBackground(() -> {
            List<MPLocation> found = queryLocations(query, filter);
            TaskRunner.runOnMainThread(() -> listener.onLocationsReady(found, null));
        });
    }

    /** What the native location engine is given: the sources and the groups (venues, buildings, categories). */
    public static class LocationEngine {
        public final List<MILocationSource> sources = new ArrayList<>();
        public List<MIGroup> groups = new ArrayList<>();

        public void registerLocationSources(List<MILocationSource> sources) {
            this.sources.clear();
            this.sources.addAll(sources);
        }

        public void setGroups(List<MIGroup> groups) {
            this.groups.clear();
            this.groups.addAll(groups);
        }
    }
}
