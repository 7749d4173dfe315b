package com.quadarix.mapssdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.maps.model.LatLng;
import com.quadarix.livesdk.LiveDataManager;
import com.quadarix.mapssdk.errors.APIKeyInvalidException;
import com.quadarix.mapssdk.errors.MIError;
import com.quadarix.mapssdk.errors.MIErrorEnum;
import com.quadarix.mapssdk.errors.QuadaRixException;
import com.mapspeople.micommon.MIGroup;
import com.mapspeople.micommon.MILocationSource;
import com.mapspeople.micommon.MILocationStatus;
import com.mapspeople.micommon.MITextProperty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Maps Indoors main class is the interface to the QuadaRix platform
 * Provides interface to integrating the solution graphically to the map and with the data
 */
public final class QuadaRix {

    public static final String TAG = "QuadaRix";

    static {
        // Runs once when the class is initialized, before any method that uses the micommon types.
        NativeLibraryLoader.load("micommon");
    }

    public final static String apiKeyMissingMessage = TAG + " Error: QuadaRix API Key hasn't been set!";
    public final static String languageMissingMessage = TAG + " Error: QuadaRix SDK language hasn't been set!";

    //#region Flags

    protected final static int STATE_NOT_INITIALIZED = 0;
    /**
     * The numeric order is relied on. isStarted tests state > STATE_NOT_INITIALIZED, and deferred
     * source registration tests >= STATE_INITIALIZED, so new states must keep this sequence.
     */
    protected final static int STATE_INITIALIZING = 1;
    protected final static int STATE_FETCHING_GATEWAY = 2;
    protected final static int STATE_INITIALIZATION_STARTED = 3;
    protected final static int STATE_INITIALIZED = 4;
    protected final static int STATE_DATA_SYNCHRONIZING = 5;
    protected final static int STATE_DATA_SYNCHRONIZED = 6;

    // Internal Flags
    private final static int FLAG_MPLOCATIONSOURCE = 0x1;
    /**
     * Bits in stateFlags. Each flag needs its own bit so setting or clearing one leaves the others
     * intact.
     */
    private final static int FLAG_MPLOCATIONSOURCE_PENDING = 0x2;
    private final static int FLAG_SYNCHRONIZED = 0x40;
    private final static int FLAG_POSITION_PROVIDER_SET = 0x80;
    private final static int FLAG_IMAGE_PROVIDER_SET = 0x100;
    private final static int FLAG_APPLICATION_TERMINATING = 0x200;

    //#endregion // Flags

    //#region static initialization fields

    private static OnQuadaRixReadyListener onReadyListener;
    private static OnQuadaRixReadyListener pendingReadyListener;
    private static OnLoadingDataReadyListener loadingDataListener;

    public static String authToken;
    public static OnInternalStateChangedListener pendingStateListener;

    // API Key
    private static String apiKey;

    // Network options
    private static MPNetworkOptions networkOptions;

    private static int highlightColor = -1712362290;

    @SuppressLint("StaticFieldLeak")
    public static volatile QuadaRix instance = null;

    //#endregion // static initialization fields

    private HashMap<String, Solution> solutions;
    private HashMap<String, AppConfig> appConfigs;
    private HashMap<String, VenueCollection> venueCollections;
    private HashMap<String, BuildingCollection> buildingCollections;
    private HashMap<String, CategoryCollection> categoryCollections;
    private HashMap<String, List<UserRole>> userRoleLists;
    private HashMap<String, GraphCollection> graphCollections;
    private HashMap<String, DataSet> dataSets;
    private DataLoader<AppConfig> appConfigLoader;
    private DataLoader<Solution> solutionLoader;
    private DataLoader<VenueCollection> venueLoader;
    private DataLoader<BuildingCollection> buildingLoader;
    private DataLoader<CategoryCollection> categoryLoader;
    private DataLoader<List<UserRole>> userRoleLoader;
    private DataLoader<GraphCollection> graphLoader;
    private DataLoader<RoutingData> routeLoader;
    private DataLoader<DataSet> dataSetLoader;
    private ImageProvider imageProvider;
    private List<OnSyncDataReadyListener> syncListeners;
    private List<OnQuadaRixReadyListener> readyListeners;
    private List<MPLocationSourceOnStatusChangedListener> locationSourceStatusListeners;
    private boolean dataSetLoaded;
    private AppComponentCallbacks componentCallbacks;
    private boolean contentSynced;
    public LocationService locationService;
    public PositionProvider positionProvider;
    public ResourceHelper resourceHelper;
    public List<OnPositionUpdateListener> positionListeners;
    public List<LocationsUpdatedListener> locationsListeners;
    public OnAPIKeyErrorListener apiKeyErrorListener;
    public List<MapControl> mapControls;
    public List<OnInternalStateChangedListener> stateListeners;
    public MPDataSetCache dataSetCache;
    public OnSyncDataReadyListener syncListener;
    public OnSyncDataReadyListener pendingSyncListener;
    public MPQuery defaultQuery;
    public MPFilter defaultFilter;
    public MPLocationsObserver locationsObserver;
    /**
     * Held weakly so the SDK never keeps the context alive. Readers must handle a null value.
     */
    private WeakReference<Context> contextRef;
    private String googleApiKey;

    /**
     * The state can change to one of the STATE_* values.
     */
    public volatile int state = STATE_NOT_INITIALIZED;
    private StateFlags stateFlags = new StateFlags();
    private final Lock lock = new ReentrantLock(true);

    private OnLanguageWillChangeListener languageWillChangeListener = (currentLangCode, newLangCode) -> {};

    /**
     * Runs after each language change. The analytics event fires only when the language really
     * changed. A non-null new language resets the location service and reloads the loaders.
     */
    private OnLanguageDidChangeListener languageDidChangeListener = (oldLangCode, newLangCode) -> {
        if (newLangCode != null && !newLangCode.equals(oldLangCode)) {
            // Signal to analytics on language change
            AnalyticsEvent logEvent = AnalyticsEvent.create(LogDomain.CONFIGURATION, Event.LANGUAGE_CHANGED);
            logEvent.addParameter("language", newLangCode);
            AnalyticsManager.getInstance().logEvent(logEvent);
        }
        // Invoke MapControls
        if (this.mapControls != null) {
            int nSize = mapControls.size();
            // Walks the map controls from last to first.
            for (int i = nSize - 1; i >= 0; --i) {
                MapControl mapControl = mapControls.get(i);
                if (mapControl == null) continue;
                MapControl.onLanguageChanged(oldLangCode, newLangCode);
            }
        }

        if (newLangCode != null) {
            if (locationService != null) {
                locationService.reset();
            }
            refreshLoaders();
        }
    };

    // Resumes a synchronization that was requested while QuadaRix was still initializing
    private OnInternalStateChangedListener internalStateListener = (newState, oldState) -> {
        // setState also calls this directly for un-notified changes. Only STATE_INITIALIZED
        // resumes the pending synchronization.
        if (newState == STATE_INITIALIZED) {
            continueSynchronize(newState, syncListener);
        }
    };

    private QuadaRix() {
    }

    /**
     * Initializes the QuadaRix module.
     *
     * @param context      - whichever context to use. No reference is held to the context.
     * @param apiKey       - valid API key for QuadaRix
     * @param loadingDataListener callback notifying when all QuadaRix content has been loaded.
     * @return true, if successfully initialized
     */
    public static boolean initialize(Context context, String apiKey, OnLoadingDataReadyListener loadingDataListener) {
        QuadaRix.loadingDataListener = loadingDataListener;
        return getInstance().initializeInternal(context, apiKey);
    }

    /**
     * Initializes the QuadaRix module.
     *
     * @param context      - whichever context to use. No reference is held to the context.
     * @param apiKey       - valid API key for QuadaRix
     * @return true, if successfully initialized
     */
    public static boolean initialize(Context context, String apiKey) {
        return getInstance().initializeInternal(context, apiKey);
    }

