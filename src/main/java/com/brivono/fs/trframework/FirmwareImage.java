/*
 * Holds one firmware image and moves it between JSON (fillFromJson), a database row (readCursor,
 * toContentValues) and the table schema (tableName, getColumnNames, columnTypes). The name and
 * type arrays are parallel position for position, so a column change must be made in both. Version
 * text "major.minor" is split into versionMajor and versionMinor. component is derived from name
 * when filled from JSON and from the stored integer when read from a row.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Locale;

import org.json.JSONObject;

public final class FirmwareImage implements DatabaseRecord, JsonModel {
   @Override
   public final String[] columnTypes() {
      // Paired by index with getColumnNames: index 2 "TEXT" is image, and index 7 "INTEGER(1)" is
      // firmware_component.
      return new String[]{"INTEGER(8)", "INTEGER(8)", "TEXT", "INTEGER(8)", "TEXT", "TEXT", "TEXT", "INTEGER(1)", "INTEGER(8)", "INTEGER(4)", "INTEGER(4)"};
   }

   @Override
   public final ContentValues toContentValues() {
      ContentValues values = new ContentValues();
      ContentValuesUtils.putIfPresent(values, "firmware_image_id", this.firmwareImageId);
      ContentValuesUtils.putIfPresent(values, "firmware_set_id", this.firmwareSetId);
      ContentValuesUtils.putIfPresent(values, "image", this.image);
      ContentValuesUtils.putIfPresent(values, "modified_date", this.modifiedDate);
      ContentValuesUtils.putIfPresent(values, "modified_by", this.modifiedBy);
      ContentValuesUtils.putIfPresent(values, "name", this.name);
      ContentValuesUtils.putIfPresent(values, "version", this.version);
      // Unlike the other columns, this one dereferences component, so component must be set before
      // the call.
      ContentValuesUtils.putIfPresent(values, "firmware_component", Integer.valueOf(this.component.getRawValue()));
      ContentValuesUtils.putIfPresent(values, "owner_id", this.ownerId);
      ContentValuesUtils.putIfPresent(values, "version_major", this.versionMajor);
      ContentValuesUtils.putIfPresent(values, "version_minor", this.versionMinor);
      return values;
   }

   @Override
   public final void fillFromJson(JSONObject obj) {
      // ownerId is not read from JSON and keeps its previous value, which is null on a new object.
      this.firmwareImageId = JsonUtils.getLongValue(obj, "FirmwareImage_ID");
      this.firmwareSetId = JsonUtils.getLongValue(obj, "FirmwareSet_ID");
      this.name = JsonUtils.getString(obj, "Name");
      this.version = JsonUtils.getString(obj, "Version");
      this.modifiedBy = JsonUtils.getString(obj, "ModifiedBy");
      this.modifiedDate = JsonUtils.getDateMillis(obj, "ModifedDate");
      this.image = JsonUtils.getString(obj, "Image");
      // The component comes from the image name, not from a JSON field of its own.
      this.component = TRDeviceComponent.fromName(this.name);
      // Cleared first, so a version that does not parse leaves null instead of stale values.
      this.versionMajor = null;
      this.versionMinor = null;

      try {
         if (this.version != null && this.version.length() > 0) {
            String[] parts = this.version.split("\\.");
            // "3.17" gives 3 and 17, while "3" or "3.17.1" leave both null. "3.x" sets major 3,
            // then the minor parse throws, leaving minor null.
            if (parts.length == 2) {
               this.versionMajor = Integer.valueOf(parts[0], 10);
               this.versionMinor = Integer.valueOf(parts[1], 10);
            }
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final String toString() {
      try {
         return String.format(Locale.US, "id: %d, setId: %d, name: %s, version: %s", this.firmwareImageId, this.firmwareSetId, this.name, this.version);
      } catch (Exception e) {
         return super.toString();
      }
   }

   @Override
   public final String primaryKeyColumn() {
      return "firmware_image_id";
   }

   @Override
   public final String tableName() {
      return "tr_firmware_image";
   }

   @Override
   public final String[] getColumnNames() {
      return new String[]{"firmware_image_id", "firmware_set_id", "image", "modified_date", "modified_by", "name", "version", "firmware_component", "owner_id", "version_major", "version_minor"};
   }

   @Override
   public final void readCursor(Cursor cursor) {
      this.firmwareImageId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "firmware_image_id");
      this.firmwareSetId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "firmware_set_id");
      this.image = cursor.getString(cursor.getColumnIndex("image"));
      this.modifiedDate = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "modified_date");
      this.modifiedBy = cursor.getString(cursor.getColumnIndex("modified_by"));
      this.name = cursor.getString(cursor.getColumnIndex("name"));
      this.version = cursor.getString(cursor.getColumnIndex("version"));
      // Restores the component from the raw value that toContentValues stored.
      this.component = TRDeviceComponent.fromRawValue(cursor.getInt(cursor.getColumnIndex("firmware_component")));
      this.ownerId = TRDebugLogV1$$ExternalSyntheticOutline0.m(cursor, "owner_id");
      // These stay null when the stored column is null, as fillFromJson leaves them.
      this.versionMajor = CursorUtils.getInteger(cursor, "version_major");
      this.versionMinor = CursorUtils.getInteger(cursor, "version_minor");
   }

   public Long firmwareImageId;
   public Long firmwareSetId;
   public String image;
   public Long modifiedDate;
   public String modifiedBy;
   public String name;
   public String version;
   public TRDeviceComponent component;
   public Long ownerId;
   public Integer versionMajor;
   public Integer versionMinor;
}
