/*
 * Holds one tracked device operation and maps it two ways. Rows of the SQLite table tr_tracking
 * are written and read through toContentValues, fillFromCursor and the parallel getColumnNames and
 * getColumnTypes arrays. Upload JSON is produced through buildJson and putDiagnostics.
 * baseColumns, extendedColumns and fullColumns build cumulative column-to-type maps, each starting
 * from the previous one, and operationCodeName turns codes into readable labels for the
 * diagnostics. Column name strings are repeated across these methods and must match exactly for a
 * field to survive a store-and-load round trip.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class TrackingRecord implements DatabaseRecord, JsonModel {
    /**
     * Row key; the column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a value on
     * insert when none is given.
     */
    public Long id;
    /**
     * buildJson calls intValue() on this, so it must be set before any JSON is built or a
     * NullPointerException follows.
     */
    public Integer operationCode;
    public Long keySerial;
    public Long deviceSerial;
    public Long deviceSystemCode;
    public Long keyTimestamp;
    public Long activityTimestamp;
    /**
     * buildJson reports the unsigned 16-bit value read at offset 0, or 0 when fewer than two bytes
     * are present.
     */
    public byte[] deviceBatteryStatus;
    public Double latitude;
    public Double longitude;
    public Double locationAccuracy;
    public Long locationTimestamp;
    public String operationReason;
    public String optField0;
    public String optField1;
    public Long remoteProgrammingId;
    /**
     * Uploaded as OperationTotalDurationMS, while activeDuration is uploaded as
     * OperationDurationMS.
     */
    public Long actionDuration;
    public Long keyboxCommDuration;
    public String keyholderInfo;
    /**
     * Starts at 0, but fillFromCursor replaces it with whatever the cursor holds, which may be
     * null.
     */
    public Integer downloadType = 0;
    public Long brokerReferenceTime;
    public Long connectRetries;
    public Long keyboxErrorCode;
    public Long trErrorCode;
    /**
     * Appears in diagnostics as hex under lastCmd, through formatHex.
     */
    public Long lastCommandId;
    public Long rxMissedPacketRequestCount;
    public Long rxTotalPackets;
    public Long txMissedPacketRequestCount;
    public Long txRetryPackets;
    public Long txTotalPackets;
    public Long brokerTimeAdjustment;
    public String logTag;
    /**
     * Holds an OperationCode code; diagnostics show its label from operationCodeName instead of
     * the number.
     */
    public Long kbAction;
    public String hostSessionId;
    public Long connectDuration;
    public Long userIntentDuration;
    public Long activeDuration;
    public byte[] beaconMfgData;
    public Integer deviceRssiLevel;
    public String sessionIntent;
    public String sessionStateOnIntent;
    /**
     * Expected to hold JSON object text. putDiagnostics merges its keys into the diagnostics and
     * ignores any other content without error.
     */
    public String additionalNotes;
    /**
     * Null and false both upload as InstallEvent 0; only true uploads as 1.
     */
    public Boolean installEvent;
    // what a lock session also records, kept with the row while it is built and logged
    public Long accountId;
    public String advertisedInfo;
    public String advertisedExtra;
    public String connectionType;
    public String detail;
    public byte[] deviceInfo;
    public Long disconnectDuration;
    public Long totalDuration;
    public Long operationValue;
    public Long packetErrorCount;
    public Integer status;
    public Integer trackingFlag;

    /**
     * Searches OperationCode.values() linearly for a matching code, then picks a label from the
     * switch. A code with no constant, or a constant the switch does not name, falls through to
     * the Unknown form; e.g. if no constant has code 300 the result is "Unknown-300". Locale.US
     * keeps the digits ASCII.
     */
    public static String operationCodeName(int code) {
        OperationCode match;
        OperationCode[] values = OperationCode.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                match = null;
                break;
            }
            match = values[index];
            if (match.code == code) {
                break;
            }
            index++;
        }
        if (match != null) {
            switch (match) {
                case OTB_NONE:
                    return "None";
                case OTB_READ_ALL_VERSIONS:
                    return "Read All Versions";
                case OTB_READ_ONE_VERSION:
                    return "Read One Version";
                case OTB_WRITE_RTC:
                    return "Write RTC";
                case OTB_WRITE_BKR_CFG:
                    return "Write Broker Config";
                case OTB_READ_BKR_CFG:
                    return "Read Broker Config";
                case OTB_DEVICE_HOST_COMMAND:
                    return "Host Command";
                case OTB_END_HOST_SESSION:
                    return "End Host Session";
                case OTB_START_HOST_SESSION:
                    return "Start Host Session";
                case OTB_REMOTE_RTC_UPDATE:
                    return "Remote RTC Update";
                case OTB_OPEN_DEVICE:
                    return "Open Device";
                case OTB_VERIFY_AUTH_PERMISSION:
                    return "Verify Auth Permission";
                case OTB_REMOTE_PROGRAM:
                    return "Remote Program";
                case OTB_PROGRAM_BROKER:
                    return "Program Broker";
                case OTB_FLASH_FIRMWARE:
                    return "Flash Firmware";
            }
        }
        return String.format(Locale.US, "Unknown-%d", Integer.valueOf(code));
    }

    /**
     * Builds a new HashMap on every call, so extendedColumns and fullColumns can add to it without
     * affecting other callers; the map's iteration order is unspecified, not insertion order.
     */
    public static Map<String, String> baseColumns() {
        HashMap map = new HashMap();
        map.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        map.put("operation_code", "INTEGER(4)");
        map.put("key_serial", "INTEGER(8)");
        map.put("device_serial", "INTEGER(8)");
        map.put("device_system_code", "INTEGER(8)");
        map.put("activity_timestamp", "INTEGER(8)");
        map.put("key_timestamp", "INTEGER(8)");
        map.put("device_battery_status", "BLOB");
        map.put("latitude", "REAL");
        map.put("longitude", "REAL");
        map.put("location_accuracy", "REAL");
        map.put("location_timestamp", "INTEGER(8)");
        map.put("operation_reason", "TEXT");
        map.put("opt_field0", "TEXT");
        map.put("opt_field1", "TEXT");
        map.put("remote_programming_id", "INTEGER(8)");
        map.put("action_duration", "INTEGER(8)");
        map.put("keybox_comm_duration", "INTEGER(8)");
        map.put("keyholder_info", "TEXT");
        map.put("download_type", "INTEGER(4)");
        map.put("broker_reference_time", "INTEGER(8)");
        return map;
    }

    /**
     * Adds 12 columns to the 21 base columns.
     */
    public static Map<String, String> extendedColumns() {
        Map<String, String> baseColumns = baseColumns();
        baseColumns.put("connect_retries", "INTEGER(8)");
        baseColumns.put("keybox_error_code", "INTEGER(8)");
        baseColumns.put("tr_error_code", "INTEGER(8)");
        baseColumns.put("last_command_id", "INTEGER(8)");
        baseColumns.put("rx_missed_packet_request_count", "INTEGER(8)");
        baseColumns.put("rx_total_packets", "INTEGER(8)");
        baseColumns.put("tx_missed_packet_request_count", "INTEGER(8)");
        baseColumns.put("tx_retry_packets", "INTEGER(8)");
        baseColumns.put("tx_total_packets", "INTEGER(8)");
        baseColumns.put("broker_time_adjustment", "INTEGER(8)");
        baseColumns.put("log_tag", "INTEGER(8)");
        baseColumns.put("kb_action", "TEXT");
        return baseColumns;
    }

    /**
     * Adds 8 more for 41 in total. additional_notes and install_event, which getColumnNames lists,
     * appear in none of these maps.
     */
    public static Map<String, String> fullColumns() {
        Map<String, String> extendedColumns = extendedColumns();
        extendedColumns.put("host_session_id", "TEXT");
        extendedColumns.put("connect_duration", "INTEGER(8)");
        extendedColumns.put("user_intent_duration", "INTEGER(8)");
        extendedColumns.put("active_duration", "INTEGER(8)");
        extendedColumns.put("beacon_mfg_data", "BLOB");
        extendedColumns.put("device_rssi_level", "INTEGER(4)");
        extendedColumns.put("session_intent", "TEXT");
        extendedColumns.put("session_state_on_intent", "TEXT");
        return extendedColumns;
    }

    /**
     * Writes short-key diagnostics into json, and JsonUtils.putValue skips null fields. Keys from
     * additionalNotes are copied last, so a note key equal to an earlier one, such as rssi,
     * replaces that value.
     */
    public final void putDiagnostics(JSONObject json) {
        JsonUtils.putValue(json, "connRetry", this.connectRetries);
        JsonUtils.putValue(json, "txTot", this.txTotalPackets);
        JsonUtils.putValue(json, "rxTot", this.rxTotalPackets);
        JsonUtils.putValue(json, "txMiss", this.txMissedPacketRequestCount);
        JsonUtils.putValue(json, "rxMiss", this.rxMissedPacketRequestCount);
        JsonUtils.putValue(json, "txRetry", this.txRetryPackets);
        JsonUtils.putValue(json, "lastCmd", formatHex(this.lastCommandId));
        // Converted only when set, since intValue() on null would throw.
        if (this.kbAction != null) {
            JsonUtils.putValue(json, "kbAction", operationCodeName(this.kbAction.intValue()));
        }
        JsonUtils.putValue(json, "logTag", this.logTag);
        JsonUtils.putValue(json, "hsId", this.hostSessionId);
        JsonUtils.putValue(json, "rssi", this.deviceRssiLevel);
        // Beacon bytes are sent as a hex string from ByteUtils2.bytesToHex.
        JsonUtils.putValue(json, "bcn", ByteUtils2.bytesToHex(this.beaconMfgData));
        try {
            // parseJsonObject returns null for null or non-object text, in which case nothing is
            // merged; the catch covers failures while copying keys.
            JSONObject notesJson = JsonUtils.parseJsonObject(this.additionalNotes);
            if (notesJson != null) {
                Iterator<String> keys = notesJson.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JsonUtils.putValue(json, next, notesJson.get(next));
                }
            }
        } catch (Exception e) {
            // Malformed additional notes are skipped
        }
    }

    @Override // com.brivono.fs.trframework.DatabaseRecord
    public final ContentValues toContentValues() {
        // Keys here must match getColumnNames and fillFromCursor. accountId through trackingFlag
        // are not written, so they are lost when a record is stored and loaded again.
        ContentValues contentValues = new ContentValues();
        ContentValuesUtils.putIfPresent(contentValues, "id", this.id);
        ContentValuesUtils.putIfPresent(contentValues, "operation_code", this.operationCode);
        ContentValuesUtils.putIfPresent(contentValues, "key_serial", this.keySerial);
        ContentValuesUtils.putIfPresent(contentValues, "device_serial", this.deviceSerial);
        ContentValuesUtils.putIfPresent(contentValues, "device_system_code", this.deviceSystemCode);
        ContentValuesUtils.putIfPresent(contentValues, "activity_timestamp", this.activityTimestamp);
        ContentValuesUtils.putIfPresent(contentValues, "key_timestamp", this.keyTimestamp);
        ContentValuesUtils.putIfPresent(contentValues, "device_battery_status", this.deviceBatteryStatus);
        ContentValuesUtils.putIfPresent(contentValues, "latitude", this.latitude);
        ContentValuesUtils.putIfPresent(contentValues, "longitude", this.longitude);
        ContentValuesUtils.putIfPresent(contentValues, "location_accuracy", this.locationAccuracy);
        ContentValuesUtils.putIfPresent(contentValues, "location_timestamp", this.locationTimestamp);
        ContentValuesUtils.putIfPresent(contentValues, "operation_reason", this.operationReason);
        ContentValuesUtils.putIfPresent(contentValues, "opt_field0", this.optField0);
        ContentValuesUtils.putIfPresent(contentValues, "opt_field1", this.optField1);
        ContentValuesUtils.putIfPresent(contentValues, "remote_programming_id", this.remoteProgrammingId);
        ContentValuesUtils.putIfPresent(contentValues, "action_duration", this.actionDuration);
        ContentValuesUtils.putIfPresent(contentValues, "keybox_comm_duration", this.keyboxCommDuration);
        ContentValuesUtils.putIfPresent(contentValues, "keyholder_info", this.keyholderInfo);
        ContentValuesUtils.putIfPresent(contentValues, "download_type", this.downloadType);
        ContentValuesUtils.putIfPresent(contentValues, "broker_reference_time", this.brokerReferenceTime);
        ContentValuesUtils.putIfPresent(contentValues, "connect_retries", this.connectRetries);
        ContentValuesUtils.putIfPresent(contentValues, "keybox_error_code", this.keyboxErrorCode);
        ContentValuesUtils.putIfPresent(contentValues, "tr_error_code", this.trErrorCode);
        ContentValuesUtils.putIfPresent(contentValues, "last_command_id", this.lastCommandId);
        ContentValuesUtils.putIfPresent(contentValues, "rx_missed_packet_request_count", this.rxMissedPacketRequestCount);
        ContentValuesUtils.putIfPresent(contentValues, "rx_total_packets", this.rxTotalPackets);
        ContentValuesUtils.putIfPresent(contentValues, "tx_missed_packet_request_count", this.txMissedPacketRequestCount);
        ContentValuesUtils.putIfPresent(contentValues, "tx_retry_packets", this.txRetryPackets);
        ContentValuesUtils.putIfPresent(contentValues, "tx_total_packets", this.txTotalPackets);
        ContentValuesUtils.putIfPresent(contentValues, "broker_time_adjustment", this.brokerTimeAdjustment);
        ContentValuesUtils.putIfPresent(contentValues, "log_tag", this.logTag);
        ContentValuesUtils.putIfPresent(contentValues, "kb_action", this.kbAction);
        ContentValuesUtils.putIfPresent(contentValues, "host_session_id", this.hostSessionId);
        ContentValuesUtils.putIfPresent(contentValues, "connect_duration", this.connectDuration);
        ContentValuesUtils.putIfPresent(contentValues, "user_intent_duration", this.userIntentDuration);
        ContentValuesUtils.putIfPresent(contentValues, "active_duration", this.activeDuration);
        ContentValuesUtils.putIfPresent(contentValues, "beacon_mfg_data", this.beaconMfgData);
        ContentValuesUtils.putIfPresent(contentValues, "device_rssi_level", this.deviceRssiLevel);
        ContentValuesUtils.putIfPresent(contentValues, "session_intent", this.sessionIntent);
        ContentValuesUtils.putIfPresent(contentValues, "session_state_on_intent", this.sessionStateOnIntent);
        ContentValuesUtils.putIfPresent(contentValues, "additional_notes", this.additionalNotes);
        // installEvent goes through ContentValuesUtils.putValue, while every other field uses
        // putIfPresent.
        ContentValuesUtils.putValue(contentValues, "install_event", this.installEvent);
        return contentValues;
    }

    @Override
    public final String toString() {
        // Shows only the stored columns, so fields outside the table do not appear; falls back to
        // Object.toString if building the values fails.
        try {
            return toContentValues().toString();
        } catch (Exception e) {
            return super.toString();
        }
    }

    @Override // com.brivono.fs.trframework.DatabaseRecord
    public final void fillFromCursor(Cursor cursor) {
        this.id = CursorUtils.getLong(cursor, "id");
        this.operationCode = CursorUtils.getInteger(cursor, "operation_code");
        this.keySerial = CursorUtils.getLong(cursor, "key_serial");
        this.deviceSerial = CursorUtils.getLong(cursor, "device_serial");
        this.deviceSystemCode = CursorUtils.getLong(cursor, "device_system_code");
        this.activityTimestamp = CursorUtils.getLong(cursor, "activity_timestamp");
        this.keyTimestamp = CursorUtils.getLong(cursor, "key_timestamp");
        this.deviceBatteryStatus = CursorUtils.getBlob(cursor, "device_battery_status");
        this.latitude = CursorUtils.getDouble(cursor, "latitude");
        this.longitude = CursorUtils.getDouble(cursor, "longitude");
        this.locationAccuracy = CursorUtils.getDouble(cursor, "location_accuracy");
        this.locationTimestamp = CursorUtils.getLong(cursor, "location_timestamp");
        this.operationReason = CursorUtils.getString(cursor, "operation_reason");
        this.optField0 = CursorUtils.getString(cursor, "opt_field0");
        this.optField1 = CursorUtils.getString(cursor, "opt_field1");
        this.remoteProgrammingId = CursorUtils.getLong(cursor, "remote_programming_id");
        this.actionDuration = CursorUtils.getLong(cursor, "action_duration");
        this.keyboxCommDuration = CursorUtils.getLong(cursor, "keybox_comm_duration");
        this.keyholderInfo = CursorUtils.getString(cursor, "keyholder_info");
        this.downloadType = CursorUtils.getInteger(cursor, "download_type");
        this.brokerReferenceTime = CursorUtils.getLong(cursor, "broker_reference_time");
        this.connectRetries = CursorUtils.getLong(cursor, "connect_retries");
        this.keyboxErrorCode = CursorUtils.getLong(cursor, "keybox_error_code");
        this.trErrorCode = CursorUtils.getLong(cursor, "tr_error_code");
        this.lastCommandId = CursorUtils.getLong(cursor, "last_command_id");
        this.rxMissedPacketRequestCount = CursorUtils.getLong(cursor, "rx_missed_packet_request_count");
        this.rxTotalPackets = CursorUtils.getLong(cursor, "rx_total_packets");
        this.txMissedPacketRequestCount = CursorUtils.getLong(cursor, "tx_missed_packet_request_count");
        this.txRetryPackets = CursorUtils.getLong(cursor, "tx_retry_packets");
        this.txTotalPackets = CursorUtils.getLong(cursor, "tx_total_packets");
        this.brokerTimeAdjustment = CursorUtils.getLong(cursor, "broker_time_adjustment");
        this.logTag = CursorUtils.getString(cursor, "log_tag");
        this.kbAction = CursorUtils.getLong(cursor, "kb_action");
        this.hostSessionId = CursorUtils.getString(cursor, "host_session_id");
        this.connectDuration = CursorUtils.getLong(cursor, "connect_duration");
        this.userIntentDuration = CursorUtils.getLong(cursor, "user_intent_duration");
        this.activeDuration = CursorUtils.getLong(cursor, "active_duration");
        this.beaconMfgData = CursorUtils.getBlob(cursor, "beacon_mfg_data");
        this.deviceRssiLevel = CursorUtils.getInteger(cursor, "device_rssi_level");
        this.sessionIntent = CursorUtils.getString(cursor, "session_intent");
        this.sessionStateOnIntent = CursorUtils.getString(cursor, "session_state_on_intent");
        this.additionalNotes = CursorUtils.getString(cursor, "additional_notes");
        this.installEvent = CursorUtils.getBoolean(cursor, "install_event");
    }

    @Override // com.brivono.fs.trframework.DatabaseRecord
    public final String getTableName() {
        return "tr_tracking";
    }

    @Override // com.brivono.fs.trframework.DatabaseRecord
    public final String getWhereClause() {
        return null;
    }

    @Override // com.brivono.fs.trframework.DatabaseRecord
    public final String[] getColumnNames() {
        return new String[]{"id", "operation_code", "key_serial", "device_serial", "device_system_code", "activity_timestamp", "key_timestamp", "device_battery_status", "latitude", "longitude", "location_accuracy", "location_timestamp", "operation_reason", "opt_field0", "opt_field1", "remote_programming_id", "action_duration", "keybox_comm_duration", "keyholder_info", "download_type", "broker_reference_time", "connect_retries", "keybox_error_code", "tr_error_code", "last_command_id", "rx_missed_packet_request_count", "rx_total_packets", "tx_missed_packet_request_count", "tx_retry_packets", "tx_total_packets", "broker_time_adjustment", "log_tag", "kb_action", "host_session_id", "connect_duration", "user_intent_duration", "active_duration", "beacon_mfg_data", "device_rssi_level", "session_intent", "session_state_on_intent", "additional_notes", "install_event"};
    }

    @Override // com.brivono.fs.trframework.DatabaseRecord
    public final String[] getColumnTypes() {
        return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(4)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "BLOB", "REAL", "REAL", "REAL", "INTEGER(8)", "TEXT", "TEXT", "TEXT", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "TEXT", "INTEGER(4)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "TEXT", "TEXT", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "BLOB", "INTEGER(4)", "TEXT", "TEXT", "TEXT", "INTEGER(1)"};
    }

    @Override // com.brivono.fs.trframework.JsonModel
    public final JSONObject toJsonObject() {
        return buildJson(true);
    }

    /**
     * Builds the upload JSON; when packNotes is set, the diagnostic fields are
     * packed into a single "Notes" string instead of being added at top level.
     */
    public final JSONObject buildJson(boolean packNotes) {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "DeviceSerial", this.deviceSerial);
        JsonUtils.putValue(json, "KeySerial", this.keySerial);
        JsonUtils.putValue(json, "ActivityDate", DateUtils2.formatIsoMillis(this.activityTimestamp));
        // The code is rendered as upper-case hex and passed to ByteUtils2.padLeft with width 2;
        // e.g. 10 becomes "A" before padding.
        JsonUtils.putValue(json, "OperationCode", ByteUtils2.padLeft(Integer.toHexString(this.operationCode.intValue()).toUpperCase(), 2));
        JsonUtils.putValue(json, "DownloadType", this.downloadType);
        // Sent as a string; fewer than two status bytes give "0".
        JsonUtils.putValue(json, "DeviceBatteryLevel", String.valueOf(this.deviceBatteryStatus != null && this.deviceBatteryStatus.length > 1 ? ByteUtils.getUInt16(this.deviceBatteryStatus, 0) : 0));
        JsonUtils.putValue(json, "KeyholderInfo", this.keyholderInfo);
        // SystemCode is the hex form of deviceSystemCode, produced by ByteUtils2.longToHex.
        JsonUtils.putValue(json, "SystemCode", ByteUtils2.longToHex(this.deviceSystemCode));
        JsonUtils.putValue(json, "KeyTime", DateUtils2.formatIsoMillis(this.keyTimestamp));
        JsonUtils.putValue(json, "Opt1", this.optField0);
        JsonUtils.putValue(json, "Opt2", this.optField1);
        JsonUtils.putValue(json, "GpsLatitude", this.latitude);
        JsonUtils.putValue(json, "GpsLongitude", this.longitude);
        JsonUtils.putValue(json, "GpsAccuracy", this.locationAccuracy);
        JsonUtils.putValue(json, "GpsDate", DateUtils2.formatIsoMillis(this.locationTimestamp));
        JsonUtils.putValue(json, "OperationReason", this.operationReason);
        JsonUtils.putValue(json, "RemoteProgrammingCommandID", this.remoteProgrammingId);
        // Duration keys do not follow the field names: activeDuration feeds OperationDurationMS
        // and actionDuration feeds OperationTotalDurationMS.
        JsonUtils.putValue(json, "OperationDurationMS", this.activeDuration);
        JsonUtils.putValue(json, "OperationCommDurationMS", this.keyboxCommDuration);
        JsonUtils.putValue(json, "OperationConnectDurationMS", this.connectDuration);
        JsonUtils.putValue(json, "OperationTotalDurationMS", this.actionDuration);
        JsonUtils.putValue(json, "OperationUserIntentDurationMS", this.userIntentDuration);
        JsonUtils.putValue(json, "HostEventDate", DateUtils2.formatIsoMillis(this.brokerReferenceTime));
        // KeyEntryDate comes from the clock at build time, not from a stored field, so two builds
        // of the same record differ here.
        JsonUtils.putValue(json, "KeyEntryDate", DateUtils2.formatIsoMillis(Long.valueOf(System.currentTimeMillis())));
        // Error codes go out as upper-case hex through formatHex, e.g. 255 becomes "FF"; a null
        // code is omitted.
        JsonUtils.putValue(json, "KeyboxErrorCode", formatHex(this.keyboxErrorCode));
        JsonUtils.putValue(json, "FrameworkErrorCode", formatHex(this.trErrorCode));
        JsonUtils.putValue(json, "SessionStartReason", this.sessionIntent);
        JsonUtils.putValue(json, "SessionStateOnIntent", this.sessionStateOnIntent);
        JsonUtils.putValue(json, "InstallEvent", Integer.valueOf((this.installEvent == null || !this.installEvent.booleanValue()) ? 0 : 1));
        // With packNotes set, the diagnostics become one JSON text under Notes. Otherwise their
        // keys join the top level, where a note key can overwrite a main field such as KeySerial.
        if (packNotes) {
            JSONObject notes = new JSONObject();
            putDiagnostics(notes);
            String notesText = notes.toString();
            String.format(Locale.US, "Notes for upload (%d) - %s", Integer.valueOf(notesText.length()), notesText);
            JsonUtils.putValue(json, "Notes", notesText);
        } else {
            putDiagnostics(json);
        }
        return json;
    }

    /**
     * Returns null for null; Long.toHexString uses two's complement, so -1 gives
     * "FFFFFFFFFFFFFFFF".
     */
    public final String formatHex(Long value) {
        if (value != null) {
            return Long.toHexString(value.longValue()).toUpperCase();
        }
        return null;
    }
}
