/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Base64;

/**
 * The store's settings (text values by key, in tr_settings, which the lock server's sync and the SDK write), the
 * authorization count, the keys a session needs, and the debug log (tr_debug_log, sent up with the next sync).
 */
public class SettingsStore extends DatabaseHolder {
    private String getString(String key) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT value FROM tr_settings WHERE key = ?", new String[]{key});
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    public synchronized void putString(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        database.replace("tr_settings", null, values);
    }

    public boolean getBoolean(String key, boolean fallback) {
        String value = getString(key);
        return value != null ? value.equals("1") || value.equalsIgnoreCase("true") : fallback;
    }

    public int getInt(String key, int fallback) {
        return (int) getLong(key, fallback);
    }

    public long getLong(String key, long fallback) {
        try {
            return Long.parseLong(getString(key));
        } catch (Exception e) {
            return fallback;
        }
    }

    public float getFloat(String key, float fallback) {
        try {
            return Float.parseFloat(getString(key));
        } catch (Exception e) {
            return fallback;
        }
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /** A setting as text and, when it is a whole number, as that number; null when it is not set. */
    public TRConfig getConfig(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        TRConfig config = new TRConfig();
        config.stringValue = value;
        try {
            config.integerValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            config.integerValue = null;
        }
        return config;
    }

    public boolean isInitialized() {
        return database != null;
    }

    /** A sync needs the lock server's address, which the authorization stores. */
    public boolean isSyncConfigured() {
        return getString("server_url") != null;
    }

    /** The authorizations of this phone: cookies of type 0. */
    public int countAuthorizations() {
        return count("tr_cookie", "type = ?", new String[]{"0"});
    }

    public Long getAccountId() {
        String value = getString("account_id");
        return value != null ? Long.valueOf(value) : null;
    }

    /** A key the authorization stored (0: the phone's identity, 1: the broker configuration), or null. */
    public byte[] getKeyData(int index) {
        String value = getString("key_data_" + index);
        return value != null ? Base64.decode(value, Base64.NO_WRAP) : null;
    }

    public byte[] getKPin() {
        String value = getString("k_pin");
        return value != null ? Base64.decode(value, Base64.NO_WRAP) : null;
    }

    public synchronized void addLogEntry(String label, String context, long serialNumber, long systemCode, String message, Object flag) {
        ContentValues values = new ContentValues();
        values.put("label", label);
        values.put("context", context);
        values.put("serial_number", serialNumber);
        values.put("system_code", systemCode);
        values.put("message", message);
        values.put("flag", flag != null ? flag.toString() : null);
        values.put("timestamp", System.currentTimeMillis());
        values.put("upload_state", 1);
        database.insert("tr_debug_log", null, values);
    }

    public void recordEvent(String label, String context, long serialNumber, long systemCode, String message, Object flag) {
        addLogEntry(label, context, serialNumber, systemCode, message, flag);
    }
}
