/*
 * Holds one device record and moves it between a database row, Android ContentValues and a JSON
 * object. readCursor and toContentValues map each field to its column in the tr_device_entity
 * table by name. getColumnNames and getColumnTypes list the 19 columns as parallel arrays, so a
 * column's name and type share an index. getIdWhereClause and getIdArgs together select a row by
 * id. toJsonObject uses different key names, leaves out id and formats several values specially.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

public final class DeviceEntity implements DatabaseRecord, JsonModel {
    /**
     * Primary key, declared AUTOINCREMENT; written to ContentValues but never sent in JSON.
     */
    public Long id;
    public Long ownerId;
    public Long serialNumber;
    public Long systemCode;
    public Long deviceNameId;
    public Integer beaconPeriodMs;
    public Integer beaconTxPower;
    public String replacementReason;
    public String firmwareSetVersion;
    public String fieldList;
    public String eventDataEnabled;
    public Boolean ibeaconEnabled;
    public String ibeaconUuid;
    public Integer ibeaconMajor;
    public Integer ibeaconMinor;
    /**
     * Read through a dedicated CursorUtils helper and written with putByte, unlike the fields
     * handled by the generic getters and putValue.
     */
    public Byte ibeaconPower;
    public String ibeaconMac;
    public String macAddress;
    public Long upi;
    
    @Override
    public void readCursor(Cursor cursor) {
        // Each value is looked up by column name, not by position in the cursor.
        id = CursorUtils.getLong(cursor, "id");
        ownerId = CursorUtils.getLong(cursor, "owner_id");
        serialNumber = CursorUtils.getLong(cursor, "serial_number");
        systemCode = CursorUtils.getLong(cursor, "system_code");
        deviceNameId = CursorUtils.getLong(cursor, "device_name_id");
        beaconPeriodMs = CursorUtils.getInteger(cursor, "beacon_period_ms");
        beaconTxPower= CursorUtils.getInteger(cursor, "beacon_tx_power");
        replacementReason = CursorUtils.getString(cursor, "replacement_reason");
        firmwareSetVersion = CursorUtils.getString(cursor, "firmware_set_version");
        fieldList = CursorUtils.getString(cursor, "field_list");
        eventDataEnabled = CursorUtils.getString(cursor, "event_data_enabled");
        ibeaconEnabled = CursorUtils.getBoolean(cursor, "ibeacon_enabled");
        ibeaconUuid = CursorUtils.getString(cursor, "ibeacon_uuid");
        ibeaconMajor = CursorUtils.getInteger(cursor, "ibeacon_major");
        ibeaconMinor = CursorUtils.getInteger(cursor, "ibeacon_minor");
        ibeaconPower = CursorUtils.getIbeaconPower(cursor);
        ibeaconMac = CursorUtils.getString(cursor, "ibeacon_mac");
        macAddress = CursorUtils.getString(cursor, "mac_address");
        upi = CursorUtils.getLong(cursor, "upi");
    }

    @Override
    public ContentValues toContentValues() {
        // Uses the same column names as readCursor and getColumnNames, id included.
        ContentValues values = new ContentValues();
        ContentValuesUtils.putValue(values, "id", id);
        ContentValuesUtils.putValue(values, "owner_id", ownerId);
        ContentValuesUtils.putValue(values, "serial_number", serialNumber);
        ContentValuesUtils.putValue(values, "system_code", systemCode);
        ContentValuesUtils.putValue(values, "device_name_id", deviceNameId);
        ContentValuesUtils.putValue(values, "beacon_period_ms", beaconPeriodMs);
        ContentValuesUtils.putValue(values, "beacon_tx_power", beaconTxPower);
        ContentValuesUtils.putValue(values, "replacement_reason", replacementReason);
        ContentValuesUtils.putValue(values, "firmware_set_version", firmwareSetVersion);
        ContentValuesUtils.putValue(values, "field_list", fieldList);
        ContentValuesUtils.putValue(values, "event_data_enabled", eventDataEnabled);
        ContentValuesUtils.putValue(values, "ibeacon_enabled", ibeaconEnabled);
        ContentValuesUtils.putValue(values, "ibeacon_uuid", ibeaconUuid);
        ContentValuesUtils.putValue(values, "ibeacon_major", ibeaconMajor);
        ContentValuesUtils.putValue(values, "ibeacon_minor", ibeaconMinor);
        ContentValuesUtils.putByte(values, "ibeacon_power", ibeaconPower);
        ContentValuesUtils.putValue(values, "ibeacon_mac", ibeaconMac);
        ContentValuesUtils.putValue(values, "mac_address", macAddress);
        ContentValuesUtils.putValue(values, "upi", upi);
        return values;
    }

    @Override
    public JSONObject toJsonObject() {
        // JSON keys differ from column names, e.g. beaconTxPower goes out as
        // BeaconTransmitPowerPercentage and firmwareSetVersion as Version.
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "OwnerID", ownerId);
        JsonUtils.putValue(json, "SerialNumber", serialNumber);
        if (systemCode != null) {
            // The inner format builds the pattern %08X, so systemCode prints as 8 uppercase hex
            // digits, e.g. 6699 becomes 00001A2B; a null systemCode leaves the key out.
            JsonUtils.putValue(json, "SystemCode", String.format(Locale.US, String.format(Locale.US, "%%0%dX", 8), systemCode));
        }
        JsonUtils.putValue(json, "DeviceName_ID", deviceNameId);
        JsonUtils.putValue(json, "BeaconPeriodMs", beaconPeriodMs);
        JsonUtils.putValue(json, "BeaconTransmitPowerPercentage", beaconTxPower);
        JsonUtils.putValue(json, "ReplacementReason", replacementReason);
        JsonUtils.putValue(json, "Version", firmwareSetVersion);
        JsonUtils.putValue(json, "FieldList", fieldList);
        JsonUtils.putValue(json, "EventDataEnabled", eventDataEnabled);
        JsonUtils.putValue(json, "iBeaconEnabled", ibeaconEnabled);
        JsonUtils.putValue(json, "iBeaconUUID", ibeaconUuid);
        // Major and minor pass through AddressFormatter.format before being put, unlike the other
        // integers.
        JsonUtils.putValue(json, "iBeaconMajorVer", AddressFormatter.format(ibeaconMajor));
        JsonUtils.putValue(json, "iBeaconMinorVer", AddressFormatter.format(ibeaconMinor));
        JsonUtils.putValue(json, "iBeaconPower", ibeaconPower);
        JsonUtils.putValue(json, "iBeaconMac", ibeaconMac);
        JsonUtils.putValue(json, "MACAddress", macAddress);
        JsonUtils.putValue(json, "UPI", upi);
        return json;
    }
    
    @Override
    public String toString() {
        try {
            // Formatter prints null for a null argument, so missing fields show as null;
            // systemCode 255 shows as FF, and any other failure falls back to Object.toString.
            return String.format(Locale.US, "id: %d, serialNumber: %d, systemCode: %X", id, serialNumber, systemCode);
        } catch (Exception ignore) {
            return super.toString();
        }
    }

    public String[] getIdArgs() {
        // Paired with getIdWhereClause as the arguments for its single placeholder; a null id
        // becomes the string "null".
        return new String[]{ String.valueOf(id) };
    }

    @Override
    public String getGroupBy() {
        return null;
    }
    
    @Override
    public String[] getColumnTypes() {
        // Parallel to getColumnNames, so adding a column means inserting it at the same index in
        // both arrays and handling it in readCursor and toContentValues. SQLite ignores the sizes
        // in parentheses, so INTEGER(1) and INTEGER(8) both get integer affinity.
        return new String[]{
                "INTEGER PRIMARY KEY AUTOINCREMENT",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(8)",
                "INTEGER(4)",
                "INTEGER(4)",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER(1)",
                "TEXT",
                "INTEGER(4)",
                "INTEGER(4)",
                "INTEGER(4)",
                "TEXT",
                "TEXT",
                "INTEGER(8)"
        };
    }

    public String getIdWhereClause() {
        // Yields "id = ?", filled from getIdArgs.
        return String.format("%s = ?", new Object[]{"id"});
    }

    @Override
    public String getTableName() {
        return "tr_device_entity";
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{
                "id",
                "owner_id",
                "serial_number",
                "system_code",
                "device_name_id",
                "beacon_period_ms",
                "beacon_tx_power",
                "replacement_reason",
                "firmware_set_version",
                "field_list",
                "event_data_enabled",
                "ibeacon_enabled",
                "ibeacon_uuid",
                "ibeacon_major",
                "ibeacon_minor",
                "ibeacon_power",
                "ibeacon_mac",
                "mac_address",
                "upi"
        };
    }
}
