/*
 * Holds one cookie entry. It decodes the entry's raw byte payload into a number, a type, a serial,
 * a system code and an access window. It also carries the entry between JSON, SQLite rows (through
 * ContentValues and Cursor) and a hex debug string. JSON input goes through fillFromJson, which
 * calls parseData before copying the descriptive fields. Rows come back through loadFromCursor,
 * and toContentValues writes the columns that getColumnNames lists. All fields are public and
 * mutable, and clear() resets every one of them, so one instance can be reused for another entry.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Overrides only fillFromJson from JsonConvertible, so toJsonObject keeps the default that returns
 * an empty object.
 */
public final class CookieRecord implements DatabaseRecord, JsonConvertible {
    /**
     * Epoch milliseconds. parseData sets this only for types 52 and 1 and nulls it for every other
     * type; loadFromCursor also sets it.
     */
    public Long accessEnd;
    public String accessCategory;
    public String accessCategoryDesc;
    public Long accessStart;
    public String cardCategoryDesc;
    public String cardCategoryName;
    /**
     * The raw payload as passed to parseData or read from the data column. parseData stores the
     * reference itself, not a copy.
     */
    public byte[] data;
    public String deviceDesc;
    public String deviceName;
    public final HashMap<String, String> extras = new HashMap<>();
    public Double latitude;
    public Double longitude;
    public Integer number;
    public String ownerName;
    public Long ownerId;
    public Long permissionId;
    public String permissionDesc;
    public String permissionName;
    public Long serialNumber;
    public String setId;
    public Boolean systemWide;
    public Long systemCode;
    public Integer type;

    /**
     * Builds a fresh map on every call, so fullColumnDefinitions can add to it without affecting
     * maps already handed out. Keys are column names and values are their SQL types.
     */
    public static Map<String, String> columnDefinitions() {
        HashMap hashMap = new HashMap();
        hashMap.put("number", "INTEGER(4)");
        hashMap.put("type", "INTEGER(4)");
        hashMap.put("data", "BLOB");
        hashMap.put("serial_number", "INTEGER(4)");
        hashMap.put("system_code", "INTEGER(4)");
        hashMap.put("access_start", "INTEGER(8)");
        hashMap.put("access_end", "INTEGER(8)");
        hashMap.put("device_name", "TEXT");
        hashMap.put("device_desc", "TEXT");
        hashMap.put("access_category", "TEXT");
        hashMap.put("access_category_desc", "TEXT");
        hashMap.put("owner_name", "TEXT");
        hashMap.put("permission_id", "INTEGER(4)");
        hashMap.put("permission_name", "TEXT");
        hashMap.put("permission_desc", "TEXT");
        return hashMap;
    }

    /**
     * Adds the card category and set columns to the base set.
     */
    public static Map<String, String> fullColumnDefinitions() {
        Map<String, String> definitions = columnDefinitions();
        definitions.put("card_category_name", "TEXT");
        definitions.put("card_category_desc", "TEXT");
        definitions.put("set_id", "TEXT");
        return definitions;
    }

