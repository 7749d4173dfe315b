/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

/** How much of a data set is cached: the data, then its images, then its map tiles. */
public enum MPDataSetCacheScope {
    BASIC, DETAILED, FULL;

    public boolean typeIsIncluded(UrlResourceGroupType type) {
        switch (type) {
            case TYPE_JSON: return true;
            case TYPE_TILES: return this == FULL;
            default: return this != BASIC;
        }
    }
}
