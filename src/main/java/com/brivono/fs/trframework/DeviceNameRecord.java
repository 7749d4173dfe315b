/*
 * Holds one device-name entry (name, owner, beacon timing and power, GPS position and iBeacon
 * settings) and converts it between three forms: JSON from the service, a tr_device_name row and
 * ContentValues. fillFromJson reads the JSON keys into fields, toContentValues writes the non-null
 * fields to columns, and fromCursor reads them back. toString gives a short debug line. Unlike the
 * beacon record, recordId is written to the id column when it is set, so an existing row id can be
 * kept.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

public final class DeviceNameRecord implements DatabaseRecord, JsonModel
{
    /**
     * recordId comes only from the id column, because fillFromJson never sets it.
     */
    public Long recordId;
    public Long accessCategoryId;
    public Long ownerId;
    public Integer beaconPeriodMs;
    public Integer beaconTxPower;
    public String description;
    public String deviceName;
    public Long deviceNameId;
    public Double gpsLatitude;
    public Double gpsLongitude;
    public Boolean ibeaconEnabled;
    public String eventDataEnabled;
    public byte[] ibeaconUuid;
    public Integer ibeaconMajor;
    public Integer ibeaconMinor;
    public Byte ibeaconPower;

    @Override
    public final String getTableName()
    {
        return "tr_device_name";
    }

    @Override
    public final String[] getColumnNames()
    {
        // These 16 names match the 16 types in getColumnTypes by position.
        return new String[] {"id", "access_category_id", "owner_id", "beacon_period_ms", "beacon_tx_power", "desc", "device_name", "device_name_id", "gps_latitude", "gps_longitude", "ibeacon_enabled", "event_data_enabled", "ibeacon_uuid", "ibeacon_major", "ibeacon_minor", "ibeacon_power"};
    }

    @Override
    public final String[] getColumnTypes()
    {
        // ibeacon_enabled is an INTEGER(1) column holding 1 or 0, and ibeacon_uuid holds raw bytes
        // as a BLOB.
        return new String[] {"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "INTEGER(8)", "INTEGER(4)", "INTEGER(4)", "TEXT", "TEXT", "INTEGER(8)", "REAL", "REAL", "INTEGER(1)", "TEXT", "BLOB", "INTEGER(4)", "INTEGER(4)", "INTEGER(4)"};
    }

    @Override
    public final String getTableConstraints()
    {
        return null;
    }

    @Override
    public final ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
        // The id is included only when non-null. With a null id, the insert lets AUTOINCREMENT
        // pick the value.
        ContentValuesUtils.putIfPresent(values, "id", recordId);
        ContentValuesUtils.putIfPresent(values, "access_category_id", accessCategoryId);
        ContentValuesUtils.putIfPresent(values, "owner_id", ownerId);
        ContentValuesUtils.putIfPresent(values, "beacon_period_ms", beaconPeriodMs);
        ContentValuesUtils.putIfPresent(values, "beacon_tx_power", beaconTxPower);
        ContentValuesUtils.putIfPresent(values, "desc", description);
        ContentValuesUtils.putIfPresent(values, "device_name", deviceName);
        ContentValuesUtils.putIfPresent(values, "device_name_id", deviceNameId);
        ContentValuesUtils.putIfPresent(values, "gps_latitude", gpsLatitude);
        ContentValuesUtils.putIfPresent(values, "gps_longitude", gpsLongitude);
        // A null Boolean leaves the column out, true is written as 1 and false as 0.
        ContentValuesUtils.putIfPresent(values, "ibeacon_enabled", ibeaconEnabled == null ? null : Integer.valueOf(ibeaconEnabled ? 1 : 0));
        ContentValuesUtils.putIfPresent(values, "event_data_enabled", eventDataEnabled);
        ContentValuesUtils.putIfPresent(values, "ibeacon_uuid", ibeaconUuid);
        ContentValuesUtils.putIfPresent(values, "ibeacon_major", ibeaconMajor);
        ContentValuesUtils.putIfPresent(values, "ibeacon_minor", ibeaconMinor);
        // ibeaconPower is written with ContentValues' Byte overload and skipped when null.
        if (ibeaconPower != null)
            values.put("ibeacon_power", ibeaconPower);
        return values;
    }

    @Override
    public final void fromCursor(Cursor cursor)
    {
        // Columns are read by name. ibeaconEnabled reads back true only when the stored value is
        // exactly 1, and ibeaconPower is read through the CursorUtils helper.
        recordId = cursor.getLong(cursor.getColumnIndex("id"));
        accessCategoryId = cursor.getLong(cursor.getColumnIndex("access_category_id"));
        ownerId = cursor.getLong(cursor.getColumnIndex("owner_id"));
        beaconPeriodMs = cursor.getInt(cursor.getColumnIndex("beacon_period_ms"));
        beaconTxPower = cursor.getInt(cursor.getColumnIndex("beacon_tx_power"));
        description = cursor.getString(cursor.getColumnIndex("desc"));
        deviceName = cursor.getString(cursor.getColumnIndex("device_name"));
        deviceNameId = cursor.getLong(cursor.getColumnIndex("device_name_id"));
        gpsLatitude = cursor.getDouble(cursor.getColumnIndex("gps_latitude"));
        gpsLongitude = cursor.getDouble(cursor.getColumnIndex("gps_longitude"));
        ibeaconEnabled = cursor.getInt(cursor.getColumnIndex("ibeacon_enabled")) == 1;
        eventDataEnabled = cursor.getString(cursor.getColumnIndex("event_data_enabled"));
        ibeaconUuid = cursor.getBlob(cursor.getColumnIndex("ibeacon_uuid"));
        ibeaconMajor = cursor.getInt(cursor.getColumnIndex("ibeacon_major"));
        ibeaconMinor = cursor.getInt(cursor.getColumnIndex("ibeacon_minor"));
        ibeaconPower = CursorUtils.getIbeaconPower(cursor);
    }

    @Override
    public final void fillFromJson(JSONObject json)
    {
        // The JSON keys differ from the column names. For example, BeaconTransmitPowerPercentage
        // fills beaconTxPower, which is stored in beacon_tx_power.
        accessCategoryId = JsonUtils.getLongValue(json, "AccessCategory_ID");
        ownerId = JsonUtils.getLongValue(json, "OwnerID");
        beaconPeriodMs = JsonUtils.getInt(json, "BeaconPeriodMs");
        beaconTxPower = JsonUtils.getInt(json, "BeaconTransmitPowerPercentage");
        description = JsonUtils.getString(json, "Description");
        deviceName = JsonUtils.getString(json, "DeviceName");
        deviceNameId = JsonUtils.getLongValue(json, "DeviceName_ID");
        gpsLatitude = JsonUtils.getDouble(json, "GPSLatitude");
        gpsLongitude = JsonUtils.getDouble(json, "GPSLongitude");
        ibeaconEnabled = JsonUtils.getBoolean(json, "iBeaconEnabled");
        eventDataEnabled = JsonUtils.getString(json, "EventDataEnabled");
        // The iBeaconUUID string is turned into bytes by AddressFormatter.parseBytes. The major
        // and minor values are read with getHexInt instead of getInt.
        ibeaconUuid = AddressFormatter.parseBytes(JsonUtils.getString(json, "iBeaconUUID"));
        ibeaconMajor = JsonUtils.getHexInt(json, "iBeaconMajorVer");
        ibeaconMinor = JsonUtils.getHexInt(json, "iBeaconMinorVer");
        // Narrowing to byte keeps only the low 8 bits, so values outside -128 to 127 wrap; for
        // example, 200 becomes -56.
        ibeaconPower = ((byte)JsonUtils.getInt(json, "iBeaconPower"));
    }

    @Override
    public final String toString()
    {
        try
        {
            // Gives output such as "id: 3, name: Lobby, deviceNameId: 12", with Locale.US keeping
            // the digits in ASCII. Any formatting exception falls back to the default
            // Object.toString.
            return String.format(Locale.US, "id: %d, name: %s, deviceNameId: %d", recordId, deviceName, deviceNameId);
        }
        catch (Exception ex)
        {
            return super.toString();
        }
    }
}