    /**
     * Set the Maps API Key. This can be used to switch the API Keys programmatically to launch multiple solutions.
     * This call is ignored if QuadaRix isn't initialized yet. The call also is ignored if
     * {@link #synchronizeContent(OnSyncDataReadyListener)} is currently running.
     */
    public static boolean setAPIKey(String apiKey) {
        // Returns false before initialization. The key is lowercased here and again in
        // applyApiKey.
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "setAPIKey: QuadaRix not initialized");
        })) return false;

        // The key cannot change mid-sync. The caller gets false and must retry after
        // synchronization ends.
        if (isSynchronizingContent()) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(TAG, "setAPIKey(): Can't set the API key while synchronizing data");
            }
            return false;
        }
        // prevent mixedCase api keys
        return instance.applyApiKey(apiKey.toLowerCase(Locale.ROOT));
    }

    /**
     * Sets the listener notified when the API key turns out to be invalid.
     */
    public static void setAPIKeyValidityListener(OnAPIKeyErrorListener listener) {
        // Ignored before initialization.
        if (!Preconditions.isSdkInitialized()) {
            return;
        }
        instance.apiKeyErrorListener = listener;
    }

    /**
     * These four calls run before the isStarted check, so they repeat on every call to initialize,
     * even once started.
     */
    private boolean initializeInternal(Context context, String apiKey) {
        OfflineDataManager.initialize(context);

        LanguageManager.initialize();

        // Create the offline data directory
        OfflineDataManager.createDirectory(context, "offline-data", "offline-data");

        OfflineTileManager.prepare(apiKey);

        if (isStarted()) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(TAG, "initialize(): Already called!");
            }
            return true;
        }

        this.setState(STATE_INITIALIZING, true);

        // Throws only in developer mode. It passes if either the context or its application
        // context is an Application.
        if (!(context instanceof Application) && dbglog.isDeveloperMode()
                && !(context.getApplicationContext() instanceof Application)) {
            throw new QuadaRixException(dbglog.GENERAL_TAG + "initialize(): appContext is not an Application context");
        }

        // Must be set before applyApiKey and setupDataSetCache, which read the context back
        // through getApplicationContext.
        contextRef = new WeakReference<>(context);

        // refresh the offline data of each managed data set when the SDK version has changed
        if (SdkPreferences.hasSdkVersionChanged(context, getSDKVersion(), getSDKVersionCode())) {
            MPDataSetCacheManager.initialize(context);
            for (MPDataSetCache cache : MPDataSetCacheManager.getInstance().getManagedDataSets()) {
                OfflineDataManager.getInstance().refreshDataSet(cache.getDataSetId());
            }
        }
        SdkPreferences.saveSdkVersion(context, getSDKVersion(), getSDKVersionCode());

        resourceHelper = new ResourceHelper(context);
        componentCallbacks = new AppComponentCallbacks();
        contextRef.get().registerComponentCallbacks(componentCallbacks);
        initDataSetMaps();
        // Drops sync, locations, position and API key error listeners registered before this call.
        // setAPIKeyValidityListener has to be called after initialize.
        clearListeners();

        // The static key survives termination. On a first start there is no previous key, so
        // onApiKeyChanged does not restart anything.
        applyApiKey(apiKey);

        initLoaders();

        // Setup dataSetCache
        setupDataSetCache(apiKey.toLowerCase(Locale.ROOT));
        // Add synchronization listener to dataSetCache
        MPDataSetCacheManager.getInstance().addMPDataSetCacheSyncListener((cache, status) -> {
            // only respond once to the download event for the default data set cache
            if (status == 2 && dataSetCache != null && cache.getDataSetId().equals(dataSetCache.getDataSetId())
                    && !contentSynced) {
                contentSynced = true;
                beginSynchronizing();
            }
        });

        // Sets STATE_FETCHING_GATEWAY and resolves the gateway. When offline it completes at once
        // with no error. Either way the chain goes on to load the solution.
        fetchGraphsInternal(error -> onGatewayResolved(true, error));

        // init live data
        LiveDataManager.initialize(context);

        return true;
    }

    /**
     * Query for the state of initialization.
     *
     * @return true if the QuadaRix module is currently in the process of initializing.
     */
    public static boolean isInitializing() {
        if (!Preconditions.isSdkInitialized()) {
            return false;
        }
        // Only the deferred path in synchronizeContentInternal sets STATE_INITIALIZATION_STARTED.
        return instance.state == STATE_INITIALIZATION_STARTED;
    }

    /**
     * Check whether the QuadaRix SDK is started.
     *
     * @return true if the SDK is started.
     */
    public static boolean isStarted() {
        return instance.state > STATE_NOT_INITIALIZED;
    }

    /**
     * Check whether or not the initialization has happened. This is the preferred method of checking
     * the current state of the QuadaRix instance.
     *
     * @return true if QuadaRix has been successfully initialized.
     */
    public static boolean isInitialized() {
        return Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isInitialized: QuadaRix not initialized");
        });
    }

    /**
     * Notify QuadaRix that configuration has changed
     * @param newConfig Configuration object describing the new configuration
     */
    public static void onApplicationConfigurationChanged(Configuration newConfig) {

        if (instance == null) {
            return;
        }

        if (!isStarted()) {
            return;
        }
        instance.onConfigChanged(newConfig);
    }

    public final void onConfigChanged(Configuration newConfig) {

        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "EXTERNAL EVENT - onApplicationConfigurationChanged: " + newConfig);
        }

        if (newConfig == null) {
            return;
        }

        if (this.mapControls != null) {
            for (MapControl mapControl : mapControls) {
            }
        }

        instance.resourceHelper.refresh();
    }

    /**
     * Notify QuadaRix that the application has received a trim memory callback. Call from {@link android.app.Application#onTrimMemory(int)}
     * @param level an int as provided to {@link android.app.Application#onTrimMemory(int)}
     */
    public static void onApplicationTrimMemory(int level) {
    }

    /**
     * Notify QuadaRix that the application has received a low memory callback. Call from {@link android.app.Application#onLowMemory()}
     * @deprecated No longer necessary
     */
    @Deprecated
    public static void onApplicationLowMemory() {
    }

    /**
     * Notify QuadaRix that the application has terminated. Call from {@link android.app.Application#onTerminate()}
     */
    public static void onApplicationTerminate() {
        // An instance that was never started is dropped after destroying its first map control,
        // without the full termination.
        if (instance == null || !isStarted()) {
            if (instance != null) {
                if (instance.getFirstMapControl() != null) {
                    instance.getFirstMapControl().onDestroy();
                }
                instance = null;
            }
        } else {
            instance.terminateSdk();
        }
    }

    /**
     * Check whether or not the initialized SDK is ready to use, i.e. not pushing
     * synchronization anymore.
     *
     * @return true if all initializing and synchronization is complete.
     */
    public static boolean isReady() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isReady: QuadaRix not initialized");
        })) return false;

        return instance.state == STATE_DATA_SYNCHRONIZED;
    }

    /**
     * Query for the current synchronisation state.
     *
     * @return true if data synchronisation is in process.
     */
    public static boolean isSynchronizingContent() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isSynchronizingContent: QuadaRix not initialized");
        })) return false;

        return instance.state == STATE_DATA_SYNCHRONIZING;
    }

    /**
     * Check whether or not {@link #synchronizeContent(OnSyncDataReadyListener)} has been called.
     *
     * @return <code>true</code> if synchronizeContent(OnSyncDataReadyListener) has been called.
     */
    public static boolean hasSynchronizeContentBeenCalled() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "hasSynchronizeContentBeenCalled: QuadaRix not initialized");
        })) return false;

        int currentState = instance.state;
        // True only in STATE_DATA_SYNCHRONIZING and STATE_DATA_SYNCHRONIZED.
        return (currentState != STATE_NOT_INITIALIZED) && (currentState != STATE_INITIALIZING)
                && (currentState != STATE_FETCHING_GATEWAY) && (currentState != STATE_INITIALIZATION_STARTED)
                && (currentState != STATE_INITIALIZED);
    }

    /**
     * Set a listener to be told when the SDK is considered ready for use.
     *
     * @param listener the listener to set.
     * @deprecated Please use {@link #addOnQuadaRixReadyListener(OnQuadaRixReadyListener)} for adding and {@link #removeOnQuadaRixReadyListener(OnQuadaRixReadyListener)} for removing the listener.
     */
    @Deprecated
    public static void setOnQuadaRixReadyListener(OnQuadaRixReadyListener listener) {
        QuadaRix.getInstance();
        // A single static slot. A later call replaces the listener, and it is cleared after firing
        // once.
        onReadyListener = listener;
    }

    /**
     * Add a listener to be told when the SDK is considered ready for use.
     *
     * @param listener listener to be added
     */
    public static void addOnQuadaRixReadyListener(OnQuadaRixReadyListener listener) {
        // Ready listeners are one-shot. setState clears the list after firing them on
        // STATE_DATA_SYNCHRONIZED.
        if (QuadaRix.getInstance().readyListeners == null) {
            QuadaRix.getInstance().readyListeners = new ArrayList<>();
        }
        QuadaRix.getInstance().readyListeners.remove(listener);
        QuadaRix.getInstance().readyListeners.add(listener);
    }

    /**
     * Remove a listener that currently will be notified when the SDK is considered ready to use.
     *
     * @param listener listener to remove.
     */
    public static void removeOnQuadaRixReadyListener(OnQuadaRixReadyListener listener) {
        if (QuadaRix.getInstance().readyListeners == null)
            return;

        QuadaRix.getInstance().readyListeners.remove(listener);
    }

    /**
     * Allow or disallow the synchronizeContent operation to download any data
     *
     * @param isAllowed - Set to true to allow data downloads from the platform.
     */
    public static void allowToDownloadData(boolean isAllowed) {
        if (!Preconditions.isSdkInitialized()) {
            return;
        }
        MPConnectivityUtils.setAllowedToDownloadData(isAllowed);
    }

    /**
     * Query whether or not we can download data from the platform.
     *
     * @return <code>true</code> if the platform connectivity is allowed.
     */
    public static boolean isAllowedToDownloadData() {
        // Reports true when not initialized.
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isAllowedToDownloadData: QuadaRix not initialized");
        })) return true;

        return MPConnectivityUtils.isAllowedToDownloadData();
    }

    /**
     * Query whether or not the device is online.
     *
     * @return <code>true</code> if the device is online or QuadaRix isn't initialized.
     */
    public static boolean isOnline() {
        // Reports true when not initialized.
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isOnline: QuadaRix not initialized");
        })) return true;

        return MPConnectivityUtils.isOnline();
    }

    /**
     * Clear all cached data from the QuadaRix SDK.
     * If QuadaRix is still initializing or the content is still being synchronized then this call will do nothing
     * unless the parameter forceClear is set to true
     * @param forceClear - Set to true to force clear of the cached data
     */
    public static void clearCachedData(boolean forceClear) {
        if (!Preconditions.isSdkInitialized()) {
            return;
        }

        QuadaRix mInstance = QuadaRix.instance;

        // Without force, the call is refused during initialization and synchronization. Developer
        // mode also asserts.
        if (!forceClear) {
            String sdkStateMismatchMessage = null;
            switch (mInstance.state) {
                case STATE_INITIALIZING:
                case STATE_FETCHING_GATEWAY:
                case STATE_INITIALIZATION_STARTED:
                    sdkStateMismatchMessage = "clearCachedData: QuadaRix's is still initializing";
                    break;
                case STATE_DATA_SYNCHRONIZING:
                    sdkStateMismatchMessage = "clearCachedData: QuadaRix is still synchronizing";
                    break;
                default:
                    break;
            }

            if (sdkStateMismatchMessage != null) {
                if (dbglog.isDeveloperMode()) {
                    dbglog.LogW(TAG, sdkStateMismatchMessage);
                    dbglog.Assert(false, sdkStateMismatchMessage);
                }
                return;
            }
        }

        // The cache is cleared and the loaders reset. The state then returns to STATE_INITIALIZED
        // with notify, so a registered internalStateListener starts a new synchronization from
        // here.
        QuadaRix.getImageProvider().clearCache();
        mInstance.refreshLoaders();
        mInstance.setState(STATE_INITIALIZED, true);
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Retrieve the currently used API key.
     *
     * @return an empty string if the API key hasn't been set. Never null.
     */
    public static String getCurrentApiKey() {
        return getApiKeyOrEmpty();
    }

    /**
     * @return the language currently set in the SDK.
     */
    public static String getCurrentLanguage() {
        return LanguageManager.getInstance().getCurrentLanguage();
    }

    /**
     * Enables or disables event logging.
     *
     * @param disable true to disable event logging.
     */
    public static void disableEventLogging(boolean disable) {
        LoggingConfig loggingConfig = new LoggingConfig();
        if (disable) {
            loggingConfig.enabled = false;
        } else {
            loggingConfig.enabled = true;
        }
        // A fresh config replaces the previous one entirely. A later sync overrides it with the
        // app config's logging settings.
        AnalyticsManager.getInstance().setLoggingConfig(loggingConfig);
    }

    /**
     * Enables or disables updates of the offline floor tiles.
     */
    public static void enableOfflineTilesUpdates(boolean enable) {
        // The updates switch is kept the same in both places.
        FloorTileOfflineManager.setUpdatesEnabled(enable);
        OfflineSettings.setOfflineTilesUpdatesEnabled(enable);
    }

    /**
     * Specify the colour used as highlight colour in the SDK. Only accepts ARGB colour format.
     *
     * @param highlightColor a 32 bit ARGB colour.
     */
    public static void setHighLightColor(int highlightColor) {
        QuadaRix.highlightColor = highlightColor;
    }

    /**
     * @return the highlight colour used in the SDK.
     */
    public static int getHighLightColor() {
        return highlightColor;
    }

    /**
     * Retrieve the currently used SDK version.
     *
     * @return the version of QuadaRix. Never null.
     */
    public static String getSDKVersion() {
        return "3.12.1";
    }

    /**
     * Retrieve the currently used SDK version code.
     *
     * @return the version code of QuadaRix.
     */
    public static int getSDKVersionCode() {
        return 412;
    }

    /**
     * Check whether or not all data is available offline
     */
    public static boolean checkOfflineDataAvailability() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "checkOfflineDataAvailability: QuadaRix not initialized");
        })) return false;

        QuadaRix mInstance = QuadaRix.instance;
        // Every loader except the data set loader must hold offline data. A null loader counts as
        // no data.
        if (mInstance.solutionLoader == null || !mInstance.solutionLoader.hasOfflineData()) return false;
        if (mInstance.appConfigLoader == null || !mInstance.appConfigLoader.hasOfflineData()) return false;
        if (mInstance.categoryLoader == null || !mInstance.categoryLoader.hasOfflineData()) return false;
        if (mInstance.venueLoader == null || !mInstance.venueLoader.hasOfflineData()) return false;
        if (mInstance.buildingLoader == null || !mInstance.buildingLoader.hasOfflineData()) return false;
        if (mInstance.userRoleLoader == null || !mInstance.userRoleLoader.hasOfflineData()) return false;
        if (mInstance.graphLoader == null || !mInstance.graphLoader.hasOfflineData()) return false;
        if (mInstance.routeLoader == null || !mInstance.routeLoader.hasOfflineData()) return false;

        return true;
    }

    /**
     * Clear current position listeners
     */
    private void clearPositionListeners() {
        if (positionListeners != null) {
            positionListeners.clear();
            positionListeners = null;
        }
    }
    /**
     * Clear current locationsUpdated listeners
     */
    private void clearLocationsListeners() {
        if (locationsListeners != null) {
            locationsListeners.clear();
            locationsListeners = null;
        }
    }
    /**
     * Clear current synchronization complete listeners
     */
    private void clearSyncListeners() {
        if (syncListeners != null) {
            syncListeners.clear();
            syncListeners = null;
        }
    }

    /**
     * This also drops internalStateListener, so a deferred synchronizeContent call never resumes
     * after this.
     */
    public final synchronized void clearStateListeners() {
        stateListeners = null;
        internalStateListener = null;
    }

    private void clearApiKeyErrorListener() {
        if (apiKeyErrorListener != null) {
            apiKeyErrorListener = null;
        }
    }

    private synchronized void setTerminating() {
        stateFlags.set(FLAG_APPLICATION_TERMINATING);
    }

    public final synchronized boolean isTerminating() {
        return stateFlags.isSet(FLAG_APPLICATION_TERMINATING);
    }

    /**
     * Order matters. The terminating flag goes first, so getters return null and pending sync work
     * backs out before loaders and the location service are released.
     */
    private void terminateSdk() {
        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "EXTERNAL EVENT - iOnApplicationTerminate - ( BEGIN )");
        }

        setTerminating();

        setPositionProvider(null);

        // destroy all maps
        destroyMapControls();

        // terminate the image providers cached image references in this SDK so we don't leak memory
        MPImageProvider.get().terminate();

        TaskDispatcher.getInstance().shutdown();
        // The forced clear moves the state to STATE_INITIALIZED and notifies listeners. The
        // assignment below then sets STATE_NOT_INITIALIZED without notifying.
        clearCachedData(true);
        releaseLoaders();

        locationsObserver = null;

        LanguageManager.getInstance().terminate();

        state = STATE_NOT_INITIALIZED;

        Context context = contextRef != null ? contextRef.get() : null;
        if (context != null) {
            context.unregisterComponentCallbacks(componentCallbacks);
        }

        //Clear instance
        if (instance.getFirstMapControl() != null) {
            instance.getFirstMapControl().onDestroy();
        }
        // A later getInstance builds a fresh object. Static fields such as apiKey, authToken and
        // onReadyListener survive this.
        instance = null;

        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "EXTERNAL EVENT - iOnApplicationTerminate - ( END )");
        }
    }

    private void releaseLoaders() {
        if (solutionLoader != null) {
            solutionLoader.release();
            solutionLoader = null;
        }
        if (appConfigLoader != null) {
            appConfigLoader.release();
            appConfigLoader = null;
        }
        if (venueLoader != null) {
            venueLoader.release();
            venueLoader = null;
        }
        if (buildingLoader != null) {
            buildingLoader.release();
            buildingLoader = null;
        }
        if (categoryLoader != null) {
            categoryLoader.release();
            categoryLoader = null;
        }
        if (graphLoader != null) {
            graphLoader.release();
            graphLoader = null;
        }
        if (routeLoader != null) {
            routeLoader.release();
            routeLoader = null;
        }

        if (locationService != null) {
            // Set first so buildLocationGroups, running on the data thread, stops at its next
            // checkpoint.
            locationService.terminated.set(true);
            // Unregister the location sources from the location service
            if (locationService.locationSources != null) {
                for (MPLocationSource locationSource : locationService.locationSources) {
                    locationSource.terminate();
                    if (locationSource instanceof MPQuadaRixLocationSource) {
                        MPLocationSource mLocationSource = locationService.quadaRixLocationSource;
                        if (mLocationSource != null) {
                            mLocationSource.terminate();
                            locationService.quadaRixLocationSource = null;
                        }
                    }
                }
                locationService.locationSources.clear();
                locationService.locationSources = null;
            }
            // Also terminates the QuadaRix source when it was never added to locationSources.
            if (locationService.quadaRixLocationSource != null) {
                MPLocationSource mLocationSource = locationService.quadaRixLocationSource;
                mLocationSource.terminate();
                locationService.quadaRixLocationSource = null;
            }
            // Both the shared static reference and this field are cleared, so the next initLoaders
            // gets a location service from LocationService.getInstance again.
            LocationService.instance = null;
            locationService = null;
        }
    }

    /**
     * Call to change the users role.
     *
     * <b>IMPORTANT: If applyUserRoles is called before the SDK is done synchronizing the roles are applied once
     * the SDK is ready.</b>
     *
     * @param appliedUserRoles A list of UserRole values for the applied roles
     */
    public static void applyUserRoles(List<UserRole> appliedUserRoles) {
        // Runs on the serial thread. Offline calls are logged and dropped.
        TaskDispatcher.runOnSerialThread(() -> {
            if (QuadaRix.getVenues() != null && QuadaRix.getVenues().getCurrentVenue() != null) {
                QuadaRix.getVenues().getCurrentVenue();
            }
            if (!QuadaRix.isOnline()) {
                dbglog.LogE(TAG, "applyUserRoles is not available offline.");
                return;
            }
            // Stored before the state checks, so getAppliedUserRoles reflects the roles even while
            // applying them is deferred.
            UserRoleManager.getInstance().appliedRoles = appliedUserRoles;

            if (isSynchronizingContent()) {
                // Still synchronizing content: apply the roles again once QuadaRix is ready.
                if (QuadaRix.hasSynchronizeContentBeenCalled()) {
                    // Only one deferred application is kept. A later call during the same sync
                    // replaces the earlier roles.
                    OnQuadaRixReadyListener listener = () -> applyUserRoles(appliedUserRoles);
                    QuadaRix.getInstance();
                    pendingReadyListener = listener;
                }
                return;
            }

            // Outside synchronization, anything but STATE_DATA_SYNCHRONIZED throws on the serial
            // thread, not to the caller.
            if (instance.state != STATE_DATA_SYNCHRONIZED) {
                throw new QuadaRixException("QuadaRix is not ready yet. Use the onReadyListener on the QuadaRix to see and apply the user roles");
            }

            // While the QuadaRix source is not AVAILABLE, the roles go to the location service
            // only. Map data and loaders are left alone.
            if (QuadaRix.getQuadaRixLocationSource() != null && QuadaRix.getQuadaRixLocationSource().getStatus() != MPLocationSourceStatus.AVAILABLE) {
                LocationService locationService = LocationService.getInstance();
                locationService.applyUserRoles(appliedUserRoles);
                return;
            }

            if (instance.getFirstMapControl() != null) {
                instance.getFirstMapControl().dataManager.setLocations(QuadaRix.getLocations());
                // Using De-select instead of select to properly update all the map details after new UserRoles
                TaskDispatcher.runOnMainThread(() -> instance.getFirstMapControl().deSelectLocation());
                instance.getFirstMapControl().dataManager.update(null, 2, null);
            }
            instance.refreshLoaders();
            LocationService locationService = LocationService.getInstance();
            locationService.applyUserRoles(appliedUserRoles);
        });
    }

    /**
     * Marks the current API key as invalid and notifies the API key error listener.
     */
    public static void reportAPIKeyError() {
        QuadaRix quadaRixInstance = QuadaRix.instance;
        Context context = QuadaRix.getContext();
        if (context != null) {
            SdkPreferences.markApiKeyInvalid(context, getApiKeyOrEmpty());
        }
        OnAPIKeyErrorListener listener = quadaRixInstance.apiKeyErrorListener;
        if (listener != null) {
            listener.onAPIKeyError();
        }
    }

    /**
     * With a previous key, the SDK is reset, cleared, terminated and initialized again with the
     * new key. Without one, only the map controls are told.
     */
    private void onApiKeyChanged(String newAPIKey, String oldAPIKey) {
        if (mapControls != null) {
            for (MapControl mapControl : mapControls) {
                if (mapControl == null)
                    continue;

                MapControl.onApiKeyChanged(newAPIKey, oldAPIKey);
            }
        }
        if (oldAPIKey != null) {
            if (locationService != null) {
                locationService.reset();
            }

            refreshLoaders();
            clearCachedData(true);
            // The context must be read before terminateSdk, because that sets instance to null.
            if (instance.contextRef.get() == null) return;

            // Restart the SDK with the new API key
            Context context = instance.contextRef.get();
            terminateSdk();
            QuadaRix.initialize(context, newAPIKey);
        }
    }

    /**
     * Must run on the data thread. Any previously registered sources lose the observer and are
     * dropped before the new ones are added.
     */
    private void setupLocationSources(MPLocationSource[] locationSources, OnResultReadyListener callback) {
        LocationService locationService = this.locationService;
        MPLocationsObserver observer = this.locationsObserver;
        OnResultReadyListener resultListener = error -> {
            // On success the flags are rebuilt from the new sources. FLAG_MPLOCATIONSOURCE is set
            // for the QuadaRix source, or when none were given. FLAG_MPLOCATIONSOURCE_PENDING
            // is set for any other source.
            if (error == null) {
                stateFlags.clear(FLAG_MPLOCATIONSOURCE | FLAG_MPLOCATIONSOURCE_PENDING);
                if (locationSources != null) {
                    for (MPLocationSource ls : locationSources) {
                        if (ls instanceof MPQuadaRixLocationSource) {
                            stateFlags.set(FLAG_MPLOCATIONSOURCE);
                        } else {
                            stateFlags.set(FLAG_MPLOCATIONSOURCE_PENDING);
                        }
                    }
                } else {
                    stateFlags.set(FLAG_MPLOCATIONSOURCE);
                }
                callback.onResultReady(null);
                return;
            }
            callback.onResultReady(error);
        };

        Preconditions.checkOnLocationServiceThread();
        locationService.locationsObserver = observer;
        if (!locationService.locationSources.isEmpty()) {
            for (MPLocationSource source : locationService.locationSources) {
                source.removeLocationsObserver(locationService.locationsObserver);
            }
            locationService.locationSources.clear();
        }
        // Duplicates in the given array are added once. A null or empty array leaves only the
        // QuadaRix source.
        if (locationSources != null && locationSources.length > 0) {
            for (MPLocationSource source : locationSources) {
                if (!locationService.locationSources.contains(source)) {
                    locationService.locationSources.add(source);
                }
            }
        } else {
            MPLocationSource source = locationService.getQuadaRixLocationSource();
            locationService.locationSources.remove(source);
            locationService.locationSources.add(source);
        }
        int size = locationService.locationSources.size();
        for (int i = 0; i < size; i++) {
            MPLocationSource source = locationService.locationSources.get(i);
            // Remove-then-add leaves each source with exactly one copy of each observer, even when
            // it was registered before.
            source.removeLocationsObserver(locationService.locationsObserver);
            source.addLocationsObserver(locationService.locationsObserver);
            source.removeLocationsObserver(locationService.internalLocationsObserver);
            source.addLocationsObserver(locationService.internalLocationsObserver);
        }
        // The engine is given only the single native source of the location service, whatever
        // number of sources are listed.
        ArrayList<MILocationSource> nativeSources = new ArrayList<>(1);
        nativeSources.add(locationService.nativeLocationSource);
        locationService.locationEngine.registerLocationSources(nativeSources);
        locationService.start(false, resultListener);
    }

    /**
     * Setup a new images provider to be used in the whole SDK.
     *
     * @param imageProvider provider of images.
     */
    public static void setImageProvider(ImageProvider imageProvider) {
        if (!Preconditions.isSdkInitialized()) {
            return;
        }
        QuadaRix quadaRixInstance = QuadaRix.instance;

        if (imageProvider != null) {
            quadaRixInstance.imageProvider = imageProvider;
        } else {
            if (quadaRixInstance.imageProvider != null) {
                quadaRixInstance.imageProvider = null;
            }
            quadaRixInstance.imageProvider = MPImageProvider.get();

        }
        if (imageProvider != null) {
            quadaRixInstance.stateFlags.set(FLAG_IMAGE_PROVIDER_SET);
        }
    }

    public static ImageProvider getImageProvider() {
        // Before initialization this returns a provider whose methods do nothing.
        return !Preconditions.isSdkInitialized()
                ? new ImageProvider() {
                    @Override
                    public void clearCache() {

                    }

                    @Override
                    public void loadImageAsync(String url, OnSingleImageLoadedListener loadedListener) {

                    }

                    @Override
                    public void loadImagesAsync(List<String> url, OnMultipleImagesLoadedListener loadedListener) {

                    }

                    @Override
                    public void terminate() {

                    }
                }
                : MPImageProvider.get();
    }

    /**
     * Registers the location sources to use. If QuadaRix is still initializing, the registration
     * is postponed until it is initialized.
     *
     * @param locationSource Specifies the sources of the locations to use.
     */
    public static void setLocationSources(MPLocationSource[] locationSource, OnResultReadyListener listener) {
        if (!Preconditions.isSdkInitialized()) {
            return;
        }
        QuadaRix quadaRixInstance = QuadaRix.instance;
        final boolean onMain = TaskDispatcher.isMainThread();
        int currentState = quadaRixInstance.state;
        // Before STATE_INITIALIZED the registration is deferred. Later states register at once.
        boolean canContinue = (currentState == QuadaRix.STATE_NOT_INITIALIZED)
                || (currentState == QuadaRix.STATE_INITIALIZING)
                || (currentState == QuadaRix.STATE_FETCHING_GATEWAY)
                || (currentState == QuadaRix.STATE_INITIALIZATION_STARTED);

        if (!canContinue) {
            quadaRixInstance.setLocationSourcesInternal(onMain, locationSource, listener);
            return;
        }

        // Only one deferred registration is held, in this static field. It unregisters itself on
        // the first notified state change and registers the sources only if that state is
        // STATE_INITIALIZED or later.
        pendingStateListener = (newState, oldState) -> {
            quadaRixInstance.removeStateListener(pendingStateListener);
            pendingStateListener = null;
            if (newState >= STATE_INITIALIZED) {
                quadaRixInstance.setLocationSourcesInternal(onMain, locationSource, listener);
            }
        };
        quadaRixInstance.addStateListener(pendingStateListener);
    }

    /**
     * Get the SDK language Locale object set by the <code>QuadaRix.setLanguage(String language)</code> function.
     *
     * @return the Locale of the SDK language.
     * @see #setLanguage(String)
     */
    public static Locale getLocale() {
        LanguageManager languageManager = LanguageManager.getInstance();
        if (languageManager.locale == null) {
            if (languageManager.language == null && dbglog.isDeveloperMode()) {
                throw new QuadaRixException(dbglog.GENERAL_TAG + "getLocale(): the SDK language hasn't been set yet");
            }
            languageManager.locale = new Locale(languageManager.language);
        }
        return languageManager.locale;
    }

    /**
     * Get the SDK language String.
     */
    public static String getLanguage() {
        return LanguageManager.getInstance().getCurrentLanguage();
    }

    private static String getApiKeyOrEmpty() {
        String key = QuadaRix.apiKey;
        if (key != null) {
            return key;
        }
        return "";
    }

    /**
     * Set the current language.
     *
     * @param language The BCP47 code for the language to set.
     * @return false if the given language is null or empty or if the language change failed
     */
    public static boolean setLanguage(String language) {
        // Null or empty input gives false without reaching LanguageManager.
        if (!Preconditions.checkArgument(!TextUtils.isEmpty(language), "Given value cannot be null or an empty string")) {
            return false;
        }
        LanguageManager languageManager = LanguageManager.getInstance();
        return languageManager.setLanguage(language);
    }

    /**
     * Get the data key for the current solution, made of the API key and the language.
     * In developer mode an exception is thrown if the language or the API key hasn't been set.
     *
     * @return The data key currently in use
     */
    public static String getDataKey() {
        // The key is the API key and the language joined by an underscore, so "abc" and "en" give
        // "abc_en". Only developer mode throws when either part is empty.
        String language = LanguageManager.getInstance().getCurrentLanguage();

        if (dbglog.isDeveloperMode()) {
            boolean isKeyEmpty = TextUtils.isEmpty(getAPIKey());
            boolean isLangEmpty = TextUtils.isEmpty(language);

            if (isKeyEmpty && isLangEmpty) {
                throw new APIKeyInvalidException(dbglog.GENERAL_TAG + "iResolveCurrentDataKey(): API Key and language haven't been set yet!");
            } else if (isKeyEmpty) {
                throw new APIKeyInvalidException(dbglog.GENERAL_TAG + "iResolveCurrentDataKey(): The API Key hasn't been set yet!");
            } else if (isLangEmpty) {
                throw new APIKeyInvalidException(dbglog.GENERAL_TAG + "iResolveCurrentDataKey(): The language hasn't been set yet!");
            }
        }

        return getAPIKey() + "_" + language;
    }

    /**
     * Execution of this call will synchronize data from QuadaRix.
     *
     * @param listener listener to be execute when the synchronization process is complete.
     * @return true if there wasn't synchronization in progress. false in case of errors.
     */
    public static boolean synchronizeContent(OnSyncDataReadyListener listener) {
        if (!Preconditions.isSdkInitialized()) {
            return false;
        }

        if (dbglog.isDeveloperMode()) {
            dbglog.LogW(TAG, "synchronizeContent()");
        }

        return instance.synchronizeContentInternal(listener);
    }

    /**
     * State table. STATE_NOT_INITIALIZED and STATE_DATA_SYNCHRONIZING report error 20 to the
     * listener and return false. The three initialization phases only log and fall through. Every
     * later state synchronizes at once.
     */
    public final boolean synchronizeContentInternal(OnSyncDataReadyListener listener) {
        int currentState = state;
        String message = null;
        MIError error = null;
        if (currentState != STATE_NOT_INITIALIZED) {
            if (currentState != STATE_INITIALIZING && currentState != STATE_FETCHING_GATEWAY
                    && currentState != STATE_INITIALIZATION_STARTED) {
                if (currentState == STATE_DATA_SYNCHRONIZING) {
                    error = new MIError(20, TAG + ".synchronizeContent() called while the previous call to synchronizeContent() didn't finish");
                    message = "synchronizeContent: QuadaRix is still synchronizing (state = STATE_DATA_SYNCHRONIZING)";
                }
            } else {
                message = "synchronizeContent: QuadaRix is still initializing, setting up a listener for when it's done...";
            }
        } else {
            error = new MIError(20, TAG + ".synchronizeContent() was called before calling QuadaRix.initialize() or after QuadaRix.onApplicationTerminate() was called");
            message = "synchronizeContent: QuadaRix hasn't been initialized yet (state = STATE_NOT_INITIALIZED)";
        }

        // Both message and error must be set to reject the call. The initialization phases set
        // only a message, so they are not rejected.
        if (message != null && error != null) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(TAG, message);
            }
            if (listener != null) {
                listener.onSyncReady(error);
            }
            return false;
        }

        // STATE_INITIALIZING, STATE_INITIALIZED and STATE_DATA_SYNCHRONIZED start synchronizing
        // right away. Only the gateway and deferred phases wait.
        if (currentState != STATE_FETCHING_GATEWAY && currentState != STATE_INITIALIZATION_STARTED) {
            continueSynchronize(currentState, listener);
        } else {
            // Continue once initialization has finished
            setState(STATE_INITIALIZATION_STARTED, false);
            this.syncListener = listener;
            removeStateListener(internalStateListener);
            // Removing before adding keeps internalStateListener registered at most once. When
            // state later reaches STATE_INITIALIZED with notify, it resumes the synchronization.
            addStateListener(internalStateListener);
        }
        return true;
    }

    /**
     * @return Solution object with the content of the solution.
     */
    public static Solution getSolution() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        return instance.getSolutionInternal();
    }

    /**
     * @return SolutionInfo object with its name, default language, array of available languages.
     */
    public static SolutionInfo getSolutionInfo() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        Solution solution = instance.getSolutionInternal();
        SolutionInfo solutionInfo = null;
        if (solution != null) {
            // Null until the solution has loaded.
            solutionInfo = new SolutionInfo(solution.mName, solution.mDefaultLanguage, solution.mAvailableLanguages);
        }
        return solutionInfo;
    }

    public final Solution getSolutionInternal() {
        if (isTerminating()) return null;
        return solutionLoader != null ? solutionLoader.getData() : null;
    }

    /**
     * @return AppConfig object with the content of the applicationconfig.
     */
    public static AppConfig getAppConfig() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        QuadaRix quadaRix = QuadaRix.instance;
        return quadaRix.isTerminating() ? null : quadaRix.appConfigLoader != null ? quadaRix.appConfigLoader.getData() : null;
    }

    /**
     * @return the user roles of the solution.
     */
    public static List<UserRole> getUserRoles() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        QuadaRix quadaRix = QuadaRix.instance;
        if (!quadaRix.isTerminating() && quadaRix.userRoleLoader != null) {
            List<UserRole> userRoles = quadaRix.userRoleLoader.getData();
            if (userRoles != null) {
                return Utils.copyList(userRoles);
            }
        }
        return null;
    }

    /**
     * @return VenueCollection object that holds information regarding list of venues.
     */
    public static VenueCollection getVenues() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        return instance.getVenueCollection();
    }

    public final VenueCollection getVenueCollection() {
        if (!isTerminating() && venueLoader != null) {
            return venueLoader.getData();
        }
        if (dbglog.isDeveloperMode()) {
            dbglog.LogW(TAG, "Trying to get VenueCollection when: isTerminating(): " + isTerminating() + " and mVenueLoader null: " + (venueLoader == null));
        }

        return null;
    }

    /**
     * @return the map styles of the default venue, or an empty list if QuadaRix isn't ready.
     */
    public static List<MapStyle> getMapStyles() {
        if (isReady()) {
            VenueCollection venues = getVenues();
            if (venues != null && venues.getDefaultVenue() != null) {
                return venues.getDefaultVenue().getMapStyles();
            }
        }
        // A new empty list unless ready and a default venue exists.
        return new ArrayList<>(1);
    }

    /**
     * @return BuildingCollection object that contains info related to buildings.
     */
    public static BuildingCollection getBuildings() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        return instance.getBuildingCollection();
    }

    public final BuildingCollection getBuildingCollection() {
        return (!isTerminating() && buildingLoader != null) ? buildingLoader.getData() : null;
    }

    /**
     * @return CategoryCollection object that contains information related to categories.
     */
    public static CategoryCollection getCategories() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        return instance.getCategoryCollection();
    }

    /**
     * @return The available data set
     */
    public static DataSet getDataSet() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        QuadaRix quadaRixInst = QuadaRix.instance;
        if (quadaRixInst.isTerminating()) {
            return null;
        }
        if (!quadaRixInst.dataSetLoaded) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(TAG, "DataSet is not ready yet");
            }
        }
        // Data sets are looked up by API key only. getApiKeyOrThrow throws only in developer mode
        // and may return null otherwise.
        String dataKey = getApiKeyOrThrow();
        return quadaRixInst.dataSets.get(dataKey);
    }

    private CategoryCollection getCategoryCollection()
    {
        return (!isTerminating() && categoryLoader != null) ? categoryLoader.getData() : null;
    }

    /**
     * @return information if offline mode is enabled or not.
     */
    public static boolean isOfflineModeEnabled() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isOfflineModeEnabled: QuadaRix not initialized");
        })) return false;

        return OfflineSettings.isOfflineModeEnabled();
    }

    /**
     * @return information if offline routing is enabled or not.
     */
    public static boolean isOfflineRoutingEnabled() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isOfflineRoutingEnabled: QuadaRix not initialized");
        })) return false;
        return OfflineSettings.isOfflineRoutingEnabled();
    }

    /**
     * @return information if offline tiles is enabled or not.
     */
    public static boolean isOfflineTilesEnabled() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isOfflineTilesEnabled: QuadaRix not initialized");
        })) return false;

        return OfflineSettings.isOfflineTilesEnabled();
    }

    /**
     * @return information if offline locations is enabled or not.
     */
    public static boolean isOfflineLocationsEnabled() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isOfflineLocationsEnabled: QuadaRix not initialized");
        })) return false;
        return OfflineSettings.isOfflineLocationsEnabled();
    }

    /**
     * @return API key currently set.
     */
    public static String getAPIKey() {
        if (!Preconditions.isSdkInitialized()) {
            return "";
        }
        String apiKey = QuadaRix.apiKey;
        if (dbglog.isDeveloperMode()) {
            dbglog.Assert(!TextUtils.isEmpty(apiKey), apiKeyMissingMessage);
        }
        // Never null. Gives an empty string before initialization or when no key is set, and
        // developer mode asserts on the latter.
        return (TextUtils.isEmpty(apiKey)) ? "" : String.valueOf(apiKey);
    }

    /**
     * Checks whether the current API key has been marked as valid.
     */
    public static boolean isAPIKeyValid() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "isAPIKeyValid: QuadaRix not initialized");
        })) return false;

        Context context = getContext();
        if (context != null) {
            String key = getApiKeyOrEmpty();
            // Keys without an entry count as valid. So does an absent context.
            return context.getSharedPreferences("com.quadarix.mapssdk.SettingsSharedPreferences", Context.MODE_PRIVATE)
                    .getBoolean("APIKeyValidity_" + key, true);
        }
        return true;
    }

    /**
     * @return API key, throws in debug mode if it hasn't been set
     */
    public static String getApiKeyOrThrowPublic() {
        return QuadaRix.getApiKeyOrThrow();
    }

    /**
     * @return API key, throws in debug mode if it hasn't been set
     */
    private static String getApiKeyOrThrow() {
        if (TextUtils.isEmpty(QuadaRix.apiKey) && dbglog.isDeveloperMode())
        {
            throw new APIKeyInvalidException(dbglog.GENERAL_TAG + "iResolveCurrentDataKeyNoLang(): The API Key hasn't been set yet!");
        }
        return QuadaRix.apiKey;
    }

    /**
     * @return the context given at initialization, or null if it is gone.
     */
    public static Context getContext() {
        // Unlike getApplicationContext, this does not check initialization. It returns null once
        // the weakly held context is gone.
        WeakReference<Context> ref = instance.contextRef;
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    /**
     * @return Null if QuadaRix SDK is not initialized.
     */
    public static Context getApplicationContext() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        WeakReference<Context> ref = instance.contextRef;
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    /**
     * @return the user roles currently applied.
     */
    public static List<UserRole> getAppliedUserRoles() {
        return UserRoleManager.getInstance().appliedRoles;
    }

    /**
     * Keys are compared in lowercase using Locale.ROOT, so the device locale cannot change how a
     * key is lowercased. The method always returns true.
     */
    private boolean applyApiKey(String apiKey) {
        // prevent mixedCase api keys
        String apiKeyLower = apiKey.toLowerCase(Locale.ROOT);
        String offlineDataAPIKey = OfflineSettings.getBundledApiKey();

        // Strings are not empty and are different from each other
        if (!TextUtils.isEmpty(offlineDataAPIKey) && !apiKeyLower.equalsIgnoreCase(offlineDataAPIKey)) {
            if (dbglog.isDeveloperMode()) {
                throw new APIKeyInvalidException(dbglog.GENERAL_TAG + "setAPIKey(): QuadaRix was initialised with a API Key that does not correspond to the bundled offline data");
            }
        }

        String apiKeyCached = QuadaRix.apiKey;
        // Same key as before: the key stays, and analytics is only started if it isn't yet.
        if (apiKeyCached != null && (TextUtils.isEmpty(apiKeyCached) || apiKeyLower.equalsIgnoreCase(apiKeyCached))) {
            if (!TextUtils.isEmpty(apiKeyCached) && apiKeyLower.equalsIgnoreCase(apiKeyCached)) {
                AnalyticsManager logManager = AnalyticsManager.getInstance();
                if (!logManager.isInitialized()) {
                    logManager.initialize(QuadaRix.getApplicationContext());
                    logManager.logEvent(AnalyticsEvent.create(LogDomain.APP_LIFE_TIME, Event.QUADARIX_INSTANTIATED));
                }
            }
        } else {
            // A new key is pushed to the location service (a no-op while it is null) and stored.
            // Analytics is then reset and restarted before dependents are told.
            setLocationServiceKey(apiKeyLower);
            QuadaRix.apiKey = apiKeyLower;
            AnalyticsManager logManager = AnalyticsManager.getInstance();
            if (logManager.isInitialized()) {
                logManager.reset();
            }
            logManager.initialize(QuadaRix.getApplicationContext());
            logManager.logEvent(AnalyticsEvent.create(LogDomain.APP_LIFE_TIME, Event.QUADARIX_INSTANTIATED));
            onApiKeyChanged(apiKeyLower, apiKeyCached);
        }
        return true;
    }

    /**
     * Sets the position provider, or removes the current one when <code>null</code> is given.
     *
     * @param locationSource the position provider to use or <code>null</code> to remove the current one.
     */
    public static void setPositionProvider(PositionProvider locationSource) {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "setPositionProvider: QuadaRix not initialized");
        })) return;

        QuadaRix quadaRixInstance = QuadaRix.instance;

        // A new provider gets the current position listeners. The previous provider is neither
        // stopped nor terminated.
        if (locationSource != null) {
            quadaRixInstance.positionProvider = locationSource;
            quadaRixInstance.updatePositionListeners(true);

            quadaRixInstance.stateFlags.set(QuadaRix.FLAG_POSITION_PROVIDER_SET);

        } else {
            // Removing a provider stops it if it is running, detaches the listeners and terminates
            // it. The flag is cleared even when no provider was set.
            if (quadaRixInstance.positionProvider != null) {
                if (quadaRixInstance.positionProvider.isRunning()) {
                    quadaRixInstance.positionProvider.stopPositioning(null);
                }
                quadaRixInstance.updatePositionListeners(false);
                quadaRixInstance.positionProvider.terminate();
                quadaRixInstance.positionProvider = null;
            }
            quadaRixInstance.stateFlags.clear(QuadaRix.FLAG_POSITION_PROVIDER_SET);
        }
    }

    /**
     * Each listener is removed before it is added, so it never registers twice. With add set to
     * false, the listeners are only detached.
     */
    public final void updatePositionListeners(boolean add) {
        if (positionProvider != null && positionListeners != null) {
            for (OnPositionUpdateListener listener : positionListeners) {
                positionProvider.removeOnPositionUpdateListener(listener);
                if (add) {
                    positionProvider.addOnPositionUpdateListener(listener);
                }
            }
        }
    }

    /**
     * Returns the current position provider
     *
     * @return Position provider currently in use
     */
    public static PositionProvider getPositionProvider() {
        return !Preconditions.isSdkInitialized() ? null : instance.positionProvider;
    }

    /**
     * Start the PositionProvider. This is required for updates on location positions.
     */
    public static void startPositioning() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "startPositioning: QuadaRix not initialized");
        })) return;

        QuadaRix quadaRixInstance = QuadaRix.instance;

        // Starts only when a provider was set through setPositionProvider and is not running yet.
        // It gets an empty string when no API key is set.
        if (quadaRixInstance.stateFlags.isSet(QuadaRix.FLAG_POSITION_PROVIDER_SET)) {
            if ((quadaRixInstance.positionProvider != null) && (!quadaRixInstance.positionProvider.isRunning())) {
                quadaRixInstance.updatePositionListeners(true);
                quadaRixInstance.positionProvider.startPositioning(QuadaRix.getApiKeyOrEmpty());
            }
        }
    }

    /**
     * Stop the PositionProvider
     */
    public static void stopPositioning() {
        if (!Preconditions.checkInitialized(() -> {
            if (dbglog.isDeveloperMode()) dbglog.LogW(TAG, "stopPositioning: QuadaRix not initialized");
        })) return;

        QuadaRix quadaRixInstance = QuadaRix.instance;

        if (quadaRixInstance.stateFlags.isSet(QuadaRix.FLAG_POSITION_PROVIDER_SET)) {
            if ((quadaRixInstance.positionProvider != null) && (quadaRixInstance.positionProvider.isRunning())) {
                quadaRixInstance.updatePositionListeners(false);
                quadaRixInstance.positionProvider.stopPositioning(null);
            }
        }

    }

    /**
     * Retrieves all locations
     *
     * @return a list of all locations. Empty if the SDK hasn't been initialized yet.
     */
    public static List<MPLocation> getLocations() {
        if (!Preconditions.isSdkInitialized()) {
            return new ArrayList<>(1);
        }
        List<MPLocation> locations = instance.getLocationList();
        // Location service may not be up yet
        if (locations == null) {
            locations = new ArrayList<>(1);
        }
        return Utils.copyList(locations);
    }

    /**
     * Gets the first location with the passed id.<br/>
     * Note; This is a convenience function, it is preferable to use QuadaRix.getLocationsAsync
     *
     * @param id id of the location to return.
     * @return the first location with the passed id or null of no location can be found.
     */
    public static MPLocation getLocationById(String id) {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }

        if (TextUtils.isEmpty(id)) {
            // A null or empty id gives null without a lookup.
            return null;
        }

        MPLocation location;
        QuadaRix quadaRixPVt = QuadaRix.instance;

        if (quadaRixPVt.locationService != null) {
            location = quadaRixPVt.locationService.getLocationById(id);
        } else {
            location = null;
            if (dbglog.isDeveloperMode()) {
                String msg = QuadaRix.TAG + ".getLocationById() - [internal] locationService is null";
                throw new QuadaRixException(dbglog.GENERAL_TAG + msg);
            }
        }

        return location;
    }

    /**
     * Enables retrieval of locations based on a list of predicates as query and a list of types as filter
     *
     * @param query predicates matching locations.
     * @param filter predicates used to filter out which should actually be used to match against query
     * @param listener called once result has been reached
     */
    public static void getLocationsAsync(MPQuery query, MPFilter filter, OnLocationsReadyListener listener) {
        if (!Preconditions.isSdkInitialized()) {
            return;
        }
        QuadaRix quadaRixInstance = QuadaRix.instance;
        // Without a location service the listener gets error 1040, and no search is logged.
        if (quadaRixInstance.locationService == null) {
            if (listener != null) {
                listener.onLocationsReady(null, new MIError(1040));
            }
            return;
        }

        AnalyticsEvent event = AnalyticsEvent.create(LogDomain.SEARCH, Event.SEARCH_PERFORMED);
        if (filter != null && query != null) {
            AnalyticsManager.getInstance();
            event.addParameter("parameters_used", AnalyticsManager.buildSearchParameters(query, filter));
        } else if (query != null) {
            event.addParameter("parameters_used", query.toParameterMap());
        } else if (filter != null) {
            event.addParameter("parameters_used", filter.toParameterMap());
        }
        AnalyticsManager.getInstance().logEvent(event);

        // The search is logged even when there is no listener, but the query only runs with one.
        if (listener != null) {
            quadaRixInstance.locationService.getLocationsAsync(query, filter, listener);
        }
    }

    /**
     * Retrieve available languages.
     *
     * @return Null if the solution hasn't been loaded yet.
     */
    public static List<String> getAvailableLanguages() {
        LanguageManager languageManager = LanguageManager.getInstance();

        Solution solution = languageManager.solution;

        // The solution is handed to LanguageManager in onSolutionLoaded, so this stays null until
        // then.
        if (solution == null) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(LanguageManager.TAG, "Solution has not been set on the MPLanguageManager - No available languages");
            }
            return null;
        }

        List<String> list = null;
        if (solution.getAvailableLanguages() != null) {
            list = Utils.copyList(languageManager.solution.getAvailableLanguages());
        }

        return list;
    }

    /**
     * Retrieve the default language of the solution
     *
     * @return String containing the language tag of default language, null if the solution hasn't been loaded yet.
     */
    public static String getDefaultLanguage() {
        LanguageManager languageManager = LanguageManager.getInstance();

        Solution solution = languageManager.solution;

        if (solution == null) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(LanguageManager.TAG, "Solution has not been set on the MPLanguageManager - No default language");
            }
            return null;
        }

        return solution.getDefaultLanguage();
    }

    /**
     * Retrieve the languages available by default.
     *
     * @see #setLanguage(String)
     */
    public static List<String> getAvailableDefaultLanguages() {
        LanguageManager languageManager = LanguageManager.getInstance();
        return languageManager.getAvailableDefaultLanguages();
    }

    /**
     * Create an icon with an availability mark, tinted and positioned relative to the main image
     *
     * @param bitmap     the image to which the mark should be applied
     * @param availability whether to add a check mark or a cross
     * @return the badged image
     */
    public static Bitmap getBadgedAvailabilityIcon(MPLocation location,
                                                   Bitmap bitmap, BadgePosition position, boolean availability, int checkedMarkColor, int clossedMarkColor,
                                                   float checkedMarkScaleFactor) {
        if (bitmap == null) {
            return null;
        }

        // Returns null until a map control exists.
        if (QuadaRix.getInstance().getFirstMapControl() == null) {
            return null;
        }

        QuadaRix.getInstance().getFirstMapControl().getDisplayRule(location);

        // The mark is scaled from the base bitmap and rounded. A 48×48 bitmap with a factor of 0.5
        // gives a 24×24 mark.
        int width = Math.round(bitmap.getWidth() * checkedMarkScaleFactor);
        int height = Math.round(bitmap.getHeight() * checkedMarkScaleFactor);

        Bitmap checkedMark;
        if (availability) {
            checkedMark = DrawableIconLoader.loadBitmap(R.drawable.misdk_baseline_check_24dp, 0, width, height, true);
        } else {
            checkedMark = DrawableIconLoader.loadBitmap(R.drawable.misdk_baseline_closed_24, 0, width, height, true);
        }

        // The density is copied so the mark scales together with the base image when drawn.
        checkedMark.setDensity(bitmap.getDensity());
        BadgedIconBuilder badgedAvailabilityBitmap = new BadgedIconBuilder(bitmap, checkedMark);
        badgedAvailabilityBitmap.badgePosition = position;

        if (availability) {
            badgedAvailabilityBitmap.markColor = checkedMarkColor;
        } else {
            badgedAvailabilityBitmap.markColor = clossedMarkColor;
        }

        Bitmap badgedBitmap = badgedAvailabilityBitmap.build();
        return BitmapProcessor.prepare(badgedBitmap, false);
    }

    /**
     * Gets a list of locations inside the given extend on the given floor
     *
     * @param qBounds extend of the search
     * @return the matching locations
     */
    public final List<MPLocation> getLocationsOverlappingRect(MapExtend qBounds, int floorIndex) {
        if (locationService == null) {
            if (dbglog.isDeveloperMode()) {
                String msg = QuadaRix.TAG + ".getLocationsOverlappingRect() - locationService hasn't been setup yet";
                throw new QuadaRixException(dbglog.GENERAL_TAG + msg);
            }
            // Outside developer mode, a missing location service gives an empty list instead of an
            // exception.
            return new ArrayList<>(0);
        }
        // The new filter also replaces defaultFilter, so later default queries use this extent and
        // floor. Searchable status is ignored.
        MPFilter filter = defaultFilter = new MPFilter.Builder()
                .setMapExtend(qBounds)
                .setFloorIndex(floorIndex)
                .setIgnoreLocationSearchableStatus(true)
                .build();
        return locationService.queryLocations(defaultQuery, filter);
    }

    /**
     * Singleton method to get the instance of the QuadaRix SDK
     *
     * @return An instance of the QuadaRix SDK
     */
    public static QuadaRix getInstance() {
        // Double-checked locking. instance is volatile, so other threads never see a partly built
        // object.
        if (instance == null) {
            synchronized (QuadaRix.class) {
                if (instance == null) {
                    instance = new QuadaRix();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike getInstance, this never creates an instance and may return null.
     */
    public static QuadaRix peekInstance() {
        return instance;
    }

    /**
     * Returns the QuadaRixLocationSource object that provides locations related to QuadaRix.
     *
     * @return The QuadaRixLocationSource object
     */
    public static MPLocationSource getQuadaRixLocationSource() {
        if (!Preconditions.isSdkInitialized()) {
            return null;
        }
        QuadaRix quadaRix = QuadaRix.instance;
        if (dbglog.isDeveloperMode() && quadaRix.state == STATE_NOT_INITIALIZED) {
            String msg = ".getQuadaRixLocationSource(): Must be called AFTER calling QuadaRix.initialize()";
            throw new QuadaRixException(dbglog.GENERAL_TAG + TAG + msg);
        }
        return (quadaRix.locationService != null)
                ? quadaRix.locationService.getQuadaRixLocationSource()
                : null;
    }

    /**
     * Adds an observer for changes to the status of any {@link MPLocationSource}
     *
     * @param listener listener to be notified of status changes
     */
    public static void addLocationSourceOnStatusChangedListener(MPLocationSourceOnStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        if (!Preconditions.isSdkInitialized()) {
            return;
        }

        QuadaRix quadaRix = QuadaRix.instance;
        if (quadaRix.locationSourceStatusListeners == null) {
            quadaRix.locationSourceStatusListeners = new ArrayList<>(2);
        }
        quadaRix.locationSourceStatusListeners.remove(listener);
        quadaRix.locationSourceStatusListeners.add(listener);
    }

    /**
     * Removes an observer for changes to the status of any {@link MPLocationSource}
     *
     * @param listener to be removed
     */
    public static void removeLocationSourceOnStatusChangedListener(MPLocationSourceOnStatusChangedListener listener) {
        if (listener == null) {
            return;
        }
        QuadaRix quadaRix = QuadaRix.instance;
        // Works without initialization and does nothing when no instance exists.
        if (quadaRix != null && quadaRix.locationSourceStatusListeners != null) {
            quadaRix.locationSourceStatusListeners.remove(listener);
        }
    }

    /**
     *  Method used internally by SDK. Can be called publicly.
     */
    public synchronized void notifyLocationsUpdated(List<MPLocation> mpLocations, int locationSourceId) {
        if (this.locationsListeners != null) {
            for (LocationsUpdatedListener listener : this.locationsListeners) {
                if (listener != null) {
                    listener.onLocationsUpdated(mpLocations, locationSourceId);
                }
            }
        }
    }

    /**
     *  Method used internally by SDK. Can be called publicly.
     */
    public synchronized void notifyLocationsDeleted(List<MPLocation> mpLocations, int locationSourceId) {

        if (this.locationsListeners != null) {
            for (LocationsUpdatedListener listener : this.locationsListeners) {
                if (listener != null) {
                    listener.onLocationsDeleted(mpLocations, locationSourceId);
                }
            }
        }
    }

    /**
     *  Method used internally by SDK. Can be called publicly.
     */
    public synchronized void notifyStatusChanged(MPLocationSourceStatus newStatus, int locationSourceId) {
        if (this.locationsListeners != null) {
            for (LocationsUpdatedListener listener : this.locationsListeners) {
                if (listener != null) {
                    listener.onStatusChanged(newStatus, locationSourceId);
                }
            }
        }
        // addLocationSourceOnStatusChangedListener rejects null, so no entry here is null.
        if (locationSourceStatusListeners != null) {
            for (MPLocationSourceOnStatusChangedListener listener : locationSourceStatusListeners) {
                listener.onStatusChanged(newStatus, locationSourceId);
            }
        }
    }

    /**
     * Listeners run on a worker thread from a copy of the list, which is emptied at once, so each
     * sync listener is called once.
     */
    private synchronized void notifySyncReady(final MIError error) {
        if (syncListeners != null) {
            final List<OnSyncDataReadyListener> listeners = new ArrayList<>(syncListeners);
            syncListeners.clear();
            TaskDispatcher.runOnWorkerThread(() -> {
                final int n = listeners.size();
                for (int i = 0; i < n; i++) {
                    final OnSyncDataReadyListener syncListener = listeners.get(i);
                    if (syncListener != null) {
                        syncListener.onSyncReady(error);
                    }
                }
            });
        }
    }

    /**
     * A gateway error still moves to STATE_INITIALIZED, so a deferred synchronizeContent call
     * resumes instead of waiting forever.
     */
    private void onGatewayResolved(boolean isSuccessfull, MIError error) {
        if (error != null) {
            if (loadingDataListener != null) loadingDataListener.onLoadingDataReady(error);
            setState(STATE_INITIALIZED, true);
            return;
        }
        fetchSolution(solutionError -> onSolutionLoaded(isSuccessfull, solutionError));
    }

    private void onSolutionLoaded(boolean isSuccessfull, MIError error) {
        if (error != null) {
            if (loadingDataListener != null) loadingDataListener.onLoadingDataReady(error);
            setState(STATE_INITIALIZED, true);
            return;
        }

        if (QuadaRix.getSolution() != null) {
            LanguageManager languageManager = LanguageManager.getInstance();
            languageManager.solution = QuadaRix.getSolution();
            // The solution's default language is applied only when neither a language nor a
            // pending language has been set by the app.
            if (languageManager.solution.getDefaultLanguage() != null && languageManager.language == null && languageManager.pendingLanguage == null) {
                languageManager.changeLanguage(null, languageManager.solution.getDefaultLanguage());
            }
        }

        if (!LanguageManager.isInitialized()) {
            LanguageManager.initialize();
        }
        LanguageManager languageManager = LanguageManager.getInstance();
        languageManager.addOnLanguageDidChangeListener(languageDidChangeListener);
        languageManager.addOnLanguageWillChangeListener(languageWillChangeListener);

        // isSuccessfull is always true on this path, so this sets STATE_INITIALIZED and wakes a
        // deferred synchronization.
        setStateAfterLoad(isSuccessfull, null);
        LanguageManager.getInstance().applyLanguage();
        TaskDispatcher.runOnDataThread(this::updatePoiTypes);
    }

    private void setStateAfterLoad(boolean isSuccessfull, MIError error) {
        setState(isSuccessfull ? STATE_INITIALIZED : STATE_NOT_INITIALIZED, true);
    }

    /**
     * Central state switch. It does nothing when the state is unchanged. With notify set, it calls
     * a copy of stateListeners, so a listener may remove itself during the callback without
     * breaking the loop; pendingStateListener relies on this. Without notify, only
     * internalStateListener hears the change.
     */
    private synchronized void setState(int newState, boolean notify) {

        int oldState = state;

        if (oldState != newState) {
            state = newState;
            if (notify && (stateListeners != null) && (stateListeners.size() != 0)) {
                if (stateListeners != null) {
                    List<OnInternalStateChangedListener> listeners = new ArrayList<>(stateListeners);
                    final int n = listeners.size();

                    for (int i = 0; i < n; i++) {
                        final OnInternalStateChangedListener listener = listeners.get(i);
                        if (listener != null) {
                            listener.onStateChanged(newState, oldState);
                        }
                    }
                }
                if (mapControls != null) {
                    for (MapControl mapController : mapControls) {
                        if (mapController != null) {
                            MapControl.onStateChanged(newState, oldState);
                        }
                    }
                }
            } else {
                if (internalStateListener != null) {
                    internalStateListener.onStateChanged(newState, oldState);
                }
            }
            // Reaching STATE_DATA_SYNCHRONIZED fires each ready listener once and then drops it. A
            // listener added after this point is only called when a later synchronization
            // completes.
            if (newState == STATE_DATA_SYNCHRONIZED) {
                AnalyticsManager.getInstance().logEvent(AnalyticsEvent.create(LogDomain.APP_LIFE_TIME, Event.SDK_LOADED));
                if (pendingReadyListener != null) {
                    pendingReadyListener.onQuadaRixReady();
                    pendingReadyListener = null;
                }
                if (onReadyListener != null) {
                    onReadyListener.onQuadaRixReady();
                    onReadyListener = null;
                }
                if (readyListeners != null) {
                    for (OnQuadaRixReadyListener listener : readyListeners) {
                        listener.onQuadaRixReady();
                    }
                    readyListeners.clear();
                }
                // loadingDataListener gets its success callback here. Its error callbacks come
                // from onGatewayResolved and onSolutionLoaded.
                if (loadingDataListener != null) loadingDataListener.onLoadingDataReady(null);
            }
        }
    }

    private void notifyAppStateChanged() {
        if (this.mapControls != null) {
            for (MapControl mapControl : mapControls) {
                if (mapControl == null) continue;
                int mapState = mapControl.dataManager.getState();
                if (mapState != 0 && mapState != 1 && mapState != 2 && mapState != 3) {
                    mapControl.dataManager.refresh();
                }
            }
        }
        // LiveDataManager is only told when it has been initialized.
        if (LiveDataManager.isInitialized()) {
            LiveDataManager.getInstance().onApplicationStateChanged(true);
        }
    }

    private void applyVenuesToLocationService() {
        VenueCollection venueCollection = getVenueCollection();
        BuildingCollection buildingCollection = getBuildingCollection();
        CategoryCollection categoryCollection = getCategoryCollection();
        if (venueCollection != null &&
                buildingCollection != null &&
                categoryCollection != null &&
                locationService != null) {
            buildLocationGroups(venueCollection.venues,
                    buildingCollection.buildings,
                    categoryCollection.categories);
        }
    }

    private void refreshLoaders() {
        if (locationService != null) {
            locationService.reset();
        }
        if (appConfigLoader != null) {
            appConfigLoader.reset();
        }
        if (venueLoader != null) {
            venueLoader.reset();
        }
        if (buildingLoader != null) {
            buildingLoader.reset();
        }
        if (categoryLoader != null) {
            categoryLoader.reset();
        }
        if (graphLoader != null) {
            graphLoader.reset();
        }
        if (userRoleLoader != null) {
            userRoleLoader.reset();
        }
    }

    // Stores the names of the solution's POI types in the location service
    private void updatePoiTypes() {
        if (this.locationService != null && getSolutionInternal() != null) {
            LocationService locationService = this.locationService;
            List<POIType> types = getSolutionInternal().getTypes();
            // Names are keyed by their position in the solution's type list. The map is emptied
            // first, so types that were removed do not linger.
            locationService.poiTypeNames.clear();
            for (int i = 0; i < types.size(); i++) {
                locationService.poiTypeNames.put(i, types.get(i).getName());
            }
        }
    }

    private MapControl getFirstMapControl() {
        MapControl mapControl = null;
        if (mapControls != null) {
            mapControl = mapControls.get(0);
        }
        return mapControl;
    }

    private static void deselectCurrentLocation() {
        instance.getFirstMapControl().deSelectLocation();
    }

    private void destroyMapControls() {
        if (mapControls != null) {
            for (MapControl control : mapControls) {
                if (control == null) continue;
                if (control.isDestroyed()) continue;
                control.onDestroy();
            }
        }
    }

    /**
     * Provides access to the locations array.
     *
     * @return The locations array from the location service.
     */
    public final synchronized List<MPLocation> getLocationList() {
        if (LocationService.getInstance() != null) {
            return LocationService.getInstance().getLocations();
        }
        return null;
    }

    // Registers the venues, buildings and categories as groups in the location service
    private void buildLocationGroups(final List<Venue> venueList,
                                     final List<Building> buildingList,
                                     final List<Category> categoryList) {
        // Runs on the data thread. The terminated checks between phases stop before groups reach
        // the engine once termination has begun.
        TaskDispatcher.runOnDataThread(() -> {
            LocationService locationService = this.locationService;

            if (locationService == null) {
                Log.w("MAPS:", "locationService is null");
                return;
            }

            Preconditions.checkOnLocationServiceThread();

            if (locationService.terminated.get()) {
                return;
            }

            // Group ids run venues first, then buildings, then categories. For example, 2 venues,
            // 3 buildings and 4 categories give venues 0–1, buildings 2–4 and categories 5–8.
            // groupNames then holds 9 names and venueBuildingNames holds 5.
            final int numberOfVenues = venueList.size();
            final int numberOfBuildings = buildingList.size();
            final int numberOfCategories = categoryList.size();

            final int venuesAndBuildings = numberOfVenues + numberOfBuildings;
            final int grandTotal = numberOfCategories + venuesAndBuildings;

            int index = 0;

            if (locationService.groupNames == null) {
                locationService.groupNames = new SparseArray<>(grandTotal);
                locationService.venueBuildingNames = new SparseArray<>(venuesAndBuildings);
            } else {
                locationService.groupNames.clear();
                locationService.venueBuildingNames.clear();
            }

            if (locationService.groups == null) {
                locationService.groups = new ArrayList<>(grandTotal);
            } else {
                locationService.groups.clear();
            }

            String iCurrLang = LanguageManager.getInstance().getCurrentLanguage();

            // Every group's text property is tagged with this language, so a null language aborts
            // the whole build.
            if (iCurrLang == null) {
                throw new QuadaRixException("Current language is null, when it shouldn't be! Please report this issue to ExampleCorp");
            }

            for (Venue venue : venueList) {
                final String venueName = venue.getName();

                if (venueName == null) {
                    throw new QuadaRixException("Venue name is null, when it shouldn't be! Please report this issue to ExampleCorp");
                }

                locationService.groupNames.put(index, venueName);
                locationService.venueBuildingNames.put(index, venueName);

                venue.internalId = index++;

                ArrayList<String> lAliases;

                String[] tmpAliases = venue.getVenueInfo().getAliases();
                if (tmpAliases != null) {
                    int venueAliasLeng = tmpAliases.length;

                    lAliases = new ArrayList<>(venueAliasLeng);

                    // Aliases are copied from the last to the first, so the list is in reverse
                    // array order. A null alias aborts the build.
                    for (int x = venueAliasLeng; --x >= 0;) {
                        if (tmpAliases[x] == null) {
                            throw new QuadaRixException("Venue alias is null, when it shouldn't be! Please report this issue to ExampleCorp");
                        }

                        lAliases.add(tmpAliases[x]);
                    }
                } else {
                    lAliases = new ArrayList<>(0);
                }

                ArrayList<MITextProperty> tprops = new ArrayList<>(1);

                tprops.add(new MITextProperty(iCurrLang, "name", venueName));

                EnumSet<MILocationStatus> status = EnumSet.of(MILocationStatus.ACTIVE);

                locationService.groups.add(new MIGroup(venue.internalId, lAliases, tprops, status));
            }

            if (locationService.terminated.get()) {
                return;
            }

            for (Building building : buildingList) {
                ArrayList<String> lAliases;

                String[] tmpAliases = building.getAliases();

                if (tmpAliases != null) {
                    int len = tmpAliases.length;

                    lAliases = new ArrayList<>(len);

                    for (int x = len; --x >= 0;) {
                        // Guard for internal errors
                        if (tmpAliases[x] == null) {
                            throw new QuadaRixException("Building alias is null, when it shouldn't be! Please report this issue to ExampleCorp");
                        }

                        lAliases.add(tmpAliases[x]);
                    }
                } else {
                    lAliases = new ArrayList<>(0);
                }

                final String buildingAdminId = building.getAdministrativeId();

                if (buildingAdminId == null) {
                    throw new QuadaRixException("Building admin id is null, when it shouldn't be! Please report this issue to ExampleCorp");
                }

                locationService.groupNames.put(index, buildingAdminId);
                locationService.venueBuildingNames.put(index, buildingAdminId);

                building.internalId = index++;

                ArrayList<MITextProperty> tprops = new ArrayList<>();

                tprops.add(new MITextProperty(iCurrLang, "name", buildingAdminId));

                EnumSet<MILocationStatus> status = EnumSet.of(MILocationStatus.ACTIVE);

                locationService.groups.add(new MIGroup(building.internalId, lAliases, tprops, status));
            }

            if (locationService.terminated.get()) {
                return;
            }

            for (int i = 0; i < numberOfCategories; i++) {
                Category category = categoryList.get(i);

                String categoryName = category.getKey();
                String categoryDisplayName = category.getValue();

                if (categoryDisplayName == null) {
                    throw new QuadaRixException("Category value is null, when it shouldn't be! Please report this issue to ExampleCorp");
                }

                // Categories store their key as the group name but their value as the display
                // text. They have no aliases and no venue or building name.
                locationService.groupNames.put(index, categoryName);

                category.internalId = index++;

                ArrayList<MITextProperty> tprops = new ArrayList<>();

                tprops.add(new MITextProperty(iCurrLang, "name", categoryDisplayName));

                EnumSet<MILocationStatus> status = EnumSet.of(MILocationStatus.ACTIVE);

                locationService.groups.add(new MIGroup(category.internalId, new ArrayList<>(0), tprops, status));
            }

            if (locationService.terminated.get()) {
                return;
            }

            locationService.locationEngine.setGroups(locationService.groups);
        });
    }

    /**
     * Register a callback to be called when synchronization with the QuadaRix server is complete.
     *
     * @param syncCompleteListener An OnSyncDataReadyListener.
     */
    public synchronized void addSyncListener(final OnSyncDataReadyListener syncCompleteListener) {

        // Remove-then-add keeps each listener at most once and moves it to the end.
        if (syncListeners == null) {
            syncListeners = new ArrayList<>(2);
        }

        // Ensure that there's only one reference to the listener in the list
        syncListeners.remove(syncCompleteListener);

        // Add the item
        syncListeners.add(syncCompleteListener);
    }

    private void setLocationServiceKey(String apiKey) {

        if (apiKey == null) {
            return;
        }
        if (locationService != null) {
            locationService.setApiKey(apiKey);
        }
    }

    /**
     * Add a state observer.
     *
     * @param stateListener State observer to add.
     */
    private synchronized void addStateListener(final OnInternalStateChangedListener stateListener) {
        if (stateListeners == null) {
            stateListeners = new ArrayList<>(2);
        }
        stateListeners.remove(stateListener);
        stateListeners.add(stateListener);
    }

    /**
     * Remove a state observer.
     *
     * @param stateListener State observer to remove.
     */
    private synchronized void removeStateListener(final OnInternalStateChangedListener stateListener) {

        if (stateListeners == null) {
            return; // nothing to remove
        }

        stateListeners.remove(stateListener);

        // An empty list is dropped to null, which setState treats as having no listeners.
        if (stateListeners.isEmpty()) {
            stateListeners = null;
        }
    }

    private void initDataSetMaps() {
        solutions = new HashMap<>(1);
        appConfigs = new HashMap<>(1);
        venueCollections = new HashMap<>(1);
        buildingCollections = new HashMap<>(1);
        categoryCollections = new HashMap<>(1);
        userRoleLists = new HashMap<>(1);
        graphCollections = new HashMap<>(1);
        dataSets = new HashMap<>(1);
        // Default query and filter
        defaultQuery = new MPQuery.Builder().build();
        defaultFilter = new MPFilter.Builder()
                .setMapExtend(new MapExtend(new LatLng(0.0, 0.0), new LatLng(0.0, 0.0)))
                .setFloorIndex(0)
                .build();
    }

    /**
     * Listeners registered before initialize are dropped here.
     */
    private void clearListeners() {
        clearSyncListeners();
        clearLocationsListeners();
        clearPositionListeners();
        clearApiKeyErrorListener();
    }

    /**
     * Reuses the cache already managed for this key, or else adds one with BASIC scope. If the
     * context is gone no cache is set, and handleSyncResult then records an UNKNOWN_ERROR.
     */
    private void setupDataSetCache(String apiKey) {
        Context appContext = QuadaRix.getApplicationContext();
        if (appContext == null) {
            return;
        }
        MPDataSetCacheManager.initialize(appContext);
        MPDataSetCacheManager cacheManager = MPDataSetCacheManager.getInstance();
        MPDataSetCache existingCache = cacheManager.getDataSetByID(apiKey);
        if (existingCache != null) {
            this.dataSetCache = existingCache;
            return;
        }
        this.dataSetCache = cacheManager.addDataSetWithCachingScope(apiKey, MPDataSetCacheScope.BASIC);
    }

    private void initLoaders() {
        locationService = LocationService.getInstance();
        appConfigLoader = new AppConfigLoader();
        solutionLoader = new SolutionLoader();
        venueLoader = new VenueLoader();
        buildingLoader = new BuildingLoader();
        categoryLoader = new CategoryLoader();
        userRoleLoader = new UserRoleLoader();
        graphLoader = new GraphLoader();
        routeLoader = new RoutingDataLoader();
        dataSetLoader = new DataSetLoader();
    }

    /**
     * Synchronized, and skipped once terminating. The solution is fetched first, and its result
     * starts the remaining fetches in handleSyncResult.
     */
    private synchronized void beginSynchronizing() {

        if (isTerminating()) {
            return;
        }

        // This state is reset later on, when the synchronize content has completed
        setState(STATE_DATA_SYNCHRONIZING, false);
        final List<MIError> errorResults = new ArrayList<>(2);

        fetchSolution(error -> handleSyncResult(errorResults, null, error));
    }

    private void fetchGraphsInternal(OnResultReadyListener errorResultResultReadyListener) {
        // Change state to indicate http request is ongoing
        setState(STATE_FETCHING_GATEWAY, true);

        if (!MPConnectivityUtils.isOnline()) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(TAG, "Device is offline - skipping gateway resolving");
            }

            errorResultResultReadyListener.onResultReady(null);
            return;
        }

        GatewayClient.resolve(getAPIKey(), errorResultResultReadyListener);
    }

    /**
     * The result is delivered on the main thread when the request came from it, and otherwise on a
     * worker thread.
     */
    private void setLocationSourcesInternal(boolean onMain, final MPLocationSource[] locationSources, OnResultReadyListener listener) {
        registerLocationSources(locationSources, (isReady) -> {
            if (listener != null) {
                if (onMain) {
                    TaskDispatcher.runOnMainThread(() -> listener.onResultReady(isReady));
                    return;
                }
                TaskDispatcher.runOnWorkerThread(() -> listener.onResultReady(isReady));
            }
        });
    }

    /**
     * The observer is created once and reused. Without a location service, the listener gets error
     * 1040 at once on the caller's thread.
     */
    private void registerLocationSources(MPLocationSource[] locationSources, OnResultReadyListener listener) {
        if (locationService != null) {
            if (locationsObserver == null) {
                locationsObserver = new MPLocationsObserver() {
                    @Override
                    public final void onLocationsDeleted(List<MPLocation> list, MPLocationSource source) {
                        if (list != null) {
                            QuadaRix.this.notifyLocationsDeleted(list, source.getSourceId());
                        }
                    }

                    @Override
                    public final void onLocationsUpdated(List<MPLocation> list, MPLocationSource source) {
                        if (list != null) {
                            QuadaRix.this.notifyLocationsUpdated(list, source.getSourceId());
                        }
                    }

                    @Override
                    public final void onStatusChanged(MPLocationSourceStatus status, MPLocationSource source) {
                        TaskDispatcher.runOnWorkerThread(() -> {
                            QuadaRix.this.notifyStatusChanged(status, source.getSourceId());
                            // Only AVAILABLE and UNAVAILABLE reach the listener. This happens
                            // again on every such status change of any source, besides the result
                            // from setupLocationSources.
                            if (status == MPLocationSourceStatus.AVAILABLE && listener != null) {
                                listener.onResultReady(null);
                                return;
                            }
                            if (status == MPLocationSourceStatus.UNAVAILABLE && listener != null) {
                                listener.onResultReady(new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR));
                            }
                        });
                    }
                };
            }
            TaskDispatcher.runOnDataThread(() -> setupLocationSources(locationSources, listener));
            return;
        }
        listener.onResultReady(new MIError(1040));
    }

    private void handleSyncResult(List<MIError> errors, Venue activeVenue, MIError currentError) {

        if (currentError != null) {
            errors.add(currentError);
        }

        LanguageManager.getInstance().applyLanguage();

        // One count for each of the eight tasks below: app config, venues, buildings, categories,
        // user roles, graphs, routing data and the data set cache sync. dataSetLoader is not
        // counted and does not hold up the wait.
        final CountDownLatch latch = new CountDownLatch(8);

        fetchAppConfig(error -> {
            countDownWithError(latch, error, errors);
            if (error == null) {
                // The server's logging config replaces whatever disableEventLogging set earlier.
                LoggingConfig loggingConfig = appConfigLoader.getData().mLoggingConfig;
                AnalyticsManager.getInstance().setLoggingConfig(loggingConfig);
            }
        });

        fetchVenues(error -> countDownWithError(latch, error, errors));

        fetchBuildings(error -> countDownWithError(latch, error, errors));

        fetchCategories(error -> countDownWithError(latch, error, errors));

        fetchUserRoles(error -> countDownWithError(latch, error, errors));

        fetchGraphs(error -> countDownWithError(latch, error, errors));

        OnResultReadyListener fetchRoutesConfigurationListener =
                (error -> countDownWithError(latch, error, errors));
        routeLoader.load((routingData, error) -> {
            if (error == null) {
                // A null result means the loader served its stored copy. That copy only replaces
                // routing data the provider already has when the data came fresh from the network.
                boolean fetchedFromDisk = routingData == null;
                if (routingData == null) {
                    routingData = routeLoader.getData();
                }
                if ((!fetchedFromDisk || !MPRoutingProvider.hasRoutingData()) && routingData != null) {
                    MPRoutingProvider.setRoutingData(routingData);
                }
            }
            fetchRoutesConfigurationListener.onResultReady(error);
        });

        OnResultReadyListener finishSynchronizeListener = (error -> countDownWithError(latch, error, errors));

        MPDataSetCache currentCache = this.dataSetCache;
        if (currentCache != null) {
            currentCache.getSyncHelper().synchronize(null, () -> finishSynchronizeListener.onResultReady(null));
        } else {
            finishSynchronizeListener.onResultReady(new MIError(MIErrorEnum.UNKNOWN_ERROR, "Current dataset cache was unexpected null!"));
        }

        // dataSetLoaded becomes true even when the load failed, so getDataSet then stops warning.
        OnResultReadyListener dataSetReadyListener = (error -> dataSetLoaded = true);
        // Data sets are stored under the API key alone, not the language. A null result keeps an
        // existing entry, or else falls back to the loader's cached data.
        dataSetLoader.load((dataSet, error) -> {
            if (error == null) {
                String key = QuadaRix.getApiKeyOrThrow();
                if (dataSet != null) {
                    this.dataSets.put(key, dataSet);
                } else if (this.dataSets.get(key) == null) {
                    DataSet cachedDataSet = this.dataSetLoader.getData();
                    if (cachedDataSet != null) {
                        this.dataSets.put(key, cachedDataSet);
                    }
                }
            }
            if (dataSetReadyListener != null) {
                dataSetReadyListener.onResultReady(error);
            }
        });

        // Errors already recorded at this point send the sync to the retry path without awaiting
        // the latch. This includes a failed solution fetch passed in as currentError.
        if (!errors.isEmpty()) {
            retrySynchronize(activeVenue, errors);
            return;
        }
        LatchUtils.await(latch);
        completeSynchronize(errors, activeVenue);
    }

    /**
     * Counts down on every result, error or not, so the latch always reaches zero once each task
     * has answered.
     */
    private static void countDownWithError(CountDownLatch latch, MIError iErrorResult, List<MIError> errors) {
        if (iErrorResult != null) {
            errors.add(iErrorResult);
        }
        latch.countDown();
    }

    private void completeSynchronize(final List<MIError> errors, final Venue activeVenue) {

        // A non-empty error list goes back to the retry path instead of finishing.
        if (errors != null && !errors.isEmpty()) {
            retrySynchronize(activeVenue, errors);
            return;
        }

        if (pendingSyncListener != null) {
            TaskDispatcher.runOnWorkerThread(() -> {
                pendingSyncListener.onSyncReady(null);
                pendingSyncListener = null;
            });
        }

        if (activeVenue != null && QuadaRix.getVenues() != null) {
            QuadaRix.getVenues().selectVenue(activeVenue.getId());
        }

        // Apply Venues to the LocationService
        applyVenuesToLocationService();

        initLocationService(error -> {
            MIError resultError = error;
            // Merges the sync errors with the location service result. A location error alone is
            // passed through as is. Any sync errors are wrapped in code 1000 with the location
            // error appended. For example, two sync errors and one location error give
            // MIError(1000) holding three errors.
            if ((errors != null && !errors.isEmpty()) || error != null) {
                if ((errors == null || !errors.isEmpty()) && (errors != null || error == null)) {
                    if (error == null) {
                        resultError = new MIError(1000, errors);
                    } else {
                        List<MIError> tmpErrors = new ArrayList<>(errors);
                        tmpErrors.add(error);
                        resultError = new MIError(1000, tmpErrors);
                    }
                }
            } else {
                resultError = null;
            }
            // The state becomes STATE_DATA_SYNCHRONIZED even when errors were merged above. The
            // errors only travel to the sync listeners.
            setState(STATE_DATA_SYNCHRONIZED, true);
            notifyAppStateChanged();
            notifySyncReady(resultError);
        });
    }

    private void retrySynchronize(final Venue activeVenue, final List<MIError> errors) {
        // One count per original error. Each case below re-fetches one failed loader and collects
        // new failures in retryErrors.
        final CountDownLatch latch = new CountDownLatch(errors.size());
        final List<MIError> errResult = new ArrayList<>(errors);
        final List<MIError> retryErrors = new ArrayList<>(2);
        // Both timeouts are 100000 ms, that is 100 s. setNetworkOptions stores them for the SDK
        // and the gateway client, so they stay in force after the retry ends.
        MPNetworkOptions networkOptions = new MPNetworkOptions.Builder().setConnectionTimeout(100000).setReadTimeout(100000).build();
        setNetworkOptions(networkOptions); //Retry with a very high timeout
        for (final MIError error : errResult) {
            switch (error.code) {
                case 1003: { // App config failed
                    fetchAppConfig(iErrorResult -> countDownWithError(latch, iErrorResult, retryErrors));
                } break;
                case 1007: { // Venues failed
                    fetchVenues(iErrorResult -> countDownWithError(latch, iErrorResult, retryErrors));
                } break;
                case 1009: { // Buildings failed
                    fetchBuildings(iErrorResult -> countDownWithError(latch, iErrorResult, retryErrors));
                } break;
                case 1011: { // Categories failed
                    fetchCategories(iErrorResult -> countDownWithError(latch, iErrorResult, retryErrors));
                } break;
                case 1022: { // Graph failed
                    fetchGraphs(iErrorResult -> countDownWithError(latch, iErrorResult, retryErrors));
                } break;
                case 1038: { // User roles failed
                    fetchUserRoles(iErrorResult -> countDownWithError(latch, iErrorResult, retryErrors));
                } break;
                default:
                    latch.countDown();
                    break;
            }
        }
        LatchUtils.await(latch); // We wait until all operations have returned
        completeSynchronize(retryErrors, activeVenue);
    }

    private void continueSynchronize(final int pendingFetchDataTrigger, OnSyncDataReadyListener listener) {
        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "continueSynchronizeContent() state:" + pendingFetchDataTrigger);
        }
        // This notified change is what state listeners and map controls see. beginSynchronizing
        // sets the same state again later without notify, and that second call has no effect.
        setState(STATE_DATA_SYNCHRONIZING, true);

        addSyncListener(listener);

        stateFlags.clear(FLAG_SYNCHRONIZED);
        if (instance.getFirstMapControl() != null) {
            instance.getFirstMapControl().dataManager.setLocations(QuadaRix.getLocations());
            TaskDispatcher.runOnMainThread(QuadaRix::deselectCurrentLocation);
            instance.getFirstMapControl().dataManager.update(null, 2, null);
        }
        instance.refreshLoaders();
        beginSynchronizing();
        // Set after beginSynchronizing, so the data set cache listener in initializeInternal does
        // not start a second synchronization.
        contentSynced = true;

        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "continueSynchronizeContent() done");
        }
    }

    private void initLocationService(OnResultReadyListener listener) {
        // Returns without calling the listener, so the sync never reaches STATE_DATA_SYNCHRONIZED
        // once the context is gone or termination has begun.
        if (getContext() == null || isTerminating()) {
            return;
        }

        if (locationService != null) {

            if (!locationService.hasStarted()) {
                // A null source list registers only the QuadaRix location source.
                registerLocationSources(null, (iErrorResult) -> {
                    TaskDispatcher.runOnWorkerThread(() -> listener.onResultReady(iErrorResult));
                });
            } else {
                TaskDispatcher.runOnDataThread(() -> {
                    // A location service that has already started is restarted on the data thread.
                    // Its result is dropped once termination has begun.
                    this.locationService.start(true, (error) -> {
                        if (isTerminating()) {
                            return;
                        }
                        TaskDispatcher.runOnWorkerThread(() -> listener.onResultReady(error));
                    });
                });
            }

        } else {
            TaskDispatcher.runOnWorkerThread(() -> listener.onResultReady(new MIError(1040)));
        }
    }

    private void fetchUserRoles(final OnResultReadyListener onResultReadyListener) {
        userRoleLoader.load((userRoles, iErrorResult) -> onResultReadyListener.onResultReady(iErrorResult));
    }

    private void fetchGraphs(final OnResultReadyListener onResultReadyListener) {
        graphLoader.load((collection, error) -> {
            if (error == null) {
                boolean fetchedFromDisk = collection == null;
                // A null collection means the stored copy was used. That copy only replaces a
                // graph collection the provider already has when it came fresh from the network.
                if (collection == null) {
                    collection = graphLoader.getData();
                }
                if (!fetchedFromDisk || !MPRoutingProvider.hasGraphCollection()) {
                    if (collection != null) {
                        MPRoutingProvider.setGraphCollection(collection);
                    } else {
                        dbglog.isDeveloperMode();
                    }
                }
            }
            onResultReadyListener.onResultReady(error);
        });
    }

    private void fetchSolution(final OnResultReadyListener onResultReadyListener) {
        solutionLoader.load((solution, iErrorResult) -> onResultReadyListener.onResultReady(iErrorResult));
    }

    private void fetchAppConfig(final OnResultReadyListener onResultReadyListener) {
        appConfigLoader.load((appConfig, iErrorResult) -> onResultReadyListener.onResultReady(iErrorResult));
    }

    private void fetchVenues(final OnResultReadyListener onResultReadyListener) {
        venueLoader.load((venues, iErrorResult) -> onResultReadyListener.onResultReady(iErrorResult));
    }

    private void fetchBuildings(final OnResultReadyListener onResultReadyListener) {
        buildingLoader.load((buildings, iErrorResult) -> onResultReadyListener.onResultReady(iErrorResult));
    }

    private void fetchCategories(final OnResultReadyListener onResultReadyListener) {
        categoryLoader.load((categories, iErrorResult) -> onResultReadyListener.onResultReady(iErrorResult));
    }

    public static ResourceHelper getResourceHelper() {
        return instance.resourceHelper;
    }

    /**
     * Gets the current global GoogleApi Key
     *
     * @return GoogleApi Key
     */
    public static String getGoogleAPIKey() {
        return !Preconditions.isSdkInitialized()
                ? ""
                : instance.googleApiKey;
    }

    /**
     * Sets the global GoogleApi Key.
     */
    public static void setGoogleAPIKey(String googleAPIKey) {
        if (!Preconditions.isSdkInitialized()) {
            return;
        }
        instance.googleApiKey = googleAPIKey;
    }

    /**
     * Retrieves the authentication token
     * @return Returns the authentication token if token has been set otherwise null
     */
    public static String getAuthToken() {
        return QuadaRix.authToken;
    }

    /**
     * Sets the authentication token used when querying the platform.
     * Null or empty tokens are ignored.
     * @param authToken string with the authentication token
     */
    public static void setAuthToken(String authToken) {
        // Null or empty tokens are ignored, so a token cannot be cleared through this method.
        if (authToken == null || authToken.isEmpty())
            return;
        QuadaRix.authToken = authToken;
    }

    /**
     * Sets the network configuration for the SDK. This will affect networking operations to QuadaRix platform.
     *
     * @param networkOptions MPNetworkOptions object containing the network configuration requested
     */
    public static void setNetworkOptions(MPNetworkOptions networkOptions) {
        // The options are also passed on to the gateway client, which resolves keys and tokens.
        QuadaRix.networkOptions = networkOptions;
        GatewayClient.setNetworkOptions(networkOptions);
    }

    /**
     * Retrieves the authentication details for the given authentication token.
     * The listener receives <code>null</code> if the details couldn't be retrieved.
     */
    public static void getAuthenticationDetails(String authToken, OnAuthDetailsReadyListener listener) {

        // The listener must not be null. On any gateway error it receives null.
        GatewayClient.resolve(authToken, (iErrorResult) -> {
            if (iErrorResult == null) {
                AuthTokenInfo authTokenDetails = GatewayClient.getAuthTokenInfo();
                MPAuthDetails details = new MPAuthDetails();
                details.authClients = authTokenDetails.clients;
                details.authIssuer = authTokenDetails.issuer;
                details.authScope = authTokenDetails.scope;
                listener.onAuthDetailsReady(details);
            } else {
                listener.onAuthDetailsReady(null);
            }
        });
    }

    // API key validation status listener
    public interface OnAPIKeyErrorListener {
        /**
         * Callback triggered when there is a suspected error with the API key
         */
        void onAPIKeyError();
    }

    // The bodies of lambdas above, under the names the SDK's compiled lambda classes call them by
    static void $r8$lambda$j6ZxtwgN4E8N8nF3_1UOke_PiMs(QuadaRix quadaRix, boolean isSuccessfull, MIError error) {
        quadaRix.onGatewayResolved(isSuccessfull, error);
    }

    static void $r8$lambda$JOM6dJe2ba1XgHFt_w7rPmFEucE(QuadaRix quadaRix, List<MIError> errors, Venue activeVenue, MIError error) {
        quadaRix.handleSyncResult(errors, activeVenue, error);
    }

    static void $r8$lambda$2j_43hyQnUHmDb5Hm0B_d1havE4(QuadaRix quadaRix, CountDownLatch latch, List<MIError> errors, MIError error) {
        countDownWithError(latch, error, errors);
    }

    static void $r8$lambda$cFL8arNJYILamuJj6zpXqnquiYc(QuadaRix quadaRix) {
        quadaRix.pendingSyncListener.onSyncReady(null);
        quadaRix.pendingSyncListener = null;
    }

    static void $r8$lambda$RxIiB6Q3nyJacSgC8Cn1ggNtIYg(OnResultReadyListener finishSynchronizeListener) {
        finishSynchronizeListener.onResultReady(null);
    }
}
