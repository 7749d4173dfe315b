/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

public class MPFilter {
    private MapExtend mapExtend;
    private int floorIndex;
    private boolean ignoreLocationSearchableStatus;
    private String filterExpression;

    public String getFilterExpression() { return filterExpression; }
    public String toParameterMap() { return "floor=" + floorIndex + "&ignoreSearchable=" + ignoreLocationSearchableStatus; }

    /** The locations on this filter's floor. */
    public List<MPLocation> apply(List<MPLocation> locations) {
        List<MPLocation> result = new ArrayList<>();
        for (MPLocation location : locations) if (location.floorIndex == floorIndex) result.add(location);
        return result;
    }

    public static class Builder {
        private final MPFilter filter = new MPFilter();

        public Builder setMapExtend(MapExtend mapExtend) { filter.mapExtend = mapExtend; return this; }
        public Builder setFloorIndex(int floorIndex) { filter.floorIndex = floorIndex; return this; }
        public Builder setIgnoreLocationSearchableStatus(boolean ignore) { filter.ignoreLocationSearchableStatus = ignore; return this; }
        public MPFilter build() { return filter; }
    }
}
