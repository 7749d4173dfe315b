/*
 * Captures one beacon sighting from an AdvertisementPeripheral, together with the app and phone
 * state at that moment, and moves it between three forms: a tr_beacon table row, ContentValues for
 * writing, and a JSON object for export. The peripheral constructor fills the fields, while
 * toContentValues and fromCursor map the same fields to column names in opposite directions.
 * toJsonObject exports a subset of the fields under different key names. getColumnNames and
 * getColumnTypes are parallel arrays, so index i of one describes the same column as index i of
 * the other.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

public final class BeaconRecord implements DatabaseRecord, JsonModel
{
    /**
     * Only fromCursor sets recordId, and toContentValues never writes the id column, so on insert
     * the database assigns the id through AUTOINCREMENT.
     */
    public Long recordId;
    public String scanId;
    public String macAddress;
    public Integer rssi;
    public byte[] beaconData;
    public Long serialNumber;
    public Long systemCode;
    public Boolean isFullBeacon;
    public Long timestamp;
    public Boolean isBackground;
    public Boolean isPhoneLocked;
    public String frameworkVersion;
    public String osVersion;
    public String osPlatform;
    /**
     * mac2 is the field stored in the os_platform column and exported under the Platform key.
     */
    public String mac2;
    public Integer batteryCapacity;
    public Integer eventCounter;
    public byte[] eventData;
    public Boolean doorUnlocked;
    public Boolean doorOpen;
    public Boolean deadbolt;
    public Boolean rtcReset;

    @Override
    public final String getTableName()
    {
        return "tr_beacon";
    }

    @Override
    public final String[] getColumnNames()
    {
        // These 21 names match the 21 types in getColumnTypes by position, so a new column must go
        // at the same index in both arrays.
        return new String[] {"id", "scan_id", "mac", "rssi", "beacon_data", "serial_number", "system_code", "is_full_beacon", "timestamp", "is_background", "is_phone_locked", "framework_version", "os_version", "os_platform", "battery_capacity", "event_counter", "event_data", "door_unlocked", "door_open", "deadbolt", "rtc_reset"};
    }

    @Override
    public final String[] getColumnTypes()
    {
        // The Boolean fields use INTEGER(4) columns that hold 1 or 0.
        return new String[] {"INTEGER PRIMARY KEY AUTOINCREMENT", "TEXT", "TEXT", "INTEGER(4)", "BLOB", "INTEGER(8)", "INTEGER(8)", "INTEGER(4)", "INTEGER(8)", "INTEGER(4)", "INTEGER(4)", "TEXT", "TEXT", "TEXT", "INTEGER(4)", "INTEGER(4)", "BLOB", "INTEGER(4)", "INTEGER(4)", "INTEGER(4)", "INTEGER(4)"};
    }

    @Override
    public final String getTableConstraints()
    {
        return null;
    }

    @Override
    public final ContentValues toContentValues()
    {
        // A field is written only when it is non-null, except for the three ternary Booleans,
        // which are always written. For those, null and false both become 0, so a stored 0 cannot
        // be told apart from an unknown value. The four door-state Booleans are passed as-is and
        // skipped when null.
        ContentValues values = new ContentValues();
        ContentValuesUtils.putIfPresent(values, "mac", macAddress);
        ContentValuesUtils.putIfPresent(values, "scan_id", scanId);
        ContentValuesUtils.putIfPresent(values, "rssi", rssi);
        ContentValuesUtils.putIfPresent(values, "beacon_data", beaconData);
        ContentValuesUtils.putIfPresent(values, "serial_number", serialNumber);
        ContentValuesUtils.putIfPresent(values, "system_code", systemCode);
        ContentValuesUtils.putIfPresent(values, "is_full_beacon", (isFullBeacon != null) && isFullBeacon ? 1 : 0);
        ContentValuesUtils.putIfPresent(values, "timestamp", timestamp);
        ContentValuesUtils.putIfPresent(values, "is_background", (isBackground != null) && isBackground ? 1 : 0);
        ContentValuesUtils.putIfPresent(values, "is_phone_locked", (isPhoneLocked != null) && isPhoneLocked ? 1 : 0);
        ContentValuesUtils.putIfPresent(values, "framework_version", frameworkVersion);
        ContentValuesUtils.putIfPresent(values, "os_version", osVersion);
        // The os_platform column receives mac2, which matches how fromCursor and toJsonObject use
        // it.
        ContentValuesUtils.putIfPresent(values, "os_platform", mac2);
        ContentValuesUtils.putIfPresent(values, "battery_capacity", batteryCapacity);
        ContentValuesUtils.putIfPresent(values, "event_counter", eventCounter);
        ContentValuesUtils.putIfPresent(values, "event_data", eventData);
        ContentValuesUtils.putIfPresent(values, "door_unlocked", doorUnlocked);
        ContentValuesUtils.putIfPresent(values, "door_open", doorOpen);
        ContentValuesUtils.putIfPresent(values, "deadbolt", deadbolt);
        ContentValuesUtils.putIfPresent(values, "rtc_reset", rtcReset);
        return values;
    }

    @Override
    public final void fromCursor(Cursor cursor)
    {
        // Each column is looked up by name, so the cursor must include every column listed in
        // getColumnNames. A Boolean field reads back true only when the stored value is exactly 1,
        // so any other value, including 0, gives false.
        recordId = cursor.getLong(cursor.getColumnIndex("id"));
        scanId = cursor.getString(cursor.getColumnIndex("scan_id"));
        macAddress = cursor.getString(cursor.getColumnIndex("mac"));
        rssi = cursor.getInt(cursor.getColumnIndex("rssi"));
        beaconData = cursor.getBlob(cursor.getColumnIndex("beacon_data"));
        serialNumber = cursor.getLong(cursor.getColumnIndex("serial_number"));
        systemCode = cursor.getLong(cursor.getColumnIndex("system_code"));
        isFullBeacon = cursor.getInt(cursor.getColumnIndex("is_full_beacon")) == 1;
        timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        isBackground = cursor.getInt(cursor.getColumnIndex("is_background")) == 1;
        isPhoneLocked = cursor.getInt(cursor.getColumnIndex("is_phone_locked")) == 1;
        frameworkVersion = cursor.getString(cursor.getColumnIndex("framework_version"));
        osVersion = cursor.getString(cursor.getColumnIndex("os_version"));
        mac2 = cursor.getString(cursor.getColumnIndex("os_platform"));
        batteryCapacity = cursor.getInt(cursor.getColumnIndex("battery_capacity"));
        eventCounter = cursor.getInt(cursor.getColumnIndex("event_counter"));
        eventData = cursor.getBlob(cursor.getColumnIndex("event_data"));
        doorUnlocked = cursor.getInt(cursor.getColumnIndex("door_unlocked")) == 1;
        doorOpen = cursor.getInt(cursor.getColumnIndex("door_open")) == 1;
        deadbolt = cursor.getInt(cursor.getColumnIndex("deadbolt")) == 1;
        rtcReset = cursor.getInt(cursor.getColumnIndex("rtc_reset")) == 1;
    }

    @Override
    public final JSONObject toJsonObject()
    {
        // recordId and beaconData are not exported. timestamp, systemCode and eventData go through
        // formatting helpers first, while every other value is put as it is held in the field.
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "SerialNumber", serialNumber);
        JsonUtils.putValue(json, "RSSI", rssi);
        JsonUtils.putValue(json, "MACAddress", macAddress);
        JsonUtils.putValue(json, "LastUpdate", DateUtils2.formatIsoMillis(timestamp));
        JsonUtils.putValue(json, "SystemCode", ByteUtils2.formatValue(systemCode));
        JsonUtils.putValue(json, "BatteryCapacity", batteryCapacity);
        JsonUtils.putValue(json, "EventCounter", eventCounter);
        JsonUtils.putValue(json, "EventData", AddressFormatter.formatBytes(eventData));
        JsonUtils.putValue(json, "DoorUnlocked", doorUnlocked);
        JsonUtils.putValue(json, "DoorOpen", doorOpen);
        JsonUtils.putValue(json, "Deadbolt", deadbolt);
        JsonUtils.putValue(json, "RTCResetRequired", rtcReset);
        JsonUtils.putValue(json, "ScanID", scanId);
        JsonUtils.putValue(json, "IsFullBeacon", isFullBeacon);
        JsonUtils.putValue(json, "IsAppBackgrounded", isBackground);
        JsonUtils.putValue(json, "IsPhoneLocked", isPhoneLocked);
        JsonUtils.putValue(json, "FrameworkVersion", frameworkVersion);
        JsonUtils.putValue(json, "OSVersion", osVersion);
        JsonUtils.putValue(json, "Platform", mac2);
        return json;
    }

    public BeaconRecord(AdvertisementPeripheral peripheral)
    {
        // The timestamp is wall-clock milliseconds taken when the record is built, not a time
        // carried by the peripheral.
        timestamp = System.currentTimeMillis();
        macAddress = peripheral.getMacAddress();
        isFullBeacon = peripheral.isComplete();
        // systemCode comes from crc, serialNumber from majorVersion and, further down,
        // batteryCapacity from minorVersion.
        systemCode = peripheral.crc;
        serialNumber = peripheral.majorVersion;
        beaconData = peripheral.beaconData;
        rssi = peripheral.rssi;
        // isBackground and isPhoneLocked snapshot the app lifecycle state at construction and are
        // not updated later.
        isBackground = TRAppLifecycleObserver.getAppState() == AppState.Background;
        isPhoneLocked = TRAppLifecycleObserver.isDeviceLocked();
        batteryCapacity = peripheral.minorVersion;
        // The loop scans the records in order and stops at the first ModelField, so any later ones
        // are ignored. If records is null or holds no ModelField, eventCounter stays null and
        // toContentValues leaves out the event_counter column.
        ModelField eventCount = null;

        // the event counter comes from the first ModelField record
        if (peripheral.records != null)
            for (TlvField record : peripheral.records)
            {
                if ((record instanceof ModelField))
                {
                    eventCount = (ModelField)record;
                    break;
                }
            }
        // The value is cast to Integer, so the first ModelField is expected to hold an Integer.
        if (eventCount != null)
            eventCounter = ((Integer)eventCount.value);

        // The same first-match scan is used for SerialField. The local stays null when none is
        // found and is copied into the field only after the loop.
        byte[] eventData = null;

        // the event data comes from the first SerialField record
        if (peripheral.records != null)
                for (TlvField record : peripheral.records)
                {
                    if ((record instanceof SerialField))
                    {
                        eventData = ((SerialField)record).bytes;
                        break;
                    }
                }
        this.eventData = eventData;
        // Each door-state Boolean comes from hasFlag with its own value: 1 for doorUnlocked, 2 for
        // doorOpen, 4 for deadbolt and 128 for rtcReset.
        doorUnlocked = peripheral.hasFlag(1);
        doorOpen = peripheral.hasFlag(2);
        deadbolt = peripheral.hasFlag(4);
        rtcReset = peripheral.hasFlag(128);
    }

    /**
     * Every field starts as null here, ready to be filled by fromCursor.
     */
    public BeaconRecord() {
    }
}
