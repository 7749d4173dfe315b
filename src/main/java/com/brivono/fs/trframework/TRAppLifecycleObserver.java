/*
 * Tracks whether the app process is in the foreground or background, using the process-wide
 * lifecycle, and reports changes in the device's idle mode from PowerManager broadcasts. Lifecycle
 * callbacks feed setAppState, which acts only on a real change: it logs, sends a local
 * "AppStateChanged" broadcast, then calls each listener. AppStateReceiver remembers the last idle
 * value and calls notifyIdleModeChanged only when that value differs. The static helpers read
 * through the static instance field, which the constructor does not assign; until it is set
 * elsewhere they return Unknown and false.
 */
package com.brivono.fs.trframework;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

class TRAppLifecycleObserver implements LifecycleObserver {

    /**
     * Both notify paths call these callbacks while holding this observer's monitor, so a callback
     * runs with that lock held.
     */
    public interface Listener {
        void onAppStateChanged(AppState appState);
        void onIdleModeChanged();
    }

    /**
     * Used for system services, receiver registration and LocalBroadcastManager, so it must be set
     * before any state change is sent.
     */
    public Context context;
    public AppState appState = AppState.Unknown;
    /**
     * Iterated under synchronized(this) in both notify paths, so additions and removals should
     * hold the same lock to avoid a ConcurrentModificationException.
     */
    public final ArrayList<Listener> listeners = new ArrayList<>();


    public static TRAppLifecycleObserver instance;

    /**
     * If instance is null, the NullPointerException is caught and logged, and Unknown is returned.
     */
    public static AppState getAppState() {
        AppState result = AppState.Unknown;
        try {
            result = instance.appState;
        } catch (Exception ex) {
            LogLock.loge(ex);
        }
        return result;
    }

    /**
     * Returns false when instance or its context is missing, when no KeyguardManager is available,
     * or when the query throws, which is logged at info level.
     */
    public static boolean isDeviceLocked() {
        boolean isLocked = false;
        try {
            if (instance != null && instance.context != null) {
                KeyguardManager keyguardManager = (KeyguardManager) instance.context.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    isLocked = keyguardManager.isKeyguardLocked();
                }
            }
        } catch (Exception ex) {
            LogLock.logi(ex);
        }
        return isLocked;
    }

    /**
     * addObserver replays lifecycle events up to the current process state, so started and resumed
     * can run inside this call; context is assigned first because setAppState needs it for the
     * broadcast.
     */
    public TRAppLifecycleObserver(Context context) {
        this.context = context;

        // Observe the app lifecycle events via the app process's own lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // If registration fails, the error is logged and construction still finishes, but idle
        // notifications will then never arrive.
        try {
            // Capture changes to the device's idle and power save mode.
            IntentFilter idleFilter = new IntentFilter();
            // Both actions reach the same receiver, which re-reads only the device idle mode, so a
            // power save change alone notifies nobody unless idle mode also changed.
            idleFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            idleFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            AppStateReceiver receiver = new AppStateReceiver(this);
            this.context.registerReceiver(receiver, idleFilter);
        } catch (Exception ex) {
            LogLock.logi(ex);
        }

    }

    static class AppStateReceiver extends BroadcastReceiver {

        /**
         * Last idle value seen; null when no PowerManager was available.
         */
        private Boolean deviceIdle;
        private TRAppLifecycleObserver observer;

        public AppStateReceiver(TRAppLifecycleObserver observer) {
            this.observer = observer;
            // Seeded at construction, so the first broadcast notifies only if idle mode differs
            // from this starting value.
            this.deviceIdle = this.observer.isDeviceIdle(this.observer.context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean current = observer.isDeviceIdle(observer.context);
            if (current != this.deviceIdle) {
                this.deviceIdle = current;
                observer.notifyIdleModeChanged(current);
            }
        }

    }

    /**
     * Returns null when context is null or no PowerManager can be obtained; an exception from
     * getSystemService is logged and also yields null.
     */
    public final Boolean isDeviceIdle(Context context) {
        PowerManager powerManager = null;
        try {
            powerManager = context != null ? (PowerManager) context.getSystemService(Context.POWER_SERVICE) : null;
        } catch (Exception ex) {
            LogLock.loge(ex);
        }
        return powerManager != null ? powerManager.isDeviceIdleMode() : null;
    }

    /**
     * An exception thrown by one listener is logged and ends the loop, so the listeners after it
     * are not called for this change.
     */
    public final synchronized void notifyIdleModeChanged(boolean isIdle) {
        try {
            for (Listener listener : listeners) {
                listener.onIdleModeChanged();
            }
        } catch (Exception ex) {
            LogLock.loge(ex);
        }
    }

    /**
     * ON_CREATE only logs and leaves appState unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void created() {
        LogLock.logv();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void started() {
        LogLock.logv();
        setAppState(AppState.Foreground);
    }

    /**
     * ON_RESUME follows ON_START, so appState is already Foreground and the equality check in
     * setAppState makes this a no-op.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumed() {
        LogLock.logv();
        setAppState(AppState.Foreground);
    }

    /**
     * ON_STOP moves to Background; ON_DESTROY then repeats Background and does nothing unless the
     * state differs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopped() {
        LogLock.logv();
        setAppState(AppState.Background);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroyed() {
        LogLock.logv();
        setAppState(AppState.Background);
    }

    public final void setAppState(AppState newAppState) {
        // A repeated state sends nothing. For example, Foreground followed by Foreground produces
        // no broadcast and no listener calls.
        if (newAppState != this.appState) {
            log("changeAppState", "Phone state changed from " + this.appState + " to " + newAppState);
            this.appState = newAppState;

            // The extra holds the enum name, such as "Background". The broadcast goes out outside
            // the lock and before the listeners run.
            Intent intent = new Intent("AppStateChanged");
            intent.putExtra("ExtraAppState", this.appState.name());
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);

            // Notify the listeners of the appstate change as well.
            synchronized (this) {
                try {
                    for (Listener listener : listeners) {
                        listener.onAppStateChanged(appState);
                    }
                } catch (Exception ex) {
                    LogLock.loge(ex);
                }
            }
        }
    }

    public static void log(String action, String logMessage) {
        TRFramework.logEvent(TRAppLifecycleObserver.class, action, logMessage);
    }

}
