/*
 * Runs one shared framework instance that opens a password-keyed SQLCipher database, then drives
 * automatic and explicit server syncs, phone authorization and Bluetooth open requests on lock
 * sessions. initFramework must succeed before the other calls. It opens the database into the
 * static DatabaseHolder.instance, which many methods here cast to SettingsStore for settings,
 * counts and queries, and it then creates TRServer.instance and sharedInstance. At most one sync
 * is held at a time in the syncRequest field, which the completion delegate clears, and
 * deliverResult hands results to delegates on the main looper. resetSharedFramework tears this
 * down, and refuses while an authorization, a sync or a device session is active.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

public final class TRFramework {
    /**
     * Set only by initFramework and cleared by resetSharedFramework. A null value means the
     * framework is not initialized, which sharedDataStore, logEvent and isFeatureSupported check
     * before use.
     */
    public static TRFramework sharedInstance;

    /**
     * Non-null while a sync started by requestSyncWithServer is running. A second request fails
     * with TRFrameworkErrorSyncActive, and resetSharedFramework refuses to run while it is set.
     */
    public TRSyncRequest syncRequest;
    /**
     * True from the start of authorize until its server call returns. It is read and written under
     * this object's lock, and resetSharedFramework refuses to run while it is true.
     */
    public boolean authorizing;

    /**
     * Added to the lifecycle observer in the constructor and removed in resetSharedFramework. Any
     * app state change starts an auto sync check, and idle mode changes are ignored.
     */
    public TRAppLifecycleObserver.Listener lifecycleListener = new TRAppLifecycleObserver.Listener() {
        @Override
        public final void onAppStateChanged(AppState state) { TRFramework.this.triggerAutoSync("TRSyncTriggerAppDidBecomeActive"); }
        @Override
        public final void onIdleModeChanged() {}
    };

    public final Context appContext;
    public final TRDeviceScanner deviceRegistry;
    public final DataStore dataStore;

    /**
     * Replaces the global lifecycle observer, then builds one Bluetooth state receiver that both
     * the power manager and the device scanner are given, so both follow the same adapter state.
     */
    public TRFramework(Context context) {
        appContext = context.getApplicationContext();
        TRAppLifecycleObserver.instance = new TRAppLifecycleObserver(context);

        BluetoothStateReceiver stateMonitor = new BluetoothStateReceiver(context);
        // This class keeps no reference to the power manager.
        new UUBluetoothPowerManager(context, stateMonitor);
        deviceRegistry = new TRDeviceScanner(context, stateMonitor);
        dataStore = new DataStore(context);
        TRAppLifecycleObserver.Listener listener = this.lifecycleListener;
        TRAppLifecycleObserver observer = TRAppLifecycleObserver.instance;
        // The listener list is changed under the observer's lock, the same lock
        // resetSharedFramework takes when it removes this listener.
        if (observer != null) {
            synchronized (observer) {
                observer.listeners.add(listener);
            }
        }
    }

    /**
     * Derives a key from the password, Base64-encodes it as the SQLCipher passphrase and opens the
     * database through DatabaseOpenHelper. It returns null on success, after publishing the holder
     * and context globally, or a TRError otherwise.
     */
    public static TRError openEncryptedDatabase(Context context, String userPassword) {
        byte[] encryptionKey = CryptoUtils.deriveCbcMacKey(context, userPassword);
        TRError openError = null;
        // A null key cannot open anything, so this fails early with the generic Undefined error
        // rather than the incorrect-password code.
        if (encryptionKey == null) {
            TRError keyError = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, null);
            keyError.message = "Unable to create database encryption key";
            return keyError;
        }

        String cipherKey = Base64.encodeToString(encryptionKey, Base64.DEFAULT);
        // Both a null database and any exception while opening are reported with this
        // incorrect-password code.
        TRFrameworkError passwordError = TRFrameworkError.TRFrameworkErrorInitFailureIncorrectPassword;

        try {
            SQLiteDatabase.loadLibs(context);
            // A fresh SettingsStore is created reflectively and cast to its DatabaseHolder base.
            // It becomes the global instance only after the database has opened.
            DatabaseHolder holder = (DatabaseHolder) SettingsStore.class.newInstance();
            SQLiteDatabase database = new DatabaseOpenHelper(context, holder).getWritableDatabase(cipherKey);
            if (database != null) {
                DatabaseHolder.appContext = context;
                DatabaseHolder.instance = holder;
                holder.database = database;
            } else {
                openError = new TRError(passwordError, null, null, null, null);
            }
        } catch (Exception e) {
            // On failure the static holder and context are cleared, so no holder without a
            // database stays published.
            DatabaseHolder.appContext = null;
            DatabaseHolder.instance = null;
            openError = new TRError(passwordError, null, null, e, null);
        }
        return openError;
    }

    public static DataStore sharedDataStore() {
        TRFramework framework = sharedInstance;
        if (framework != null) {
            return framework.dataStore;
        }
        return null;
    }

    /**
     * Synchronized on the class, so two concurrent calls cannot both pass the null check and
     * create two instances. The database must be opened before TRServer and TRFramework are built,
     * because triggerAutoSync reads its settings from DatabaseHolder.instance.
     */
    public static synchronized TRError initFramework(Context context, String userPassword) {
        if (sharedInstance != null) {
            return TRError.invalidApiCall("initFramework", "Framework already initialized.");
        }

        // Only null is rejected here.
        if (userPassword == null) {
            return TRError.invalidParam("userPassword", "User password must not be nil");
        }

        TRError dbError = openEncryptedDatabase(context, userPassword);
        if (dbError != null) {
            return dbError;
        }
        TRServer.instance = new TRServer(context);
        (sharedInstance = new TRFramework(context)).triggerAutoSync("TRSyncTriggerAfterFrameworkInit");
        // Builds a log line with the adapter state. A missing manager, a missing adapter or any
        // exception while reading the state is passed on as null for describeState to render.
        StringBuilder builder = new StringBuilder().append("Bluetooth state: ");
        Context frameworkContext = sharedInstance.appContext;
        Integer bluetoothState;
        try {
            BluetoothManager manager = (BluetoothManager) frameworkContext.getSystemService("bluetooth");
            if (manager != null) {
                BluetoothAdapter adapter = manager.getAdapter();
                if (adapter != null) {
                    bluetoothState = adapter.getState();
                } else {
                    bluetoothState = null;
                }
            } else {
                bluetoothState = null;
            }
        } catch (Exception e) {
            bluetoothState = null;
        }
        builder.append(BluetoothStateReceiver.describeState(bluetoothState));
        // logEvent writes only when sharedInstance is set, so this call has to come after the
        // assignment above.
        logEvent(TRFramework.class, "initFramework", builder.toString());
        return null;
    }

    /**
     * Refuses while an authorization, a sync or any device-bound BLE session is active, then
     * closes and deletes the database and clears the shared state. It also works when no framework
     * was initialized, and then only the database cleanup runs.
     */
    public static TRError resetSharedFramework(Context context) {
        TRFramework framework = sharedInstance;
        if (framework != null) {
            boolean authOngoing;
            synchronized (framework) {
                authOngoing = framework.authorizing;
            }
            if (authOngoing) {
                return TRError.invalidApiCall("resetSharedFramework", "Authorization in progress");
            }
            if (framework.syncRequest != null) {
                return new TRError(TRFrameworkError.TRFrameworkErrorSyncActive, null, null);
            }
            // Only sessions that still report a device are counted. Sessions without a device do
            // not block the reset.
            ArrayList<BleSession> activeSessions = BleSession.getSessions();
            ArrayList<TRDevice> matchedDevices = new ArrayList<>();
            for (BleSession session : activeSessions) {
                if (session.getDevice() != null) {
                    matchedDevices.add(session.getDevice());
                }
            }
            if (matchedDevices.size() > 0) {
                return new TRError(TRFrameworkError.TRFrameworkErrorDeviceActive, null, null);
            }
        }

        try {
            // The holder may already be null if the database was never opened.
            DatabaseHolder lastStore = DatabaseHolder.instance;
            if (lastStore != null) {
                SQLiteDatabase db = lastStore.database;
                if (db != null) {
                    try {
                        db.close();
                    } catch (Exception e) {
                        // closing is best effort, the database is deleted below
                    }
                }
            }
        } catch (Exception e) {
            // closing is best effort, the database is deleted below
        }

        // Clears stored data through a fresh SettingsStore and then removes the database file.
        // Either failure becomes the returned error, while the finally block clears the statics in
        // every case.
        TRError cleanupError = null;
        try {
            ((DatabaseHolder) SettingsStore.class.newInstance()).clearData();
            context.deleteDatabase("trframework_db");
        } catch (Exception e) {
            cleanupError = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, null, e, null);
        } finally {
            DatabaseHolder.appContext = null;
            DatabaseHolder.instance = null;
        }

        if (framework != null) {
            TRAppLifecycleObserver observer = TRAppLifecycleObserver.instance;
            if (observer != null) {
                synchronized (observer) {
                    observer.listeners.remove(framework.lifecycleListener);
                }
            }
        }
        // Cleared only here, so a reset refused above leaves the framework usable.
        sharedInstance = null;
        return cleanupError;
    }

    /**
     * Builds a CommTask whose timeouts and retry counts come from stored settings, with these
     * defaults: 60000 ms for comm setup, 10000 ms to connect, 5 connect attempts, a 500 ms
     * post-connect sleep and an invalid-frame ack limit of 2. DatabaseHolder.instance must be
     * open.
     */
    public final CommTask createCommTask() {
        CommTask task = new CommTask(appContext);
        task.commSetupTimeout = ((SettingsStore) DatabaseHolder.instance).getLong("broker_comm_setup_timeout", 60000L);
        task.connectTimeout = ((SettingsStore) DatabaseHolder.instance).getLong("broker_connect_timeout", 10000L);
        task.connectAttempts = ((SettingsStore) DatabaseHolder.instance).getInt("broker_connect_attempts", 5);
        task.cancelHandler = null;
        task.postConnectSleep = ((SettingsStore) DatabaseHolder.instance).getInt("btle_post_connect_sleep", 500);
        task.invalidFrameAckLimit = ((SettingsStore) DatabaseHolder.instance).getInt("invalid_frame_ack_limit", 2);
        return task;
    }

    /**
     * True only when at least one tr_cookie row of type 1 exists and the current time lies inside
     * the access window of the first such row ordered by number, with both bounds inclusive. For
     * example, with accessStart 1000 and accessEnd 5000, now = 5000 gives true and now = 5001
     * gives false.
     */
    public final boolean isLocalDeviceUpToDate() {
        DatabaseHolder holder = (SettingsStore) DatabaseHolder.instance;
        String countQuery = String.format(Locale.US, "SELECT COUNT(*) FROM %s WHERE %s = %d;", "tr_cookie", "type", 1);
        boolean hasCredentials;
        // The count runs under the holder's lock, the same lock triggerAutoSync takes for its own
        // count.
        synchronized (holder) {
            Cursor cursor = null;
            int count = -1;
            try {
                SQLiteDatabase database = holder.database;
                cursor = database.rawQuery(countQuery, null);
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
                // a failed query counts as no credentials
            } finally {
                holder.closeCursor(cursor);
            }
            hasCredentials = count > 0;
        }

        boolean timeWithinBounds = false;
        if (hasCredentials) {
            // Only the first type 1 cookie, ordered by number, decides the result. Later rows are
            // not checked.
            CookieRecord credential = holder.queryFirst(
                    CookieRecord.class,
                    String.format(Locale.US, "%s = ?", "type"),
                    new String[]{String.valueOf(1)},
                    "number");

            if (credential != null) {
                long accessStart = credential.accessStart;
                long accessEnd = credential.accessEnd;
                long timeNow = System.currentTimeMillis();
                DateUtils2.toIsoStringFromMillis(accessStart);
                DateUtils2.toIsoStringFromMillis(accessEnd);
                DateUtils2.toIsoStringFromMillis(timeNow);
                timeWithinBounds = (timeNow >= accessStart && timeNow <= accessEnd);
            }
        }

        return timeWithinBounds;
    }

    /**
     * Authorizes this phone with the verification code the hotel's server issued: the lock server answers with the
     * authorization, and a full sync then brings its credentials. The delegate hears the outcome.
     */
    public final void authorize(final String verificationCode, final TRErrorDelegate delegate) {
        // Set under the lock before the async work starts, so resetSharedFramework sees the
        // authorization as in progress at once.
        synchronized (this) {
            authorizing = true;
        }
        final TRServer server = TRServer.getInstance();
        server.runAsync(new Runnable() {
            @Override
            public final void run() {
                TRError error = server.authorize(verificationCode);
                // Cleared before any result is reported, so a delegate that resets the framework
                // after a failure is not refused.
                synchronized (TRFramework.this) {
                    authorizing = false;
                }
                if (error != null) {
                    deliverResult(error, delegate);
                    return;
                }
                final TRSyncRequest sync = new TRSyncRequest(TRSyncType.TRSyncTypeFull);
                sync.callback = delegate;
                // requestSyncWithServer is posted to the main looper instead of being called on
                // the server worker. The delegate then receives the sync result, not the
                // authorization result.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        requestSyncWithServer(sync);
                    }
                });
            }
        });
    }

    /**
     * Needs an open database. True when the settings store counts at least one authorization.
     */
    public final boolean hasAuthorization() {
        return ((SettingsStore) DatabaseHolder.instance).countAuthorizations() > 0;
    }

    public final void removeAuthorizations(TRErrorDelegate delegate) {
        // The work runs on an AsyncTask, and the delegate is passed as the task parameter.
        new TRFramework$RemoveAuthorizationsTask(this).execute(new TRErrorDelegate[]{delegate});
    }

    /**
     * Starts an ObtainKey open request on the device's BLE session. It fails through the callback
     * if the device has no scanned peripheral, if an authenticating or authenticated session for
     * the same peripheral holds a different auth cookie, or if a connect was already initialized.
     * Otherwise it prepares the session and, depending on the connection state, executes directly,
     * opens a new connection or resumes the state handler.
     */
    public final void requestOpen(TRDevice device, String hardwareId, boolean forceCredential, TRDeviceActionDelegate delegate) {
        deviceRegistry.pauseDiscovery();
        CommTask commAgent = createCommTask();
        TRFramework$OpenRequestCallback openCallback = new TRFramework$OpenRequestCallback(this, forceCredential, hardwareId, delegate);
        SessionOperation operation = SessionOperation.ObtainKey;
        RequestType requestType = RequestType.RequestOpen;

        SessionCancelToken openRequest = new SessionCancelToken();
        DeviceCallbackHolder callback3 = new DeviceCallbackHolder(openCallback, device);

        ConnectionState currentLevel = ConnectionState.Authenticated;
        AdvertisementPeripheral peripheral = device.peripheral;
        if (peripheral == null) {
            BleSession.failCallback(callback3, TRError.invalidParam("device", "Must obtain device object from scanning."));
            return;
        }

        // obtain returns the session for this peripheral, so a session that an earlier request set
        // up is reused.
        BleSession session = BleSession.obtain(peripheral);
        ConnectionState sessionState = session.connectionState;
        // A live session may serve only a device with the same cookie bytes. Arrays.equals treats
        // two null cookies as equal, so two devices that both lack a cookie still match.
        if (sessionState == ConnectionState.Authenticating || sessionState == currentLevel) {
            TRDevice sessionDevice = session.getDevice();
            byte[] deviceCookie = null;
            CookieRecord reference1;
            byte[] sessionCookie;
            if (sessionDevice != null && (reference1 = sessionDevice.cookieRecord) != null) {
                sessionCookie = reference1.data;
            } else {
                sessionCookie = null;
            }
            CookieRecord reference2 = device.cookieRecord;
            if (reference2 != null) {
                deviceCookie = reference2.data;
            }
            if (!Arrays.equals(sessionCookie, deviceCookie)) {
                long recordedId1 = session.getDevice() != null ? session.getDevice().permissionId.longValue() : -1L;

                String.format(Locale.US, "Another session is active with a different auth cookie, terminating session, \nsession auth cookie: %s,\n device auth cookie: %s,\nsession permission id: %d\n device permission id: %d", AddressFormatter.format(sessionCookie), AddressFormatter.format(deviceCookie), Long.valueOf(recordedId1), device.permissionId);
                BleSession.failCallback(callback3, TRError.fromErrorCode(0x00009A27));
                return;
            }
        }

        // connectInitialized marks a session that a request has already claimed. It is set just
        // below, so a second open request on the same session fails here.
        if (session.connectInitialized) {
            BleSession.failCallback(callback3, TRError.fromErrorCode(0x00009A28));
            return;
        }

        session.connectInitialized = true;
        commAgent.operation = operation;
        CommandSequencer sequencer = session.sequencer;
        if (sequencer != null) {
            sequencer.operation = operation;
        }
        commAgent.device = device;
        commAgent.requestType = requestType;
        commAgent.hardwareId = hardwareId;
        // The command queue is reset before the handlers are installed, so no commands from an
        // earlier request remain.
        session.commandQueue.reset();

        // The state handler, completion monitor and error observer replace any left by a previous
        // request and carry this request's device and callback.
        session.sessionStateHolder = new OpenRequestStateHandler(hardwareId, device);
        session.blockingMonitor = new SessionCompletionMonitor(openRequest);
        session.pauseSignal = new SessionErrorObserver(device, callback3);

        session.ensureTransferQueue();
        // The agent records the state code at the moment of the request, before any branch below
        // acts on the session.
        commAgent.connectionStateCode = session.connectionState.code;

        ConnectionState connectionState = session.connectionState;
        // Authenticated reuses the link: the transport timeout is restarted and the ObtainKey
        // execute step is sent directly. Disconnected opens a full session with the comm agent,
        // and Connected lets the state handler continue. Authenticating and any other state take
        // no branch here.
        if (connectionState == currentLevel) {
            CommandSequencer activeSequencer = session.sequencer;
            activeSequencer.operation = operation;
            activeSequencer.transport.timeoutTimer.restart();
            SessionStepRunner requestRunner = new SessionStepRunner(session);
            SessionMessage message = new SessionMessage(SessionStep.ObtainKeyExecute);
            session.lastConnectedPeripheral = false;
            session.exchangeCommand(message, new SessionCompletion(session, requestRunner));
        } else if (connectionState == ConnectionState.Disconnected) {
            session.openSession(commAgent, false);
        } else if (connectionState == ConnectionState.Connected) {
            session.sessionStateHolder.onSessionStateChanged(session);
        }
    }

    /**
     * Runs at most one sync at a time. It fails with ApiNotInitialized when the settings are not
     * initialized, or with SyncActive while another request is held. Otherwise it stores the
     * request, and the server runs the sync on its worker and reports through syncDelegate, which
     * clears syncRequest, handles credential invalidation and sets endTime before delivering the
     * result.
     */
    public final void requestSyncWithServer(final TRSyncRequest request) {
        request.syncError = null;
        System.currentTimeMillis();

        if (!((SettingsStore) DatabaseHolder.instance).isInitialized()) {
            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized, null, null);
            request.endTime = System.currentTimeMillis();
            deliverResult(error, request.callback);
            return;
        }

        if (syncRequest != null) {
            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorSyncActive, null, null);
            request.endTime = System.currentTimeMillis();
            deliverResult(error, request.callback);
            return;
        }

        System.currentTimeMillis();
        // Set before the async start, so a later call sees an active sync.
        syncRequest = request;

        final TRServer server = TRServer.getInstance();
        TRErrorDelegate syncDelegate = new TRErrorDelegate() {
            @Override
            public final void onComplete(TRError error) {
                // Cleared first, so the caller's callback can start another sync.
                TRFramework.this.syncRequest = null;
                boolean invalidateAuth = request.requiresCredentialReset();

                if (error != null) {
                    TRFrameworkError code = error.frameworkError;
                    // These two errors delete every cookie row except types 0 and 1, and they
                    // force the cache cleanup below.
                    if (code == TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated || code == TRFrameworkError.TRFrameworkErrorSerialNumberDisabled) {
                        DatabaseHolder holder = (SettingsStore) DatabaseHolder.instance;
                        holder.delete("tr_cookie",
                                String.format(Locale.US, "%s NOT IN (?, ?)", "type"),
                                new String[]{String.valueOf(0), String.valueOf(1)});
                        invalidateAuth = true;
                    }
                }

                // Runs only while a discovery request exists. It clears the scanner caches and
                // drops discovered devices that lack either their auth cookie or their system-code
                // cookie, adding their addresses to the scanner's ignore list, then notifies the
                // discovery request if the device list changed.
                if (invalidateAuth) {
                    TRDeviceScanner svc = TRFramework.this.deviceRegistry;
                    try {
                        if (svc.mDiscoveryRequest != null) {
                            svc.mDeviceCookieCache.clear();
                            svc.mSystemCookieCache.clear();
                            UUBluetoothScanner scanner = svc.mScanner;
                            synchronized (scanner) {
                                scanner.ignoredDevices.clear();
                            }
                            svc.mSystemCodeByDevice.clear();
                            // Serials are collected and removed after the loop, because removing
                            // entries during the index walk would shift the valueAt positions.
                            ArrayList<Long> removedSerials = new ArrayList<>();
                            boolean devicesChanged = false;
                            // Drop discovered devices whose credentials are no longer present
                            for (int idx = 0; idx < svc.mDevices.size(); idx++) {
                                TRDevice dev = svc.mDevices.valueAt(idx);
                                if (dev != null && (!svc.hasAuthCookie(dev.getSerialNumberAsLong().longValue(), dev.brokerId)
                                        || !svc.hasSystemCodeCookie(dev.brokerId))) {
                                    removedSerials.add(dev.getSerialNumberAsLong());
                                    UUPeripheral peripheral = dev.peripheral;
                                    if (peripheral != null) {
                                        UUBluetoothScanner ignoreScanner = svc.mScanner;
                                        BluetoothDevice bluetoothDevice = peripheral.bluetoothDevice;
                                        synchronized (ignoreScanner) {
                                            ignoreScanner.ignoredDevices.put(bluetoothDevice.getAddress(), Boolean.TRUE);
                                        }
                                    }
                                    svc.clearIgnoredDevice(dev.name);
                                    devicesChanged = true;
                                }
                            }
                            for (Long ser : removedSerials) {
                                svc.mDevices.remove(ser);
                            }
                            if (devicesChanged) {
                                svc.notifyDevicesDiscovered(svc.mDiscoveryRequest, null);
                            }
                        }
                    } catch (Exception e) {
                        // cache cleanup is best effort
                    }
                    ((SettingsStore) DatabaseHolder.instance).putLong("last_credential_sync_time", System.currentTimeMillis());
                }

                // endTime is set on both the failure and success paths before the callback runs.
                request.endTime = System.currentTimeMillis();
                TRFramework.this.deliverResult(error, request.callback);
            }
        };
        // A new sync session is created for each request before the server task is queued.
        server.syncSession = SyncSession.create();
        server.runAsync(new TRServer$$ExternalSyntheticLambda13(server, syncDelegate, request));
    }

    /**
     * Decides whether to start a full sync. It never syncs when auto sync is off or sync is not
     * configured, and always syncs when the local device is not up to date. Otherwise it skips the
     * sync only when nothing is pending: no tracking rows, at least one authorization, a
     * credential sync within the frequency, no beacon rows and no debug logs in upload state 1.
     */
    public final void triggerAutoSync(String trigger) {
        SettingsStore settings = (SettingsStore) DatabaseHolder.instance;
        boolean shouldSync = true;
        if (settings.getBoolean("auto_sync_enabled", true) && ((SettingsStore) DatabaseHolder.instance).isSyncConfigured()) {
            if (isLocalDeviceUpToDate()) {
                DatabaseHolder holder = (SettingsStore) DatabaseHolder.instance;
                int trackingCount;
                synchronized (holder) {
                    trackingCount = holder.count("tr_tracking", null, null);
                }
                // credential_sync_frequency is in minutes. The default 1440 gives 1440*60*1000 =
                // 86,400,000 ms, so a last credential sync older than one day forces a sync.
                if (trackingCount <= 0 && (((SettingsStore) DatabaseHolder.instance).countAuthorizations() != 0 && (System.currentTimeMillis()
                        - ((SettingsStore) DatabaseHolder.instance).getLong("last_credential_sync_time", 0L)
                        <= ((SettingsStore) DatabaseHolder.instance).getInt("credential_sync_frequency", 1440) * 60 * 1000
                        && ((SettingsStore) DatabaseHolder.instance).count("tr_beacon", null, null) <= 0))) {
                    DatabaseHolder logStore = (SettingsStore) DatabaseHolder.instance;
                    if (logStore.count("tr_debug_log", "upload_state = ?", new String[]{String.valueOf(1)}) <= 0) {
                        shouldSync = false;
                    }
                }
            }
        } else {
            shouldSync = false;
        }

        if (shouldSync) {
            TRSyncRequest autoRequest = new TRSyncRequest(TRSyncType.TRSyncTypeFull);
            // The callback captures the trigger name along with this instance.
            autoRequest.callback = new TRFramework$$ExternalSyntheticLambda1(this, trigger);
            ((SettingsStore) DatabaseHolder.instance).putLong("last_auto_sync_time", System.currentTimeMillis());
            requestSyncWithServer(autoRequest);
        }
    }

    /**
     * Writes a log entry with the class name and context only when sharedInstance is set, so
     * messages logged before initialization are dropped.
     */
    public static void logEvent(Class cls, String ctx, String message, Object... args) {
        Locale locale = Locale.US;
        String.format(locale, message, args);
        if (sharedInstance != null) {
            String formatted = String.format(locale, message, args);
            String lbl = cls.getName();
            ((SettingsStore) DatabaseHolder.instance).addLogEntry(lbl, ctx, 0L, 0L, formatted, null);
        }
    }

    /**
     * Calls the callback at once when already on the main thread. From any other thread it posts
     * itself to the main looper and runs again there. A null callback is ignored.
     */
    public final void deliverResult(final TRError error, final TRErrorDelegate callback) {
        if (callback != null) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    callback.onComplete(error);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            TRFramework.this.deliverResult(error, callback);
                        }
                    });
                }
            } catch (Exception e) {
                // exceptions thrown by the callback are ignored
            }
        }
    }

    /**
     * Support depends on the stored server API version. Both listed features need version 1 or
     * higher, and every other feature, or a framework that is not initialized, reports false.
     */
    public static boolean isFeatureSupported(TRFeature f) {
        boolean isSupported = false;
        if (sharedInstance != null) {
            int serverVersion = ((SettingsStore) DatabaseHolder.instance).getInt("server_api_version", 0);
            switch (f) {
                case TRFeatureSingleStepOperations:
                case TRFeatureEventBatchUpload:
                    if (serverVersion >= 1) {
                        isSupported = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return isSupported;
    }

    /**
     * Counts authorizations on the background thread and hands the count to the delegate on the
     * main thread. When counting fails, the Pair's first element is null.
     */
    public abstract class LongResultTask extends AsyncTask<TRLongDelegate, Void, Pair<Long, TRError>> {
        public TRLongDelegate callback;

        @Override
        public final Pair<Long, TRError> doInBackground(TRLongDelegate... params) {
            // The first parameter becomes the callback, so execute must be given at least one
            // delegate.
            callback = params[0];
            Pair<Long, TRError> result;
            try {
                int count = ((SettingsStore) DatabaseHolder.instance).countAuthorizations();
                result = new Pair<>((long) count, null);
            } catch (Exception e) {
                TRError error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e, null);
                result = new Pair<>(null, error);
            }
            return result;
        }

        @Override
        public final void onPostExecute(Pair<Long, TRError> result) {
            // The delegate receives only the count, which is null when counting failed or no
            // result was produced.
            if (result != null) {
                Long first = result.first;
                TRLongDelegate delegate = this.callback;
                if (delegate != null) {
                    try {
                        delegate.onComplete(first);
                    } catch (Exception e) {
                        // exceptions thrown by the callback are ignored
                    }
                }
            } else {
                TRLongDelegate delegate = this.callback;
                if (delegate != null) {
                    try {
                        delegate.onComplete(null);
                    } catch (Exception e) {
                        // exceptions thrown by the callback are ignored
                    }
                }
            }
        }
    }

    /**
     * Runs the subclass's runTask on the background thread, turns any exception into an Undefined
     * error, and delivers the result through deliverResult on the main thread.
     */
    public abstract class ErrorResultTask extends AsyncTask<TRErrorDelegate, Void, TRError> {
        public TRErrorDelegate callback;

        @Override
        public final TRError doInBackground(TRErrorDelegate... params) {
            callback = params[0];
            TRError error = null;
            try {
                runTask();
            } catch (Exception e) {
                error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e, null);
            }
            return error;
        }

        @Override
        public final void onPostExecute(TRError result) {
            TRFramework.this.deliverResult(result, callback);
        }

        public abstract void runTask();
    }

    /**
     * Receives a count, or null when it could not be obtained.
     */
    public interface TRLongDelegate {
        void onComplete(Long result);
    }

    /**
     * Receives null on success, or the error that ended the operation.
     */
    public interface TRErrorDelegate {
        void onComplete(TRError error);
    }

    /**
     * Receives the device the action was for, with a null error on success.
     */
    public interface TRDeviceActionDelegate {
        void onComplete(TRDevice device, TRError error);
    }
}