    /**
     * Does nothing when data is null or shorter than 3 bytes, leaving every field as it was.
     * Otherwise it overwrites number, type, serial, system code, data and both access times. The
     * serial and system code fall back to 0 when the type does not carry them or the array is too
     * short for their offset.
     */
    public final void parseData(byte[] data) {
        long serial;
        long systemCode;
        if (data != null && data.length >= 3) {
            int number = ByteUtils.readInt(1, data, 0);
            // Masked to 0..255 so type codes compare as unsigned bytes.
            int type = data[2] & 255;
            if ((type & 255) == 0 || (type & 255) == 6 || (type & 255) == 48 || (type & 255) == 52) {
                // Types 0, 6, 48 and 52 read the serial from offset 4 and need at least 8 bytes.
                serial = data.length >= 8 ? ByteUtils.readLong(data, 4) : 0;
            } else {
                serial = 0;
            }
            // Type 0 keeps its system code at offset 8, after the serial. Types 5, 49 and 51 have
            // no serial here and keep it at offset 4.
            if ((type & 255) == 0) {
                systemCode = data.length >= 12 ? ByteUtils.readLong(data, 8) : 0;
            } else if ((type & 255) == 5 || (type & 255) == 49 || (type & 255) == 51) {
                systemCode = data.length >= 8 ? ByteUtils.readLong(data, 4) : 0;
            } else {
                systemCode = 0;
            }
            this.number = Integer.valueOf(number);
            this.type = Integer.valueOf(type);
            this.serialNumber = Long.valueOf(serial);
            this.systemCode = Long.valueOf(systemCode);
            this.data = data;
            // Cleared first so that types without a time window end with null times, not values
            // left over from an earlier parse.
            this.accessStart = null;
            this.accessEnd = null;
            long epochMillis = DateUtils2.epoch2000Millis();
            // requiredTimedLength sums every fixed-size read below, so a short type 52 payload
            // skips time decoding instead of reading past the array.
            if (type == 52 && data.length >= requiredTimedLength(data)) {
                byte[] reserved = new byte[2];
                byte[] extra = new byte[4];
                DateUtils2.toUtcMillis(2000, 1, 1, 0, 0);
                byte firstByte = data[8];
                // A signed byte, so the offset can be negative, from -128 to 127 quarter hours.
                byte offsetQuarters = data[9];
                int flags = data[10] & 255;
                // Reading moves forward through optional blocks chosen by flag bits, and each
                // block that is present shifts the offset of the blocks after it.
                int offset = 11;
                // The low three flag bits give the length of a header block after byte 10
                int headerLength = flags & 7;
                if (headerLength > 0) {
                    byte[] header = new byte[headerLength];
                    System.arraycopy(data, 11, header, 0, headerLength);
                    offset = 11 + headerLength;
                }
                // Without this flag there is no start field: the end follows the header directly
                // and accessStart stays null.
                boolean hasStart = ByteUtils.isBitSet(flags, 8);
                int startQuarters = 0;
                if (hasStart) {
                    startQuarters = ByteUtils.readInt24(data, offset);
                    offset += 3;
                }
                // The end field is always present and is read at whatever offset remains after the
                // header and the optional start.
                int endQuarters = ByteUtils.readInt24(data, offset);
                int position = offset + 3;
                if (ByteUtils.isBitSet(flags, 16)) {
                    System.arraycopy(data, position, reserved, 0, 2);
                    position += 2;
                }
                if (ByteUtils.isBitSet(flags, 32)) {
                    System.arraycopy(data, position, extra, 0, 4);
                    int next = position + 4;
                    byte extraFlag = data[next];
                    position = next + 1;
                }
                if (ByteUtils.isBitSet(flags, 64)) {
                    char marker = (char) (data[position] & 255);
                    // The A form needs 18 bytes from position. The D form takes everything from
                    // position except the last 4 bytes.
                    if (marker == 'A' && position + 18 <= data.length) {
                        ByteUtils2.toHexString(data, position, 18);
                    } else if (marker == 'D' && data.length - position >= 4) {
                        int length = (data.length - position) - 4;
                        byte[] payload = new byte[length];
                        System.arraycopy(data, position, payload, 0, length);
                    }
                }
                // Times are counted in 15-minute units
                long offsetMillis = ((long) offsetQuarters) * 15 * 60 * 1000;
                if (hasStart) {
                    // Each unit is 900,000 ms counted from epoch2000Millis, with the offset
                    // subtracted. For example, startQuarters 8 and offsetQuarters 4 give
                    // epoch2000Millis + 7,200,000 - 3,600,000, one hour past that base.
                    this.accessStart = Long.valueOf((((long) startQuarters) * 15 * 60 * 1000) + epochMillis - offsetMillis);
                }
                this.accessEnd = Long.valueOf((((long) endQuarters) * 15 * 60 * 1000) + epochMillis - offsetMillis);
            } else if (type == 1 && data.length >= 32) {
                long offsetMillis = ((long) data[25]) * 15 * 60 * 1000;
                int startQuarters = ByteUtils.readInt24(data, 26);
                int endQuarters = ByteUtils.readInt24(data, 29);
                this.accessStart = Long.valueOf((((long) startQuarters) * 15 * 60 * 1000) + epochMillis - offsetMillis);
                this.accessEnd = Long.valueOf((((long) endQuarters) * 15 * 60 * 1000) + epochMillis - offsetMillis);
            }
        }
    }

