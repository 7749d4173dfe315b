/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class MPDataSetCache {
    public Object resourceGroups;
    public MPDataSetCache(String p0, DataSetKey p1, MPDataSetCacheScope p2) {
    }
    public Object getCacheItem() { return null; }
    public Object getContentResource() { return null; }
    public Object getDataSetId() { return null; }
    public Object getFileCache() { return null; }
    public Object getScope() { return null; }
    public ScopingTaskBatch getScopingTask() { return null; }
    public Object getSolutionId() { return null; }
    public Object getSyncHelper() { return null; }
    public boolean shouldSyncContent() { return false; }
}
