/*
 * Records that a device was programmed with an owner and system code. It is stored in a table with
 * its own autoincrement id and sent as JSON through toJsonObject. primaryKeyColumn returns null,
 * and the key is instead declared in columnTypes as "INTEGER PRIMARY KEY AUTOINCREMENT". Every
 * column is read as a nullable long and written with putValue.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

public final class RemoteProgrammingCompletion implements DatabaseRecord, JsonModel {
   @Override
   public final String primaryKeyColumn() {
      return null;
   }

   @Override
   public final String tableName() {
      return "tr_remote_programming_completion";
   }

   @Override
   public final String[] getColumnNames() {
      return new String[]{"id", "device_serial_number", "programmed_owner_id", "programmed_system_code", "programmed_date"};
   }

   @Override
   public final String[] columnTypes() {
      return new String[]{"INTEGER PRIMARY KEY AUTOINCREMENT", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)", "INTEGER(8)"};
   }

   @Override
   public final void readCursor(Cursor cursor) {
      // Each column is read with getLongOrNull, so any column may come back null.
      this.id = CursorUtils.getLongOrNull(cursor, "id");
      this.deviceSerialNumber = CursorUtils.getLongOrNull(cursor, "device_serial_number");
      this.programmedOwnerId = CursorUtils.getLongOrNull(cursor, "programmed_owner_id");
      this.programmedSystemCode = CursorUtils.getLongOrNull(cursor, "programmed_system_code");
      this.programmedDate = CursorUtils.getLongOrNull(cursor, "programmed_date");
   }

   @Override
   public final ContentValues toContentValues() {
      ContentValues values = new ContentValues();
      ContentValuesUtils.putValue(values, "id", this.id);
      ContentValuesUtils.putValue(values, "device_serial_number", this.deviceSerialNumber);
      ContentValuesUtils.putValue(values, "programmed_owner_id", this.programmedOwnerId);
      ContentValuesUtils.putValue(values, "programmed_system_code", this.programmedSystemCode);
      ContentValuesUtils.putValue(values, "programmed_date", this.programmedDate);
      return values;
   }

   @Override
   public final JSONObject toJsonObject() {
      JSONObject obj = new JSONObject();
      // The JSON leaves out the local id.
      JsonUtils.putValue(obj, "DeviceSerialNumber", this.deviceSerialNumber);
      // The date is sent as an ISO string built from the stored milliseconds.
      JsonUtils.putValue(obj, "ProgrammedDate", DateUtils2.formatIsoMillis(this.programmedDate));
      JsonUtils.putValue(obj, "ProgrammedOwner_ID", this.programmedOwnerId);
      // The code goes out as uppercase hex padded to eight digits, e.g. 0x1A2B becomes "00001A2B".
      JsonUtils.putValue(obj, "ProgrammedSystemCode", String.format(Locale.US, "%08X", this.programmedSystemCode));
      return obj;
   }

   @Override
   public final String toString() {
      try {
         // The system code appears in uppercase hex without padding.
         return String.format(Locale.US, "deviceSerial: %d, updatedSystemCode: %X", this.deviceSerialNumber, this.programmedSystemCode);
      } catch (Exception e) {
         return super.toString();
      }
   }

   public Long id;
   public Long deviceSerialNumber;
   public Long programmedOwnerId;
   public Long programmedSystemCode;
   public Long programmedDate;
}