    /**
     * Returns how many bytes the type 52 fields selected by the flag byte at index 10 occupy. That
     * is 11 fixed bytes, plus the header length from the low three bits, plus 3 for the end, plus
     * 3, 2, 5 and 1 for flags 8, 16, 32 and 64. For example, flags 0x09 gives 11 + 1 + 3 + 3 = 18.
     * Arrays under 11 bytes return Integer.MAX_VALUE so the caller's length check fails.
     */
    private static int requiredTimedLength(byte[] data) {
        if (data.length < 11) {
            return Integer.MAX_VALUE;
        }
        int flags = data[10] & 255;
        int length = 11 + (flags & 7) + 3;
        if (ByteUtils.isBitSet(flags, 8)) {
            length += 3;
        }
        if (ByteUtils.isBitSet(flags, 16)) {
            length += 2;
        }
        if (ByteUtils.isBitSet(flags, 32)) {
            length += 5;
        }
        if (ByteUtils.isBitSet(flags, 64)) {
            length += 1;
        }
        return length;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        ContentValuesUtils.putIfPresent(contentValues, "number", this.number);
        ContentValuesUtils.putIfPresent(contentValues, "type", this.type);
        ContentValuesUtils.putIfPresent(contentValues, "data", this.data);
        ContentValuesUtils.putIfPresent(contentValues, "serial_number", this.serialNumber);
        ContentValuesUtils.putIfPresent(contentValues, "system_code", this.systemCode);
        ContentValuesUtils.putIfPresent(contentValues, "access_start", this.accessStart);
        ContentValuesUtils.putIfPresent(contentValues, "access_end", this.accessEnd);
        ContentValuesUtils.putIfPresent(contentValues, "device_name", this.deviceName);
        ContentValuesUtils.putIfPresent(contentValues, "device_desc", this.deviceDesc);
        ContentValuesUtils.putIfPresent(contentValues, "access_category", this.accessCategory);
        ContentValuesUtils.putIfPresent(contentValues, "access_category_desc", this.accessCategoryDesc);
        ContentValuesUtils.putIfPresent(contentValues, "owner_name", this.ownerName);
        ContentValuesUtils.putIfPresent(contentValues, "permission_id", this.permissionId);
        ContentValuesUtils.putIfPresent(contentValues, "permission_name", this.permissionName);
        ContentValuesUtils.putIfPresent(contentValues, "permission_desc", this.permissionDesc);
        ContentValuesUtils.putIfPresent(contentValues, "card_category_name", this.cardCategoryName);
        ContentValuesUtils.putIfPresent(contentValues, "card_category_desc", this.cardCategoryDesc);
        ContentValuesUtils.putIfPresent(contentValues, "set_id", this.setId);
        ContentValuesUtils.putIfPresent(contentValues, "latitude", this.latitude);
        ContentValuesUtils.putIfPresent(contentValues, "longitude", this.longitude);
        ContentValuesUtils.putIfPresent(contentValues, "owner_id", this.ownerId);
        ContentValuesUtils.putIfPresent(contentValues, "system_wide", this.systemWide);
        return contentValues;
    }

    @Override
    public final void fillFromJson(JSONObject json) {
        parseData(JsonUtils.getBase64Bytes(json, "Data"));
        this.deviceName = JsonUtils.getString(json, "DeviceName");
        this.deviceDesc = JsonUtils.getString(json, "DeviceNameDescription");
        this.accessCategory = JsonUtils.getString(json, "AccessCategoryName");
        this.accessCategoryDesc = JsonUtils.getString(json, "AccessCategoryDescription");
        this.ownerName = JsonUtils.getString(json, "DeviceOwnerName");
        this.permissionId = JsonUtils.getLongValue(json, "PermissionId");
        this.permissionName = JsonUtils.getString(json, "PermissionName");
        this.permissionDesc = JsonUtils.getString(json, "PermissionDescription");
        this.cardCategoryName = JsonUtils.getString(json, "CardCategoryName");
        this.cardCategoryDesc = JsonUtils.getString(json, "CardCategoryDescription");
        this.setId = JsonUtils.getString(json, "SetID");
        this.latitude = JsonUtils.getDoubleObject(json, "GPSLatitude");
        this.longitude = JsonUtils.getDoubleObject(json, "GPSLongitude");
        this.ownerId = JsonUtils.getLongValue(json, "OwnerID");
        this.systemWide = JsonUtils.getBoolean(json, "IsSystemWideAccess");
    }

