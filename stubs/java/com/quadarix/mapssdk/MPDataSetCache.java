/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

/** One data set the SDK keeps offline: its id, its cache item and how much of it is kept. */
public class MPDataSetCache {
    public ResourceGroups resourceGroups;
    private final String dataSetId;
    private final DataSetKey fileCache;
    private final MPDataSetCacheScope scope;
    private final MPDataSetCacheItem cacheItem;
    private Object contentResource;

    public MPDataSetCache(String dataSetId, DataSetKey key, MPDataSetCacheScope scope) {
        this.dataSetId = dataSetId;
        this.fileCache = key;
        this.scope = scope;
        this.cacheItem = new MPDataSetCacheItem(dataSetId, key, scope);
    }

    public MPDataSetCacheItem getCacheItem() { return cacheItem; }
    public Object getContentResource() { return contentResource; }
    public String getDataSetId() { return dataSetId; }
    public String getSolutionId() { return dataSetId; }
    public DataSetKey getFileCache() { return fileCache; }
    public MPDataSetCacheScope getScope() { return scope; }
    public ScopingTaskBatch getScopingTask() { return new ScopingTaskBatch(); }
    public boolean shouldSyncContent() { return contentResource != null; }
    public MPDataSetCache getSyncHelper() { return this; }

    /** Syncs the cache item: onStart first, onDone once it is done. */
    public void synchronize(Runnable onStart, Runnable onDone) { new CacheItemSyncTask(cacheItem).execute(onStart, onDone); }
}
