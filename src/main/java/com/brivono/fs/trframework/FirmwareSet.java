/*
 * Holds a firmware set and its images, mapped to the tr_firmware_set table and filled from JSON.
 * Only the set's seven columns are stored. The images list is filled only from the JSON "Images"
 * array: toContentValues never writes it and readCursor never restores it. getColumnNames and
 * columnTypes are parallel arrays that must keep the same length and order.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public final class FirmwareSet implements DatabaseRecord, JsonModel {
   /**
    * Final, so the list's identity never changes; fillFromJson empties and refills it in place, so
    * anyone holding the reference sees the new contents.
    */
   public final ArrayList<FirmwareImage> images = new ArrayList<>();
   public String product;
   public String version;
   public String modifiedBy;
   public String desc;
   public Long modifiedDate;
   public Long firmwareSetId;
   public Long ownerId;

   @Override
   public final String primaryKeyColumn() {
      return "firmware_set_id";
   }

   @Override
   public final String tableName() {
      return "tr_firmware_set";
   }

   @Override
   public final String[] getColumnNames() {
      // Index 1 "desc" pairs with "TEXT" in columnTypes, and index 6 "owner_id" pairs with
      // "INTEGER(8)".
      return new String[]{"firmware_set_id", "desc", "modified_date", "modified_by", "product", "version", "owner_id"};
   }

   @Override
   public final String[] columnTypes() {
      return new String[]{"INTEGER(8)", "TEXT", "INTEGER(8)", "TEXT", "TEXT", "TEXT", "INTEGER(8)"};
   }

   @Override
   public final void readCursor(Cursor cursor) {
      // images is left untouched, so a set read from a row has only the images already in its
      // list.
      this.firmwareSetId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "firmware_set_id");
      this.desc = cursor.getString(cursor.getColumnIndex("desc"));
      this.modifiedDate = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "modified_date");
      this.modifiedBy = cursor.getString(cursor.getColumnIndex("modified_by"));
      this.product = cursor.getString(cursor.getColumnIndex("product"));
      this.version = cursor.getString(cursor.getColumnIndex("version"));
      this.ownerId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "owner_id");
   }

   @Override
   public final ContentValues toContentValues() {
      ContentValues cv = new ContentValues();
      ContentValuesUtils.putIfPresent(cv, "firmware_set_id", this.firmwareSetId);
      ContentValuesUtils.putIfPresent(cv, "desc", this.desc);
      ContentValuesUtils.putIfPresent(cv, "modified_date", this.modifiedDate);
      ContentValuesUtils.putIfPresent(cv, "modified_by", this.modifiedBy);
      ContentValuesUtils.putIfPresent(cv, "product", this.product);
      ContentValuesUtils.putIfPresent(cv, "version", this.version);
      ContentValuesUtils.putIfPresent(cv, "owner_id", this.ownerId);
      return cv;
   }

   @Override
   public final void fillFromJson(JSONObject obj) {
      // ownerId is not set from JSON and keeps its earlier value.
      this.firmwareSetId = JsonUtils.getLongValue(obj, "FirmwareSet_ID");
      this.desc = JsonUtils.getString(obj, "Description");
      this.version = JsonUtils.getString(obj, "Version");
      this.modifiedBy = JsonUtils.getString(obj, "ModifiedBy");
      this.modifiedDate = JsonUtils.getDateMillis(obj, "ModifedDate");
      this.product = JsonUtils.getString(obj, "Product");
      this.version = JsonUtils.getString(obj, "Version");
      // Cleared first, so a second call replaces rather than appends; a missing array or a null
      // result from instantiateArray leaves the list empty.
      this.images.clear();
      ArrayList imageList = JsonUtils.instantiateArray(FirmwareImage.class, JsonUtils.getJsonArray(obj, "Images"));
      if (imageList != null) {
         this.images.addAll(imageList);
      }

   }

   @Override
   public final String toString() {
      try {
         return String.format(Locale.US, "id: %d, version: %s", this.firmwareSetId, this.version);
      } catch (Exception e) {
         return super.toString();
      }
   }
}
