/*
 * Keeps a process-wide registry of data set caches keyed by data set id, restores it from the
 * "datasets" file through FileManager, saves it back there, and drives synchronization of those
 * caches. initialize must run before getInstance, which builds the singleton on first use;
 * construction initializes FileManager and configuration when needed and then fills the static map
 * from storage. Adding or removing a data set logs an analytics event and notifies data set
 * listeners. Synchronization chains a scoping task, a cache item sync task and an optional content
 * sync task, and reports progress to sync listeners.
 */
package com.quadarix.mapssdk;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import com.quadarix.mapssdk.errors.MIError;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
MPDataSetCache manager allows to keep track of datasets and operations performed on them.
 */
public class MPDataSetCacheManager {
    /**
     * The add methods keep these lists free of duplicates, and the notify helpers walk them in
     * insertion order.
     */
    private final List<MPDataSetCacheSyncListener> dataSetSyncListeners = new ArrayList<>();
    private final List<MPDataSetCacheManagerSyncListener> managerSyncListeners = new ArrayList<>();
    private final List<MPDataSetCacheListener> dataSetListeners = new ArrayList<>();
    /**
     * Exposed through getConcurrentTaskLimit and setConcurrentTaskLimits; it starts at 90.
     */
    private int concurrentTaskLimit = 90;

    private static final String logTag = MPDataSetCacheManager.class.getSimpleName();
    private static MPDataSetCacheManager instance;
    /**
     * Held weakly so the registry does not keep the Context alive; the constructor and the
     * completion notifier dereference it, so the Context must still be reachable when they run.
     */
    private static WeakReference<Context> contextRef;
    private static ComponentName unzipTaskComponent;
    private static ComponentName downloadTaskComponent;

    /**
     * Static, so restored and added data sets are shared by the single instance for as long as the
     * class is loaded; keys are data set ids.
     */
    private static HashMap<String, MPDataSetCache> dataSetCaches = new HashMap<>();

    private static boolean initialized = false;
    /**
     * Solution cache key stored when a synchronizeDataSet sync finishes, and consumed by the next
     * synchronizeDataSet call.
     */
    private String pendingSyncSource;


    /**
     * Needs contextRef set by initialize whenever FileManager is not initialized yet.
     */
    private MPDataSetCacheManager() {
        if (!FileManager.isInitialized()) {
            FileManager.init(contextRef.get());
        }
        if (!ConfigurationHolder.isLoaded()) {
            ConfigurationHolder.load();
        }

        // Fills the static map from the stored list, replacing any entry already held under the
        // same id.
        restoreDataSets();
    }

    /**
     * Throws until initialize has been called; the instance is created on the first call after
     * that.
     */
    public static MPDataSetCacheManager getInstance() {
        if (!initialized) {
            throw new IllegalStateException("MPDataSetCacheManager must be initialized before calling getInstance()");
        }
        if (instance == null) {
            instance = new MPDataSetCacheManager();
        }
        return instance;
    }


    /**
     * Only stores the context and builds the two job component names; a later call replaces them,
     * and the singleton is not built until getInstance.
     */
    public static void initialize(Context context) {
        initialized = true;
        contextRef = new WeakReference<>(context);
        unzipTaskComponent = new ComponentName(context, DSCUnzipFileTask.class);
        downloadTaskComponent = new ComponentName(context, DSCUrlDownloadingTask.class);
    }


    /**
     * Repeated calls with the same id return the existing cache unchanged, without updating its
     * scope and without an event or notification. A new id gets an analytics event with the scope
     * name, is registered, and triggers a listener notification with status 0; the list is not
     * persisted here.
     */
    public MPDataSetCache addDataSetWithCachingScope(String dataSetId, MPDataSetCacheScope scope) {
        MPDataSetCache newDataSetCache = dataSetCaches.get(dataSetId);

        if (newDataSetCache != null) {
            return newDataSetCache;
        }

        AnalyticsEvent dsAddedEvent = AnalyticsEvent.create(LogDomain.DATASET_MANAGER, Event.DATASET_ADDED);
        dsAddedEvent.addParameter("sync_scope", scopeName(scope));
        LogManager.getInstance().addEvent(dsAddedEvent);

        DataSetKey key = new DataSetKey(dataSetId);
        newDataSetCache = new MPDataSetCache(dataSetId, key, scope);
        dataSetCaches.put(dataSetId, newDataSetCache);

        notifyDataSetStatusChanged(newDataSetCache, 0);

        return newDataSetCache;
    }

