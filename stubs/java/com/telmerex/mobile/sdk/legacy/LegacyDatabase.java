// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.legacy;

import android.content.Context;

import com.idconnect.params.WalletApplication;
import com.telmerex.mobile.sdk.storage.StoredValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's earlier storage, which a new install does not have (missing): its values by table and key, its settings,
 * its identifiers and its wallet applications, kept in memory.
 */
public class LegacyDatabase {
    public boolean missing = true;
    public final Values database = new Values();
    public final Map<String, String> settings = new LinkedHashMap<>();
    public final List<WalletApplication> applications = new ArrayList<>();

    public LegacyDatabase(Context context) {
    }

    /** The earlier storage's values by table and key. */
    public static class Values {
        public final Map<String, StoredValue> values = new LinkedHashMap<>();

        public StoredValue read(String table, String key) {
            return values.get(table + "/" + key);
        }
    }

    public void open() {
    }

    public String readString(String key) throws LegacyStorageException {
        return settings.get(key);
    }

    private String required(String key) throws LegacyStorageException {
        String value = settings.get(key);
        if (value == null) throw new LegacyStorageException("No " + key);
        return value;
    }

    public String getPushToken() throws LegacyStorageException {
        return settings.get("pushToken");
    }

    public String getDebugLog() throws LegacyStorageException {
        return required("debugLog");
    }

    public String getMobileInstanceId() throws LegacyStorageException {
        return required("mobileInstanceId");
    }

    public String getDeviceId() throws LegacyStorageException {
        return required("deviceId");
    }

    public List<WalletApplication> readFiles() {
        return applications;
    }

    public void setMigrated(boolean migrated) {
        database.values.put("TABLE_CONVERTED/KEY_UPDATE_DEVICE_INFO_CONVERTED", new StoredValue(null, new byte[] {(byte) (migrated ? 0 : 1)}));
    }

    public void setConverted(boolean converted) {
        database.values.put("TABLE_CONVERTED/KEY_STORAGE_CONVERTED", new StoredValue(null, new byte[] {(byte) (converted ? 1 : 0)}));
    }

    public void dropTable(String table) throws LegacyStorageException {
        database.values.keySet().removeIf(key -> key.startsWith(table + "/"));
    }
}
