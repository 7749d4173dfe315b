/*
 * Represents one row of the tr_debug_log table and converts it between a SQLite cursor,
 * ContentValues, JSON and a one-line text form. getColumnNames and getColumnTypes are parallel
 * arrays, matched by index, that describe the schema. readFromCursor and toContentValues use the
 * same column names. Severity is stored as the integer from Level.intVal and mapped back by a
 * switch when read. The JSON form uses its own PascalCase keys and leaves out id.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class TRDebugLogV1 implements DatabaseRecord, JsonModel {
    /**
     * read a record from the cursor
     *
     * @param cursor the cursor, pointing to the record to read
     */
    @Override
    public void readFromCursor(Cursor cursor) {
        // readLong returns null for a NULL column, so the boxed Long fields can stay absent
        // instead of becoming 0.
        id = TRDebugLogV1Helper.readLong(cursor, "id");
        timestamp = TRDebugLogV1Helper.readLong(cursor, "timestamp");

        // Debug is the fallback, so any stored value outside 0..4 is read as Debug. For example, 7
        // becomes Debug.
        Level severityLevel = Level.Debug;
        // The case numbers must stay in step with the values given to the Level constants below.
        switch (cursor.getInt(cursor.getColumnIndex("severity"))) {
            case 0:
                severityLevel = Level.All;
                break;
            case 1:
                severityLevel = Level.Error;
                break;
            case 2:
                severityLevel = Level.Warning;
                break;
            case 3:
                severityLevel = Level.Info;
                break;
            case 4:
                severityLevel = Level.Debug;
                break;
        }
        severity = severityLevel;
        app = cursor.getString(cursor.getColumnIndex("app"));
        category = cursor.getString(cursor.getColumnIndex("category"));
        action = cursor.getString(cursor.getColumnIndex("action"));
        logMessage = cursor.getString(cursor.getColumnIndex("log_message"));
        keySerial = TRDebugLogV1Helper.readLong(cursor, "key_serial");
        deviceSerial = TRDebugLogV1Helper.readLong(cursor, "device_serial");
        otherContext = cursor.getString(cursor.getColumnIndex("other_context"));
        machineName = cursor.getString(cursor.getColumnIndex("machine_name"));
        actionDuration = TRDebugLogV1Helper.readLong(cursor, "action_duration");
    }

    /**
     * get a ContentValues representation of this record's properties
     *
     * @return a ContentValues representation of this record's properties
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        ContentValuesUtils.putIfPresent(cv, "id", id);
        ContentValuesUtils.putIfPresent(cv, "timestamp", timestamp);
        // severity must be non-null here, because intVal is called on it before putIfPresent sees
        // the value.
        ContentValuesUtils.putIfPresent(cv, "severity", severity.intVal());
        ContentValuesUtils.putIfPresent(cv, "app", app);
        ContentValuesUtils.putIfPresent(cv, "category", category);
        ContentValuesUtils.putIfPresent(cv, "action", action);
        ContentValuesUtils.putIfPresent(cv, "log_message", logMessage);
        ContentValuesUtils.putIfPresent(cv, "key_serial", keySerial);
        ContentValuesUtils.putIfPresent(cv, "device_serial", deviceSerial);
        ContentValuesUtils.putIfPresent(cv, "other_context", otherContext);
        ContentValuesUtils.putIfPresent(cv, "machine_name", machineName);
        ContentValuesUtils.putIfPresent(cv, "action_duration", actionDuration);

        return cv;
    }

    /**
     * This record supplies no row filter of its own.
     */
    @Override
    public final String getWhereClause() {
        return null;
    }

    /**
     * @return returns the name of the table, this record should be stored in
     */
    @Override
    public final String getTableName() {
        return "tr_debug_log";
    }

    /**
     * Order must match getColumnTypes index by index. A new column also needs entries in
     * readFromCursor, toContentValues and, if it should be exported, toJsonObject.
     */
    @Override
    public String[] getColumnNames() {
        return new String[] {
                "id",
                "timestamp",
                "severity",
                "app",
                "category",
                "action",
                "log_message",
                "key_serial",
                "device_serial",
                "other_context",
                "machine_name",
                "action_duration"
        };
    }

    @Override
    public String[] getColumnTypes() {
        // Entry 0 makes id the auto-incremented key, so a new row can be written without an id.
        return new String[] {
                "INTEGER PRIMARY KEY AUTOINCREMENT",
                "INTEGER(8)",
                "INTEGER(4)",
                "TEXT",
                "TEXT",
                "TEXT",
                "TEXT",
                "INTEGER(8)",
                "INTEGER(8)",
                "TEXT",
                "TEXT",
                "INTEGER(8)"
        };
    }

    /**
     * The explicit numbers are what gets stored, so reordering the constants does not change data
     * already on disk as long as the numbers are kept.
     */
    public enum Level {
        All(0), Error(1), Warning(2), Info(3), Debug(4);
        private int value;

        private Level(int value) {
            this.value = value;
        }

        public final int intVal() {
            return value;
        }
    }

    /** ########################## table fields ########################## */

    /**
     * database key - auto increment field
     */
    public Long id;

    /**
     * date and time, when the log message was recorded
     */
    public Long timestamp;

    /**
     * the severity/log level of this log message
     */
    public Level severity;

    /**
     * the app, where the log message was created
     */
    public String app;

    /**
     * the category of the log message
     */
    public String category;

    /**
     * the action, or method which created the log message
     */
    public String action;

    /**
     * the actual log message
     */
    public String logMessage;

    /**
     * the key serial number
     */
    public Long keySerial;

    /**
     * the device serial number
     */
    public Long deviceSerial;

    /**
     * some additional information
     */
    public String otherContext;

    /**
     * the name of the machine creating the log message
     */
    public String machineName;

    /**
     * the duration spent on some action
     */
    public Long actionDuration;

    /**
     * id is not exported, and timestamp goes out as an ISO string with milliseconds rather than as
     * the stored long.
     */
    @Override
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, "EntryDate", DateUtils2.formatIsoMillis(timestamp));
        JsonUtils.putValue(jsonObject, "Severity", severity);
        JsonUtils.putValue(jsonObject, "App", app);
        JsonUtils.putValue(jsonObject, "Category", category);
        JsonUtils.putValue(jsonObject, "Action", action);
        JsonUtils.putValue(jsonObject, "LogMessage", logMessage);
        JsonUtils.putValue(jsonObject, "KeySerialNumber", keySerial);
        JsonUtils.putValue(jsonObject, "DeviceSerialNumber", deviceSerial);
        JsonUtils.putValue(jsonObject, "OtherContext", otherContext);
        JsonUtils.putValue(jsonObject, "MachineName", machineName);
        JsonUtils.putValue(jsonObject, "ActionDuration", actionDuration);
        return jsonObject;
    }

    /**
     * Produces text of the form "<local date-time>, W/category:action, message", where W comes
     * from Warning. A null timestamp throws when it is unboxed for Date, and a null severity
     * throws at intVal; both are caught below.
     */
    @Override
    public final String toString() {
        try {
            // Locale.US keeps number formatting stable, and the time is shown in the device's
            // default time zone.
            return String.format(Locale.US, "%s, %s/%s:%s, %s",
                    DateUtils2.formatDate(new Date(timestamp), "yyyy-MM-dd HH:mm:ss.SSS", TimeZone.getDefault()),
                    severity == Level.All ? "All" : (
                        severity == Level.Error ? "E" : (
                        severity == Level.Warning ? "W" : (
                        severity == Level.Info ? "I" : (
                        severity == Level.Debug ? "D" : String.valueOf(severity.intVal()))))),
                    category, action, logMessage);
        } catch (Exception ex) {
            // Falls back to the default Object text whenever formatting fails.
            return super.toString();
        }
    }
}
