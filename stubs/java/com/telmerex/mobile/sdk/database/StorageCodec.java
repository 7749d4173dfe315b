// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

import com.telmerex.mobile.sdk.database.StorageSchema.TableName;
import com.telmerex.mobile.sdk.message.LcMessage;
import com.telmerex.mobile.sdk.message.NeonFile;
import com.telmerex.mobile.sdk.security.KeystoreBase;
import com.telmerex.mobile.sdk.storage.StoredFile;
import com.telmerex.mobile.sdk.storage.StoredLcMessage;
import com.telmerex.mobile.sdk.storage.StoredValue;
import com.telmerex.mobile.sdk.storage.ValueCodec;

import org.json.JSONObject;

/**
 * A layout's names for its tables and its rows' form. The core layout keeps registration, Bluetooth, device and
 * certificate values in its SDK config table. Values are kept as given: the keystores that would encrypt them are
 * the phone's.
 */
public class StorageCodec {
    public final boolean full;

    public StorageCodec(boolean full) {
        this.full = full;
    }

    public String getTableName(TableName table) {
        if (!full && table != TableName.TABLE_FILES && table != TableName.TABLE_LC_MESSAGES) {
            table = TableName.TABLE_SDK_CONFIG;
        }
        return (full ? "full_" : "core_") + table.name();
    }

    public void init(KeystoreBase keystore, StorageTables tables, LcMessageTables lcMessageTables) {
    }

    public StoredValue encrypt(StorageKey key, byte[] bytes) {
        return new StoredValue(key, bytes);
    }

    public StoredFile toStoredFile(NeonFile file) throws Exception {
        JSONObject json = new JSONObject();
        if (file.fileName != null) {
            json.put("projectId", file.fileName.projectId);
            json.put("fileId", com.telmerex.mobile.sdk.util.ErrorFactory.encodeBytes(file.fileName.getFileId()));
        }
        if (file.fileDefinitionId != null) {
            json.put("projectId", file.fileDefinitionId.projectId);
            json.put("fileDefinitionName", file.fileDefinitionId.fileDefinitionName);
        }
        json.put("enabled", file.enabled).put("active", file.active).put("flaggedForRemoval", file.flaggedForRemoval);
        return new StoredFile(full ? file.legacyFileKey : file.fileKey, file.state.name(), ValueCodec.encodeString(json.toString()));
    }

    public StoredLcMessage toStoredLcMessage(LcMessage message) throws Exception {
        return new StoredLcMessage(ValueCodec.encodeString(LcMessage.toJson(message).toString()));
    }
}