    public void addMPDataSetCacheListener(MPDataSetCacheListener dataSetListener) {
        if (dataSetListeners.contains(dataSetListener)) {
            return;
        }

        dataSetListeners.add(dataSetListener);
    }

    public void addMPDataSetCacheSyncListener(MPDataSetCacheSyncListener dataSetSyncListener) {
        if (dataSetSyncListeners.contains(dataSetSyncListener)) {
            return;
        }

        dataSetSyncListeners.add(dataSetSyncListener);
    }

    public void addMPDataSetManagerSyncListener(MPDataSetCacheManagerSyncListener managerSyncListener) {
        if (managerSyncListeners.contains(managerSyncListener)) {
            return;
        }

        managerSyncListeners.add(managerSyncListener);
    }

    /**
     * Builds a new list from the map's values, so callers can change it without touching the
     * registry; the order follows HashMap iteration and is unspecified.
     */
    public List<MPDataSetCache> getManagedDataSets() {
        List<MPDataSetCache> list = new ArrayList<>();

        for (Map.Entry<String, MPDataSetCache> entry : dataSetCaches.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }

    /**
     * Reports the size of each data set when its scoping task finishes; each batch's completion
     * callback calls onGettingSyncSizesDone.
     */
    public void getSyncSizesForDataSetCaches(List<MPDataSetCache> dataSetCaches, MPDataSetCacheManagerSizeListener sizeListener) {
        sizeListener.onGettingSyncSizesWillStart();

        List<ScopingTaskBatch> taskBatches = new ArrayList<>();

        // The parameter shadows the static dataSetCaches map, so this loop sees only the caller's
        // list.
        for (MPDataSetCache dataSet : dataSetCaches) {
            final ScopingTaskBatch scopingTask = dataSet.getScopingTask();
            // Listeners are registered on every task before any batch executes, so a task that
            // finishes early is still reported.
            scopingTask.addStatusListener(status -> {
                if (status.isFinished()) {
                    sizeListener.onDataSetCacheSizeReady(dataSet);
                    sizeListener.onDataSetCacheItemSizeReady(dataSet.getCacheItem());
                }
            });
            taskBatches.add(scopingTask);

        }
        for (ScopingTaskBatch mpDataSetCacheTaskBatch : taskBatches) {
            mpDataSetCacheTaskBatch.execute(null, () -> sizeListener.onGettingSyncSizesDone());
        }
    }

    /**
     * Removes the cache from memory, from the persisted list and from disk, then notifies
     * listeners with status 1.
     */
    public void removeDataSetCache(MPDataSetCache dataSetCache) {
        // The in-memory map is keyed by getDataSetId; the persisted list is matched on getSolutionId.
        dataSetCaches.remove(dataSetCache.getDataSetId());
        AnalyticsEvent dsRemovedEvent = AnalyticsEvent.create(LogDomain.DATASET_MANAGER, Event.DATASET_REMOVED);
        dsRemovedEvent.addParameter("sync_scope", scopeName(dataSetCache.getScope()));
        LogManager.getInstance().addEvent(dsRemovedEvent);
        // When nothing is stored, the file is left as it is, but the directory is still cleared.
        List<MPDataSetCache> storedDataSets = loadDataSets();
        if (storedDataSets != null) {
            synchronized (this) {
                MPDataSetCache dsToRemove = null;
                // When several stored entries share the solution id, only the last match is
                // removed.
                for (MPDataSetCache dataSet : storedDataSets) {
                    if (dataSet.getSolutionId().equals(dataSetCache.getSolutionId())) {
                        dsToRemove = dataSet;
                    }
                }

                if (dsToRemove != null) {
                    storedDataSets.remove(dsToRemove);
                }
            }
            FileManager.getInstance().writeObject("datasets", null, storedDataSets);
        }

        FileManager.getInstance().clearDirectory(dataSetCache.getDataSetId());
        notifyDataSetStatusChanged(dataSetCache, 1);
    }

    public void removeListeners() {
        dataSetListeners.clear();
        managerSyncListeners.clear();
        dataSetSyncListeners.clear();
    }

    /**
     * For each data set: with no gateway, it requests resolution and skips the set; when offline,
     * it reports sync status 3; otherwise it reports 1 and runs the scoping, item sync and
     * optional content sync chain, which ends with status 2.
     */
    public void synchronizeDataSets(List<MPDataSetCache> dataSets) {
        for (MPDataSetCache dataSetCache : dataSets) {

            if (UrlClient.INSTANCE.getGateway() == null) {
                // onError restarts synchronization of all managed data sets; this data set is
                // skipped in the current pass.
                UrlClient.INSTANCE.resolveGateway(dataSetCache.getDataSetId(), this::onError);
                continue;
            }

            if (QuadaRix.isOnline()) {
                notifyDataSetSyncStatusChanged(dataSetCache, 1);

                final ScopingTaskBatch scopingTask = dataSetCache.getScopingTask();
                final MPDataSetCacheItem cacheItem = dataSetCache.getCacheItem();
                // Registered before the task executes below, so the finished status is observed.
                scopingTask.addStatusListener(status -> {
                    if (status.isFinished()) {
                        if (dbglog.isDeveloperMode())
                            dbglog.LogI(logTag, "Scoping task done");
                        AnalyticsEvent dsSyncedEvent = AnalyticsEvent.create(LogDomain.DATASET_MANAGER, Event.DATASET_SYNCHRONIZED);
                        dsSyncedEvent.addParameter("sync_scope",scopeName(dataSetCache.getScope()));
                        LogManager.getInstance().addEvent(dsSyncedEvent);
                        final CacheItemSyncTask cachedItemSyncTask = new CacheItemSyncTask(cacheItem);
                        // The first callback sets the item status to 2 when the sync starts; the
                        // second runs on completion.
                        cachedItemSyncTask.execute(() -> cacheItem.status = 2,
                                () -> {
                                    cacheItem.status = 3;
                                    cacheItem.cachedTimestamp = System.currentTimeMillis();

                                    // Persists the whole registry after the item's status and
                                    // timestamp change, so a restored item reflects the finished
                                    // sync.
                                    saveDataSets();
                                    // When content sync applies, status 2 is reported only after
                                    // it finishes; otherwise it is reported at once.
                                    if (dataSetCache.shouldSyncContent() && dataSetCache.getContentResource() != null) {
                                        final ContentSyncTask contentSyncTask = new ContentSyncTask(dataSetCache);
                                        contentSyncTask.addStatusListener(status1 -> {
                                            if (status1.isFinished()) {
                                                notifyDataSetSyncStatusChanged(dataSetCache, 2);
                                            }
                                        });
                                        contentSyncTask.execute(null, null);
                                    } else {
                                        notifyDataSetSyncStatusChanged(dataSetCache, 2);
                                    }
                                    ScopeCompletionNotifier notifier = new ScopeCompletionNotifier(contextRef.get());
                                    // Posts the notifier's callback to the main looper of the
                                    // notifier's context.
                                    new Handler(notifier.context.getMainLooper()).post(notifier.callback);
                                    cacheItem.clearScopeCache(dataSetCache.getScope());
                                });
                    } else if (dbglog.isDeveloperMode()) {
                        dbglog.LogI(logTag, "Scoping task failed with status: " + status.toString());
                    }
                });
                scopingTask.execute(null, null);
            } else {
                notifyDataSetSyncStatusChanged(dataSetCache, 3);
            }
        }
    }

    public static ComponentName getDownloadTaskComponent() {
        return downloadTaskComponent;
    }

    public static ComponentName getUnzipTaskComponent() {
        return unzipTaskComponent;
    }

    /**
     * Overwrites the stored "datasets" object with every data set now in the map.
     */
    public final void saveDataSets() {
        FileManager.getInstance().writeObject("datasets", null, getManagedDataSets());
    }

    private void notifyDataSetStatusChanged(MPDataSetCache dataSetCache, int status) {
        for (MPDataSetCacheListener listener : dataSetListeners) {
            listener.onDataSetStatusChanged(dataSetCache, status);
        }
    }

    private void notifyDataSetSyncStatusChanged(MPDataSetCache dataSetCache, int status) {
        for (MPDataSetCacheSyncListener listener : dataSetSyncListeners) {
            listener.onDataSetSyncStatusChanged(dataSetCache, status);
        }
    }

    private void onError(MIError mpError) {

        synchronizeDataSets();
    }

    /**
     * Maps a scope to its analytics label; any other value maps to no_scope.
     */
    private static String scopeName(MPDataSetCacheScope scope) {
        switch (scope) {
            case FULL:
                return "full";
            case DETAILED:
                return "detailed";
            case BASIC:
                return "basic";
            default:
                return "no_scope";
        }
    }

    /**
     * Returns null when nothing is stored; both callers check for that.
     */
    private static List<MPDataSetCache> loadDataSets() {
        return FileManager.getInstance().readJsonList("datasets", MPDataSetCache.class);
    }

    private static void restoreDataSets() {
        List<MPDataSetCache> storedDataSets = loadDataSets();
        if (storedDataSets == null) {
            return;
        }

        for (MPDataSetCache dataSet : storedDataSets) {
            dataSetCaches.put(dataSet.getDataSetId(), dataSet);
        }
    }

    public int getConcurrentTaskLimit() {
        return concurrentTaskLimit;
    }


    /**
     * Returns null for an unknown id.
     */
    public MPDataSetCache getDataSetByID(String dataSetId) {
        return dataSetCaches.get(dataSetId);
    }

    public void removeMPDataSetCacheListener(MPDataSetCacheListener listener) {
        dataSetListeners.remove(listener);
    }

    public void removeMPDataSetCacheSyncListener(MPDataSetCacheSyncListener listener) {
        dataSetSyncListeners.remove(listener);
    }

    public void removeMPDataSetManagerSyncListener(MPDataSetCacheManagerSyncListener listener) {
        managerSyncListeners.remove(listener);
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setConcurrentTaskLimits(int limits) {
        this.concurrentTaskLimit = limits;
    }

    public void synchronizeDataSets() {
        synchronizeDataSets(getManagedDataSets());
    }

    /**
     * Re-syncs one data set's cache item. First, if the key saved by an earlier call contains
     * appUserRoleIds, the file keyed from it is deleted under basePath and the key is cleared.
     * When the sync finishes, solutionCacheKey is saved for the next call and content
     * synchronization runs. An unknown id goes straight to content synchronization.
     */
    public final void synchronizeDataSet(String dataSetId, String solutionCacheKey) {
        MPDataSetCache cache = this.getDataSetByID(dataSetId);
        if (cache != null) {
            // Path of the JSON resource group inside the data set's file cache, if there is one
            String jsonPath;
            if (cache.resourceGroups != null) {
                UrlResourceGroupType type = UrlResourceGroupType.TYPE_JSON;
                UrlResourceGroup jsonGroup;
                if (cache.resourceGroups.getGroup(type) != null && (jsonGroup = cache.resourceGroups.getGroup(type)) != null) {
                    jsonPath = jsonGroup.resource.path;
                } else {
                    jsonPath = null;
                }
            } else {
                jsonPath = null;
            }
            // For example, a file cache path cache with JSON resource path json gives cache/json
            // on a / separator; without a JSON group, the result is just the file cache path.
            String basePath = jsonPath != null ? cache.getFileCache().path + File.separator + jsonPath : cache.getFileCache().path;
            // The deletion depends on the key saved by an earlier call, not on this call's
            // solutionCacheKey.
            if (this.pendingSyncSource != null && this.pendingSyncSource.contains("appUserRoleIds")) {
                FileManager.getInstance().deleteFile(DataSetKey.fromSource(this.pendingSyncSource), basePath);
                this.pendingSyncSource = null;
            }

            CacheItemSyncTask syncTask = new CacheItemSyncTask(cache.getCacheItem());
            syncTask.addStatusListener((status) -> {
                if (status == MPDataSetCacheTaskStatus.FINISHED) {
                    this.pendingSyncSource = solutionCacheKey;
                    // The error callback ignores any error.
                    QuadaRix.synchronizeContent(e->{});
                }

            });
            syncTask.execute(null, null);
        } else {
            QuadaRix.synchronizeContent(e->{});
        }

    }
}
