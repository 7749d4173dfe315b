/*
 * Holds one named photo of an owner, keyed by the pair owner_id and name. The row stores only
 * owner, name and last-update time. fillFromJson also decodes the image bytes from Base64 into
 * binaryData, which no column holds. cacheFileName builds a file name from owner and name.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public final class OwnerPhoto implements DatabaseRecord, JsonModel {
   public byte[] binaryData;
   public String name;
   public long lastUpdate;
   public Long ownerId;

   @Override
   public final String primaryKeyColumn() {
      // The composite key is given as a single comma-separated string.
      return "owner_id, name";
   }

   @Override
   public final String tableName() {
      return "tr_owner_photo";
   }

   @Override
   public final String[] getColumnNames() {
      // Builds {"owner_id", "name", "last_update"}, parallel to columnTypes.
      ArrayList names = new ArrayList();
      ArrayList columns = new ArrayList();
      columns.add("owner_id");
      columns.add("name");
      columns.add("last_update");
      names.addAll(columns);
      String namesArray[] = new String[names.size()];
      names.toArray(namesArray);
      return namesArray;
   }

   @Override
   public final String[] columnTypes() {
      // Gives "INTEGER(8)", "TEXT", "INTEGER(8)" in the same order as getColumnNames.
      ArrayList names = new ArrayList();
      ArrayList types = new ArrayList();
      types.add("INTEGER(8)");
      types.add("TEXT");
      types.add("INTEGER(8)");
      names.addAll(types);
      String namesArray[] = new String[names.size()];
      names.toArray(namesArray);
      return namesArray;
   }

   @Override
   public final void readCursor(Cursor cursor) {
      this.ownerId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "owner_id");
      this.name = cursor.getString(cursor.getColumnIndex("name"));
      this.lastUpdate = cursor.getLong(cursor.getColumnIndex("last_update"));
   }

   @Override
   public final ContentValues toContentValues() {
      ContentValues cv = new ContentValues();
      ContentValuesUtils.putIfPresent(cv, "owner_id", this.ownerId);
      ContentValuesUtils.putIfPresent(cv, "name", this.name);
      // lastUpdate is a primitive, so it is always written, as 0 if never set.
      ContentValuesUtils.putIfPresent(cv, "last_update", Long.valueOf(this.lastUpdate));
      return cv;
   }

   @Override
   public final void fillFromJson(JSONObject obj) {
      // ownerId is not read from JSON and must be assigned before toContentValues or
      // cacheFileName.
      this.name = JsonUtils.getString(obj, "Name");
      this.binaryData = JsonUtils.getBase64Bytes(obj, "BinaryData");
      this.lastUpdate = JsonUtils.getDateMillis(obj, "BinaryUpdateDate");
   }

   public final String cacheFileName() {
      // Example: ownerId 42 and name "front" give "OwnerImage_42_front"; a null ownerId prints as
      // "null".
      return String.format(Locale.US, "OwnerImage_%d_%s", this.ownerId, this.name);
   }

   @Override
   public final String toString() {
      try {
         return String.format(Locale.US, "ownerId: %d, name: %s, lastUpdate: %s", this.ownerId, this.name, DateUtils2.toIsoStringFromMillis(this.lastUpdate));
      } catch (Exception e) {
         return super.toString();
      }
   }
}