    /**
     * Returns the instance to its freshly constructed state, so stale values cannot carry into the
     * next fillFromJson or parseData.
     */
    public final void clear() {
        this.number = null;
        this.type = null;
        this.data = null;
        this.serialNumber = null;
        this.systemCode = null;
        this.accessStart = null;
        this.accessEnd = null;
        this.deviceName = null;
        this.deviceDesc = null;
        this.accessCategory = null;
        this.accessCategoryDesc = null;
        this.ownerName = null;
        this.permissionId = null;
        this.permissionName = null;
        this.permissionDesc = null;
        this.cardCategoryName = null;
        this.cardCategoryDesc = null;
        this.setId = null;
        this.latitude = null;
        this.longitude = null;
        this.ownerId = null;
        this.systemWide = null;
        this.extras.clear();
    }

    @Override
    public final String toString() {
        try {
            return String.format(Locale.US, "num=%d, type=%s, serial=%d, sys=%s, data=%s", new Object[]{this.number, Integer.toHexString(this.type.intValue()), this.serialNumber, ByteUtils2.padLeft(Long.toHexString(this.systemCode.longValue()), 4).toUpperCase(), ByteUtils2.toHexString(this.data)});
        } catch (Exception e) {
            return super.toString();
        }
    }

    @Override
    public final void loadFromCursor(Cursor cursor) {
        this.number = Integer.valueOf(cursor.getInt(cursor.getColumnIndex("number")));
        this.type = Integer.valueOf(cursor.getInt(cursor.getColumnIndex("type")));
        this.data = cursor.getBlob(cursor.getColumnIndex("data"));
        this.serialNumber = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "serial_number");
        this.systemCode = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "system_code");
        this.accessStart = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "access_start");
        this.accessEnd = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "access_end");
        this.deviceName = cursor.getString(cursor.getColumnIndex("device_name"));
        this.deviceDesc = cursor.getString(cursor.getColumnIndex("device_desc"));
        this.accessCategory = cursor.getString(cursor.getColumnIndex("access_category"));
        this.accessCategoryDesc = cursor.getString(cursor.getColumnIndex("access_category_desc"));
        this.ownerName = cursor.getString(cursor.getColumnIndex("owner_name"));
        this.permissionId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "permission_id");
        this.permissionName = cursor.getString(cursor.getColumnIndex("permission_name"));
        this.permissionDesc = cursor.getString(cursor.getColumnIndex("permission_desc"));
        this.cardCategoryName = cursor.getString(cursor.getColumnIndex("card_category_name"));
        this.cardCategoryDesc = cursor.getString(cursor.getColumnIndex("card_category_desc"));
        this.setId = cursor.getString(cursor.getColumnIndex("set_id"));
        this.latitude = getNullableDouble(cursor, "latitude");
        this.longitude = getNullableDouble(cursor, "longitude");
        this.ownerId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "owner_id");
        // Only a stored 1 gives true and any other value gives false, so systemWide is never null
        // after loading.
        this.systemWide = cursor.getInt(cursor.getColumnIndex("system_wide")) == 1;
    }

    /**
     * Checks isNull first so a NULL column maps to null rather than a number, keeping a missing
     * coordinate apart from 0.0.
     */
    public final Double getNullableDouble(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (cursor.isNull(columnIndex)) {
            return null;
        }
        return Double.valueOf(cursor.getDouble(columnIndex));
    }

    @Override
    public final String getPrimaryKeyColumn() {
        // The number decoded from the payload serves as the key column.
        return "number";
    }

    @Override
    public final String[] getColumnSqlTypes() {
        return new String[]{"INTEGER(4)", "INTEGER(4)", "BLOB", "INTEGER(4)", "INTEGER(4)", "INTEGER(8)", "INTEGER(8)", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "INTEGER(4)", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "REAL", "REAL", "INTEGER(8)", "INTEGER(4)"};
    }

    @Override
    public final String getTableName() {
        return "tr_cookie";
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"number", "type", "data", "serial_number", "system_code", "access_start", "access_end", "device_name", "device_desc", "access_category", "access_category_desc", "owner_name", "permission_id", "permission_name", "permission_desc", "card_category_name", "card_category_desc", "set_id", "latitude", "longitude", "owner_id", "system_wide"};
    }
}
