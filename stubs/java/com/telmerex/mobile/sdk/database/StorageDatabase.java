// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

import android.content.Context;

import com.telmerex.mobile.sdk.database.StorageSchema.TableName;
import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.model2.SecurityCategory;
import com.telmerex.mobile.sdk.security.KeystoreBase;
import com.telmerex.mobile.sdk.storage.StoredFile;
import com.telmerex.mobile.sdk.storage.StoredLcMessage;
import com.telmerex.mobile.sdk.storage.StoredValue;
import com.telmerex.mobile.sdk.storage.ValueCodec;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's database, kept in memory for the running app: values by table and key (the plain copies of the
 * certificates apart), and the key files and LC messages in each layout's tables.
 */
public class StorageDatabase {
    public final StorageCodec fullCodec = new StorageCodec(true);
    public final StorageCodec coreCodec = new StorageCodec(false);
    public StorageCodec codec = coreCodec;
    public final StorageTables fullTables = new StorageTables();
    public final StorageTables coreTables = new StorageTables();
    public StorageTables tables = coreTables;
    public final LcMessageTables fullLcMessageTables = new LcMessageTables();
    public final LcMessageTables coreLcMessageTables = new LcMessageTables();
    public LcMessageTables lcMessageTables = coreLcMessageTables;
    public boolean fullStorage;
    public KeystoreBase keystore;
    private final Map<String, Map<StorageKey, byte[]>> values = new LinkedHashMap<>();
    private final Map<StorageKey, String> plain = new LinkedHashMap<>();

    public StorageDatabase(Context context) {
    }

    public void open() {
    }

    public byte[] get(TableName table, StorageKey key, boolean required) throws StorageDatabaseException {
        byte[] bytes = values.computeIfAbsent(codec.getTableName(table), name -> new LinkedHashMap<>()).get(key);
        if (bytes == null) {
            throw new StorageDatabaseException(ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "No value " + key, null));
        }
        return bytes;
    }

    public void storeValue(TableName table, StoredValue value, boolean encrypted) {
        values.computeIfAbsent(codec.getTableName(table), name -> new LinkedHashMap<>()).put(value.key, value.getBytes());
    }

    public void writeBytes(StorageKey key, byte[] bytes) {
        storeValue(key.table, new StoredValue(key, bytes), false);
    }

    public String readString(StorageKey key) throws StorageDatabaseException {
        String value = plain.get(key);
        if (value == null) {
            throw new StorageDatabaseException(ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "No value " + key, null));
        }
        return value;
    }

    public void writeString(StorageKey key, String value) {
        plain.put(key, value);
    }

    public String readEncrypted(StorageKey key) throws StorageDatabaseException {
        return ValueCodec.decodeString(get(key.table, key, true));
    }

    public String expectedMagicWord(StorageKey key) {
        return "TELMEREX-" + key.name();
    }

    public String readMagicWord(StorageKey key) {
        try {
            return ValueCodec.decodeString(get(key.table, key, false));
        } catch (StorageDatabaseException e) {
            return "";
        }
    }

    public void writeMagicWord(StorageKey key, String magicWord) {
        writeBytes(key, ValueCodec.encodeString(magicWord));
    }

    public int readVersion(StorageKey key) throws StorageDatabaseException {
        return ValueCodec.decodeInt(get(key.table, key, false));
    }

    public void writeVersion(StorageKey key, int version) {
        writeBytes(key, ValueCodec.encodeInt(version));
    }

    public void setCategory(SecurityCategory category) {
        writeBytes(StorageKey.kCurrentSecurityCategory, ValueCodec.encodeInt(category.ordinal()));
    }

    public void updateCategory(SecurityCategory category) {
        setCategory(category);
    }

    public boolean hasTable(TableName table) {
        return tables.exists(codec.getTableName(table));
    }

    public void createTable(TableName table) {
        tables.create(codec.getTableName(table));
    }

    public void dropAll() {
        tables.rows.clear();
        lcMessageTables.messages.clear();
        values.clear();
    }

    /** Makes every table of the layout again, empty. */
    public void recreateTables() {
        for (TableName table : TableName.values()) createTable(table);
    }

    public void clearCachedTables() {
    }

    public void reset() {
    }

    public void validate() {
    }

    public void storeFile(StoredFile file) throws Exception {
        tables.put(codec.getTableName(TableName.TABLE_FILES), file);
    }

    public byte[] decrypt(StoredFile file, int tableType) {
        return file.data;
    }

    public byte[] decrypt(StoredLcMessage message, int tableType) {
        return message.data;
    }

    public void encrypt(StoredLcMessage message, int tableType) {
    }
}
