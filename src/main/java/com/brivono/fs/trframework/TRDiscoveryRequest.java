/*
 * Holds the settings for one device discovery scan: RSSI levels, timing values, permission
 * filtering, logging mode and the delegates that receive results. The constructor starts from the
 * field defaults and overrides each one from the settings store when DatabaseHolder.instance is
 * available. If the store is null, the defaults stay as they are.
 */
package com.brivono.fs.trframework;

import com.adyen.checkout.card.CardView$$ExternalSyntheticLambda17;

import java.util.ArrayList;

public final class TRDiscoveryRequest {

    public interface TRShouldAuthenticateDelegate {
    }

    public interface TRDiscoveryDelegate {
        void devicesDiscovered(ArrayList<TRDevice> devices);

        void discoveryError(boolean stopped, TRError error);

        void discoveryStopped();
    }

    public float rssiAvgParam = 0.75f;

    public float updateFrequency = 1.0f;
    public float intentToOpenTime = 1.0f;
    public float intentToOpenRssi = -60.0f;

    public int rssiFilterLevel = -120;
    /**
     * By default this is 10 below rssiFilterLevel; the two values are loaded from separate keys,
     * so stored settings can change that gap.
     */
    public int rssiOutOfRangeFilterLevel = -130;
    public float outOfRangeTimeout = 10.0f;
    public float scanRestartWatchdog = 6.0f;

    public TRFramework$$ExternalSyntheticLambda0  filterCallback;

    public boolean filterByPermission = true;

    public String tag = null;
    public CardView$$ExternalSyntheticLambda17 callback;

    public TRShouldAuthenticateDelegate authenticateDelegate;
    public TRDiscoveryDelegate discoveryDelegate;
    public long scanStartTime;
    public long lastDetectedTime = 0;

    /**
     * Tri-state value; null means no stored setting was found.
     */
    public Boolean includeOwnerPermissions = null;
    public TRBeaconLoggingMode beaconLoggingMode = TRBeaconLoggingMode.Off;

    public TRDiscoveryRequest() {
        // A null instance skips every override. A non-null instance that is not a SettingsStore
        // throws ClassCastException.
        SettingsStore store = (SettingsStore) DatabaseHolder.instance;
        if (store != null) {
            // Each getter receives the current field value as its fallback, so a missing key keeps
            // the default from the initializer.
            rssiFilterLevel =
                    store.getInt("default_rssi_filter_level", rssiFilterLevel);

            rssiOutOfRangeFilterLevel =
                    store.getInt("default_rssi_out_of_range_filter_level", rssiOutOfRangeFilterLevel);

            rssiAvgParam =
                    store.getFloat("default_rssi_avg_param", rssiAvgParam);

            outOfRangeTimeout =
                    store.getFloat("default_out_of_range_timeout", outOfRangeTimeout);

            // The key is read exactly as it is spelled here, so stored settings must use the same
            // spelling.
            updateFrequency =
                    store.getFloat("default_update_frequencey", updateFrequency);

            scanRestartWatchdog =
                    store.getFloat("default_scan_restart_watchdog", scanRestartWatchdog);

            intentToOpenRssi =
                    store.getFloat("default_intent_to_open_rssi", intentToOpenRssi);

            intentToOpenTime =
                    store.getFloat("default_intent_to_open_time", intentToOpenTime);

            filterByPermission =
                    store.getBoolean("default_filter_by_permission", filterByPermission);

            TRConfig beaconLogging = store.getConfig("beacon_logging_mode");
            // Without a config the mode is "Off". A stored name that is not a constant of
            // TRBeaconLoggingMode makes valueOf throw IllegalArgumentException, and a null
            // stringValue makes it throw NullPointerException.
            beaconLoggingMode = TRBeaconLoggingMode.valueOf(beaconLogging != null ? beaconLogging.stringValue : "Off");

            Boolean includePermissions = null;
            TRConfig config = store.getConfig("include_owner_permissions");
            // Only integerValue 1 means true; any other stored number, for example 0 or 2, means
            // false.
            if (config != null && config.integerValue != null) {
                includePermissions = config.integerValue == 1;
            }
            includeOwnerPermissions = includePermissions;
        }
    }
}
