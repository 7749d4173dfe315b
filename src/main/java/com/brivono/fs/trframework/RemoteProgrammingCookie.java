/*
 * Maps one record both to a SQLite row and to a server JSON object: fillFromCursor and
 * toContentValues move the five fields to and from named columns, fillFromJson fills them from the
 * server's keys, and the remaining methods describe the table name, primary key, column names and
 * column types. getColumnNames and columnTypes are index-aligned, so adding a field means updating
 * both arrays together with the cursor, content-value and JSON code.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

public final class RemoteProgrammingCookie implements DatabaseRecord, JsonModel {

    public Long number;
    public Long deviceSerialNumber;
    public byte[] data;
    public Long ownerId;
    public Long updatedSystemCode;

    @Override
    public final void fillFromCursor(Cursor cursor) {
        // Columns are read by name, so their order in the cursor's projection does not matter.
        number = CursorUtils.getLong(cursor, "number");
        deviceSerialNumber = CursorUtils.getLong(cursor, "device_serial_number");
        data = CursorUtils.getBlob(cursor, "data");
        ownerId = CursorUtils.getLong(cursor, "owner_id");
        updatedSystemCode = CursorUtils.getLong(cursor, "updated_system_code");
    }

    @Override
    public final ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        ContentValuesUtils.putValue(values, "number", number);
        ContentValuesUtils.putValue(values, "device_serial_number", deviceSerialNumber);
        ContentValuesUtils.putValue(values, "data", data);
        ContentValuesUtils.putValue(values, "owner_id", ownerId);
        ContentValuesUtils.putValue(values, "updated_system_code", updatedSystemCode);
        return values;
    }

    @Override
    public final void fillFromJson(JSONObject json) {
        // Fields are assigned top to bottom, so when Long.parseLong on NewSystemCode throws
        // NumberFormatException the first four are already overwritten; a valid value such as "1A"
        // is read in base 16 and stores 26.
        number = JsonUtils.getLongValue(json, "CookieNum");
        deviceSerialNumber = JsonUtils.getLongValue(json, "DeviceSerialNumber");
        data = JsonUtils.getBase64Bytes(json, "Data");
        ownerId = JsonUtils.getLongValue(json, "Owner_ID");
        // the system code arrives as a hex string
        updatedSystemCode = Long.parseLong(JsonUtils.getString(json, "NewSystemCode"), 16);
    }

    @Override
    public final String toString() {
        try {
            // Any exception raised while formatting falls back to Object's default string, so
            // toString does not throw from here.
            return String.format(Locale.US, "number: %d, data: %s", number, ByteUtils2.toHexString(data));
        } catch (Exception e) {
            return super.toString();
        }
    }

    @Override
    public final String getPrimaryKeyColumn() {
        return "number";
    }

    @Override
    public final String[] columnTypes() {
        // Entry i is the SQL type of column i in getColumnNames.
        return new String[]{"INTEGER(8)", "INTEGER(8)", "BLOB", "INTEGER(8)", "INTEGER(8)"};
    }

    @Override
    public final String getTableName() {
        return "tr_remote_programming_cookie";
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"number", "device_serial_number", "data", "owner_id", "updated_system_code"};
    }
}
