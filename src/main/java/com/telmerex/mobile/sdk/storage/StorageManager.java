/*
 * Manages the SDK's encrypted on-device storage. init opens the database, picks the full or core
 * table layout, settles a security category and its keystore, and validates or rebuilds the
 * tables; every other method depends on what init sets up. Per-table secrets are created by
 * initTableSecrets or loaded by loadTableSecrets, and values pass through the codec's encrypt
 * before storeValue writes them. Typed getters and setters cover registration, BLE, device info,
 * certificates, files and LC messages, mostly wrapping any failure in a StorageDatabaseException.
 * A separate legacy database is inspected in init and, when flagged, copied across once by
 * migrateLegacy.
 */
package com.telmerex.mobile.sdk.storage;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.idconnect.params.WalletApplication;
import com.telmerex.mobile.sdk.api.types.BleOutputPower;
import com.telmerex.mobile.sdk.core.DeviceInfoException;
import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.util.ErrorFactory;
import com.telmerex.mobile.sdk.core.SdkSettings;
import com.telmerex.mobile.sdk.database.StorageDatabase;
import com.telmerex.mobile.sdk.database.StorageDatabaseException;
import com.telmerex.mobile.sdk.database.StorageKey;
import com.telmerex.mobile.sdk.database.StorageSchema.TableName;
import com.telmerex.mobile.sdk.device.DeviceInfo;
import com.telmerex.mobile.sdk.json.LcMessageJson;
import com.telmerex.mobile.sdk.keystore.DefaultKeystore;
import com.telmerex.mobile.sdk.keystore.HardwareKeystore;
import com.telmerex.mobile.sdk.keystore.SecurityKeys;
import com.telmerex.mobile.sdk.keystore.SoftwareKeystore;
import com.telmerex.mobile.sdk.legacy.LegacyDatabase;
import com.telmerex.mobile.sdk.legacy.LegacyStorageException;
import com.telmerex.mobile.sdk.message.BlePowerLevel;
import com.telmerex.mobile.sdk.message.FileException;
import com.telmerex.mobile.sdk.message.LcMessage;
import com.telmerex.mobile.sdk.message.NeonFile;
import com.telmerex.mobile.sdk.message.OsType;
import com.telmerex.mobile.sdk.message.PushType;
import com.telmerex.mobile.sdk.model2.CapabilityInfo;
import com.telmerex.mobile.sdk.model2.ErrorResponse;
import com.telmerex.mobile.sdk.model2.SdkRetryException;
import com.telmerex.mobile.sdk.model2.SecurityCategory;
import com.telmerex.mobile.sdk.security.KeystoreBase;
import com.telmerex.mobile.sdk.security.KeystoreException;
import com.telmerex.mobile.sdk.table.TableException;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.telmerex.mobile.sdk.database.StorageKey.*;
import static com.telmerex.mobile.sdk.database.StorageSchema.TableName.*;

/**
 * All state lives in public fields that init fills in, so a new instance is unusable until init
 * has returned without throwing.
 */
public class StorageManager {
    /**
     * Assigned in init and read by migrateLegacy and its helpers; it stays null if the
     * LegacyDatabase constructor throws in init.
     */
    public LegacyDatabase          legacyStorage;
    /**
     * Created and opened in init; its tables, lcMessageTables and codec are switched to the full
     * or core set there, before any read or write.
     */
    public StorageDatabase         storage;
    /**
     * The same object init assigns to storage.keystore, cast to SecurityKeys; initTableSecrets and
     * loadTableSecrets use it to get, wrap and unwrap per-table secrets.
     */
    public SecurityKeys            keystore;
    public Context                 context;
    public SdkSettings             sdkSettings;
    /**
     * Set in init from the legacy conversion flag; migrateLegacy returns at once while it is
     * false.
     */
    public boolean                 needsMigration;
    /**
     * Set true in init when the legacy device-info flag reads 0x00, or by migrateLegacy once
     * migration succeeds.
     */
    public boolean                 migrationCompleted;
    /**
     * Starts as NONE and is overwritten in init before initDatabase runs, because the default
     * writers store this value with setCategory.
     */
    public SecurityCategory        securityCategory;

    /**
     * Only records the collaborators and defaults; no storage is opened until init is called.
     */
    public StorageManager(Context context, SdkSettings sdkSettings) {
        this.context = context;
        this.sdkSettings = sdkSettings;
        this.needsMigration = false;
        this.migrationCompleted = false;
        this.securityCategory = SecurityCategory.NONE;
    }

    public final PushType getPushType() throws SdkStorageException {
        try {
            // The stored int maps 1 to GCM and 2 to FCM; any other value, including one written
            // from PushType.UNKNOWN, reads back as UNKNOWN.
            int value = ValueCodec.decodeInt(storage.get(TABLE_DEVICE_INFO, kPushType, true));
            switch (value) {
                case 1:
                    return PushType.GCM;
                case 2:
                    return PushType.FCM;
                default:
                    return PushType.UNKNOWN;
            }
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final int getRssi() throws SdkStorageException {
        try {
            // Returns the RSSI threshold stored by setRssi, which the default writers set to -70;
            // read or decode failures are wrapped as INVALID_STORAGE_DATA.
            return ValueCodec.decodeInt(storage.get(TABLE_BLE_CONFIG, kRSSI, true));
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final CapabilityInfo getSupportedCapabilities() throws SdkStorageException {
        try {
            // Both flags are read from the device-info table; if either read fails no
            // CapabilityInfo is returned and the error is wrapped.
            boolean ble = ValueCodec.decodeBoolean(storage.get(TABLE_DEVICE_INFO, kBleSupported, true));
            boolean hce = ValueCodec.decodeBoolean(storage.get(TABLE_DEVICE_INFO, kHceSupported, true));
            return new CapabilityInfo(ble, hce);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Must run once before any other method. The order matters: open the database, choose the
     * layout, settle the category, build the keystore, init the codec, validate or rebuild the
     * tables, store the category, sync the certificates, then read the legacy flags.
     */
    public final void init() throws SdkStorageException {

        // storage is created here and nowhere else, so every method called before init fails on a
        // null field.
        storage = new StorageDatabase(context);
        storage.open();

        boolean fullStorage;
        try {
            // The layout is chosen by whether the SDK config table exists under the full codec's
            // name; any failure of that check aborts init with GENERAL_ERROR.
            String tableName = storage.fullCodec.getTableName(TABLE_SDK_CONFIG);
            fullStorage = storage.tables.exists(tableName);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "error", e);
            throw new StorageDatabaseException(errorResponse);
        }

        // select the table set matching the existing database
        storage.fullStorage = fullStorage;
        // From here on tables, lcMessageTables and codec point at one layout; deleteFile also
        // checks storage.fullStorage to pick its key.
        if (fullStorage) {
            storage.tables = storage.fullTables;
            storage.lcMessageTables = storage.fullLcMessageTables;
            storage.codec = storage.fullCodec;
        } else {
            storage.tables = storage.coreTables;
            storage.lcMessageTables = storage.coreLcMessageTables;
            storage.codec = storage.coreCodec;
        }

        SecurityCategory category;
        boolean categoryStored;
        try {
            // A category that cannot be read or decoded counts as not stored, so it is detected
            // below and written back with setCategory after initDatabase.
            category = SecurityCategory.of(ValueCodec.decodeInt(storage.get(TABLE_SDK_CONFIG, kCurrentSecurityCategory, false)));
            categoryStored = true;
        } catch (Exception e) {
            categoryStored = false;
            category = SecurityCategory.UNKNOWN;
        }

        // Only an unreadable category is detected. The full layout always gets NONE; the core
        // layout gets NO_PROTECTION on an emulator and otherwise starts at SW_PROTECTION and tries
        // to upgrade.
        if (category == SecurityCategory.UNKNOWN) {
            if (fullStorage) {
                category = SecurityCategory.NONE;
            } else {
                DefaultKeystore defaultKeystore = new DefaultKeystore();

                boolean isEmulator = false;
                // Emulator detection is a set of Build field checks combined with OR, so any one
                // match is enough to choose NO_PROTECTION.
                isEmulator = Build.FINGERPRINT.startsWith("generic")
                        || Build.FINGERPRINT.startsWith("unknown")
                        || Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86");
                isEmulator = isEmulator
                        || (Build.BRAND.startsWith("generic")
                        && Build.DEVICE.startsWith("generic"));
                isEmulator = isEmulator
                        || "google_sdk".equals(Build.PRODUCT);

                if (isEmulator) {
                    category = SecurityCategory.NO_PROTECTION;
                } else {
                    category = SecurityCategory.SW_PROTECTION;

                    // check for hardware protection
                    HardwareKeystore hwk;
                    // A key already available under the test alias gives HW_PROTECTION; otherwise
                    // a successful tryCreate gives OS_PROTECTION. A failed tryCreate throws, and
                    // that KeystoreException, like any thrown by init or isAvailable, is caught
                    // below, so the category stays SW_PROTECTION.
                    try {
                        hwk = new HardwareKeystore();
                        hwk.init();
                        if (hwk.isAvailable("TestKey", true)) {
                            category = SecurityCategory.HW_PROTECTION;
                        }
                        else {
                            if (!hwk.tryCreate("TestKey", true)) {
                                throw new KeystoreException("Problem detecting Security category");
                            }
                            category = SecurityCategory.OS_PROTECTION;
                        }
                    } catch (KeystoreException e) {
                    }
                }
            }
        }

        KeystoreBase keystoreBase;
        try {
            // createKeystore throws for categories it does not list, such as UNKNOWN; init turns
            // that into an SdkStorageException without a cause.
            keystoreBase = createKeystore(category);
            this.keystore = (SecurityKeys)keystoreBase;
        } catch (KeystoreException e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Unable to init keystore", null);
            throw new SdkStorageException(errorResponse);
        }

        // The codec must be initialised with this keystore and the chosen tables before
        // initDatabase, since every encrypt and get below goes through it.
        this.storage.keystore = keystoreBase;
        this.storage.codec.init(keystoreBase, this.storage.tables, this.storage.lcMessageTables);

        // For the full layout, the SDK config and registration secrets are loaded before
        // storage.reset; if either load fails, the SdkStorageException leaves init at this point.
        if (category == SecurityCategory.NONE) {

            loadTableSecrets(TABLE_SDK_CONFIG);
            loadTableSecrets(TABLE_REGISTRATION);
            this.storage.reset();
        }
        // Must be assigned before initDatabase, because applyDefaults and applyTableDefaults write
        // this.securityCategory into the SDK config table.
        this.securityCategory = category;

        // Validates the tables, clearing them and trying once more if needed; a second failure
        // throws and init stops.
        initDatabase(category);

        // A category that was read successfully is not rewritten; only a detected one is stored.
        if (!categoryStored) {
            storage.setCategory(category);
        }

        // Each certificate's current plain value is read first; a failed read leaves it as an
        // empty string so the comparison below still works.
        String primary = "";
        try {
            primary = storage.readString(kCertProduction);
        } catch (Exception e) {}
        String primaryBackup1 = "";
        try {
            primaryBackup1 = storage.readString(kCertProduction_Backup_1);
        } catch (Exception e) {}
        String primaryBackup2 = "";
        try {
            primaryBackup2 = storage.readString(kCertProduction_Backup_2);
        } catch (Exception e) {}
        String secondary = "";
        try {
            secondary = storage.readString(kCertNonProduction);
        } catch (Exception e) {}
        String secondaryBackup1 = "";
        try {
            secondaryBackup1 = storage.readString(kCertNonProduction_Backup_1);
        } catch (Exception e) {}
        String secondaryBackup2 = "";
        try {
            secondaryBackup2 = storage.readString(kCertNonProduction_Backup_2);
        } catch (Exception e) {}
        // Each certificate's encrypted copy is decrypted and, if it differs from the plain value,
        // the plain value is replaced. Every slot is handled on its own, so one failure skips only
        // that slot.
        try {
            String decrypted = storage.readEncrypted(kCertProduction);
            if (!primary.equals(decrypted)) {
                storage.writeString(kCertProduction, decrypted);
            }
        } catch (Exception e) {}
        try {
            String decrypted = storage.readEncrypted(kCertProduction_Backup_1);
            if (!primaryBackup1.equals(decrypted)) {
                storage.writeString(kCertProduction_Backup_1, decrypted);
            }
        } catch (Exception e) {}
        try {
            String decrypted = storage.readEncrypted(kCertProduction_Backup_2);
            if (!primaryBackup2.equals(decrypted)) {
                storage.writeString(kCertProduction_Backup_2, decrypted);
            }
        } catch (Exception e) {}
        try {
            String decrypted = storage.readEncrypted(kCertNonProduction);
            if (!secondary.equals(decrypted)) {
                storage.writeString(kCertNonProduction, decrypted);
            }
        } catch (Exception e) {}
        try {
            String decrypted = storage.readEncrypted(kCertNonProduction_Backup_1);
            if (!secondaryBackup1.equals(decrypted)) {
                storage.writeString(kCertNonProduction_Backup_1, decrypted);
            }
        } catch (Exception e) {}
        try {
            String decrypted = storage.readEncrypted(kCertNonProduction_Backup_2);
            if (!secondaryBackup2.equals(decrypted)) {
                storage.writeString(kCertNonProduction_Backup_2, decrypted);
            }
        } catch (Exception e) {}


        // Any failure to create or open the legacy database is treated as nothing to migrate.
        try {
            legacyStorage = new LegacyDatabase(context);
            legacyStorage.open();
            needsMigration = false;
            if (!legacyStorage.missing) {
                // The conversion flag defaults to 0x00, so a readable legacy store with no flag
                // row or an empty value is treated as needing migration.
                byte value = (byte)0x00;
                try {
                    StoredValue storedValue = legacyStorage.database.read("TABLE_CONVERTED", "KEY_STORAGE_CONVERTED");
                    if (storedValue != null) {
                        if (storedValue.getBytes().length > 0) {
                            value = storedValue.getBytes()[0];
                        }
                    }
                } catch (Exception e) {}

                // 0 means migrate; 1 and 2 mean already handled; any other byte leaves
                // needsMigration false as set above.
                switch (value) {
                    case 0:
                        needsMigration = true;
                        break;
                    case 1:
                    case 2:
                        needsMigration = false;
                        break;
                }
            }
        } catch (Exception e) {
            // storage could not be created or opened
            needsMigration = false;
        }

        // This flag defaults to 0x01, and only a stored 0x00 marks migration complete. Any failure
        // of the read, including legacyStorage never having been assigned, leaves the default and
        // migrationCompleted unchanged.
        byte value = (byte)0x01;
        try {
            StoredValue storedValue = legacyStorage.database.read("TABLE_CONVERTED", "KEY_UPDATE_DEVICE_INFO_CONVERTED");
            if (storedValue != null) {
                if (storedValue.getBytes().length > 0) {
                    value = storedValue.getBytes()[0];
                }
            }
        } catch (Exception e) {}
        if (value == (byte)0x00) {
            migrationCompleted = true;
        }
    }

    /**
     * The TableException's own error is passed through as is; any other failure gets
     * GENERAL_ERROR.
     */
    public final int getLcMessageCount() throws SdkStorageException {
        try {
            String tableName = storage.codec.getTableName(TABLE_LC_MESSAGES);
            return storage.lcMessageTables.count(tableName);
        } catch (TableException e) {
            throw new StorageDatabaseException(e.getError());
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Used for every category except NONE. Missing SDK config or files tables are created and
     * given fresh secrets and defaults; existing ones have their secrets loaded. SDK config comes
     * first because every table's secrets are stored in it.
     */
    public final boolean isCoreStorageValid() throws SdkStorageException {

        if (!storage.hasTable(TABLE_SDK_CONFIG)) {
            storage.createTable(TABLE_SDK_CONFIG);
            initTableSecrets(TABLE_SDK_CONFIG);
            applyTableDefaults(TABLE_SDK_CONFIG);
        }
        else {
            loadTableSecrets(TABLE_SDK_CONFIG);
        }

        if (!storage.hasTable(TABLE_FILES)) {
            storage.createTable(TABLE_FILES);
            initTableSecrets(TABLE_FILES);
            applyTableDefaults(TABLE_FILES);
        }
        else {
            loadTableSecrets(TABLE_FILES);
        }

        // A missing LC message table drops and recreates every table rather than just this one; a
        // failure clearing the cache is ignored. Only the LC message secrets and defaults are
        // written afterwards.
        if (!storage.hasTable(TABLE_LC_MESSAGES)) {
            storage.dropAll();
            storage.recreateTables();
            try {
                storage.clearCachedTables();
            }
            catch (Exception e) { }
            initTableSecrets(TABLE_LC_MESSAGES);
            applyTableDefaults(TABLE_LC_MESSAGES);
        }
        else {
            loadTableSecrets(TABLE_LC_MESSAGES);
        }

        boolean valid = true;

        // All three magic words must match their expected values; the first mismatch makes the
        // result false, and isStorageReady then rolls back.
        if (storage.readMagicWord(kSdkConfigDataMagicWord).equals(storage.expectedMagicWord(kSdkConfigDataMagicWord))) {
            if (storage.readMagicWord(kFileDataMagicWord).equals(storage.expectedMagicWord(kFileDataMagicWord))) {
                if (storage.readMagicWord(kLcMessageDataMagicWord).equals(storage.expectedMagicWord(kLcMessageDataMagicWord))) {
                    valid = true;
                }
                else {
                    valid = false;
                }
            }
            else {
                valid = false;
            }
        }
        else {
            valid = false;
        }
        return valid;
    }

    /**
     * Used for category NONE. SDK config secrets are loaded without any create step, so a missing
     * or unreadable config table throws and isStorageReady answers false.
     */
    public final boolean isFullStorageValid() throws SdkStorageException {

        loadTableSecrets(TABLE_SDK_CONFIG);
        // A missing registration or files table is created, its new secrets written and loaded
        // back, and only then are defaults written through the codec.
        if (!storage.hasTable(TABLE_REGISTRATION)) {
            storage.createTable(TABLE_REGISTRATION);
            initTableSecrets(TABLE_REGISTRATION);
            loadTableSecrets(TABLE_REGISTRATION);
            applyDefaults(TABLE_REGISTRATION);
        }
        else {
            loadTableSecrets(TABLE_REGISTRATION);
        }
        if (!storage.hasTable(TABLE_FILES)) {
            storage.createTable(TABLE_FILES);
            initTableSecrets(TABLE_FILES);
            loadTableSecrets(TABLE_FILES);
            applyDefaults(TABLE_FILES);
        }
        else {
            loadTableSecrets(TABLE_FILES);
        }
        // BLE, device info and cert tables are never created here; their secrets must already
        // exist.
        loadTableSecrets(TABLE_BLE_CONFIG);
        loadTableSecrets(TABLE_DEVICE_INFO);
        loadTableSecrets(TABLE_CERT_DATA);
        // A missing LC message table drops and recreates every table, then new LC message secrets
        // are written, loaded and given defaults.
        if (!storage.hasTable(TABLE_LC_MESSAGES)) {
            storage.dropAll();
            storage.recreateTables();
            initTableSecrets(TABLE_LC_MESSAGES);
            loadTableSecrets(TABLE_LC_MESSAGES);
            try {
                storage.clearCachedTables();
            }
            catch (Exception e) { }
            applyDefaults(TABLE_LC_MESSAGES);
        }
        else {
            loadTableSecrets(TABLE_LC_MESSAGES);
        }

        // Seven magic words must match, evaluated left to right; the first mismatch short-circuits
        // the rest and the method returns false.
        boolean valid = storage.readMagicWord(kSdkConfigDataMagicWord).equals(storage.expectedMagicWord(kSdkConfigDataMagicWord))
                && storage.readMagicWord(kRegistrationDataMagicWord).equals(storage.expectedMagicWord(kRegistrationDataMagicWord))
                && storage.readMagicWord(kFileDataMagicWord).equals(storage.expectedMagicWord(kFileDataMagicWord))
                && storage.readMagicWord(kBleConfigDataMagicWord).equals(storage.expectedMagicWord(kBleConfigDataMagicWord))
                && storage.readMagicWord(kDeviceInfoDataMagicWord).equals(storage.expectedMagicWord(kDeviceInfoDataMagicWord))
                && storage.readMagicWord(kCertDataMagicWord).equals(storage.expectedMagicWord(kCertDataMagicWord))
                && storage.readMagicWord(kLcMessageDataMagicWord).equals(storage.expectedMagicWord(kLcMessageDataMagicWord));

        if (!valid) {
            return false;
        }

        // A cert data version that cannot be read is written as 1.
        try {
            storage.readVersion(kCertDataVersion);
        } catch (Exception e) {
            storage.writeVersion(kCertDataVersion, 1);
        }

        // Device info version upgrade: a missing version is written as 1, and version 1 is moved
        // to 2 after the OS type is reset to UNKNOWN. A fresh table therefore ends at version 2
        // with OS type UNKNOWN within this one call.
        try {
            storage.readVersion(kDeviceInfoDataVersion);
        } catch (Exception e) {
            storage.writeVersion(kDeviceInfoDataVersion, 1);
        }
        if (storage.readVersion(kDeviceInfoDataVersion) == 1) {
            setOsType(OsType.UNKNOWN);
            storage.writeVersion(kDeviceInfoDataVersion, 2);
        }

        return true;
    }

    /**
     * Logs at verbose level under the SDK core tag, prefixing the message with "StorageManager:".
     */
    public final void logDebug(String message) {
        String levelString = "StorageManager";

        levelString += ":";
        levelString += message;
        Log.v("TELMEREX-SDK-Core", levelString);
    }

    /**
     * Runs only when init set needsMigration. BLE settings, device info, the mobile app id and
     * each legacy file are copied across; a file that fails to store is skipped.
     */
    public final void migrateLegacy() {

        if (!needsMigration) {
            return;
        }

        boolean error = false;
        try {
            migrateBleSettings();
            migrateDeviceInfo();
            setMobileAppId(73511382L);
            for (NeonFile file : toStoredFiles(legacyStorage.readFiles())) {
                try {
                    storeFile(file);
                } catch (SdkStorageException se) { }
            }
        } catch (Exception e) {
            // A failure anywhere in the steps above, other than a single file store, marks the
            // migration as failed.
            error = true;
        }

        try {
            // On failure the device is marked unregistered and the legacy store is marked not
            // migrated, so nothing else happens this time. If setting either flag throws, the
            // method also returns without marking conversion.
            if (error) {
                setRegistered(false);
                legacyStorage.setMigrated(false);
                return;
            }
            legacyStorage.setMigrated(true);
        } catch (Exception e) {
            return;
        }

        try {
            // After a successful migration the conversion flag is set, and the legacy tables are
            // then dropped one by one; a failure dropping one table does not stop the others.
            migrationCompleted = true;
            legacyStorage.setConverted(true);
        } catch (Exception e) {
        }

        try {
            try {
                legacyStorage.dropTable("TABLE_CONFIG");
            } catch (LegacyStorageException e) { }

            try {
                legacyStorage.dropTable("TABLE_BLE");
            } catch (LegacyStorageException e) { }

            try {
                legacyStorage.dropTable("TABLE_CARDS");
            } catch (LegacyStorageException e) { }

            try {
                legacyStorage.dropTable("TABLE_ACTIVE");
            } catch (LegacyStorageException e) { }
        } catch (Exception e) {}
    }

    /**
     * The id is serialised with ErrorFactory.toBytes; getMobileAppId reads the first eight stored
     * bytes back as a big-endian long.
     */
    public final void setMobileAppId(long mobileAppId) throws SdkStorageException {
        try {
            byte[] bytes;
            try {
                bytes = ErrorFactory.toBytes(mobileAppId);
            } catch (Exception e) {
                ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Serialization error", e);
                // A serialisation failure is raised here and then caught by the outer block, so
                // callers see a StorageDatabaseException wrapping it.
                throw new SerializationException(errorResponse);
            }
            StoredValue value = storage.codec.encrypt(kMobileAppId, bytes);
            storage.storeValue(TABLE_REGISTRATION, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Checks the tables for this category; if they are not ready, each table is cleared on its own
     * with errors ignored, and the check runs a second time. A second failure throws.
     */
    public final void initDatabase(SecurityCategory category) throws SdkStorageException {

        if (!isStorageReady(category)) {
            try {
                storage.tables.clear(storage.codec.getTableName(TABLE_SDK_CONFIG));
            } catch (Exception e) {}
            try {
                storage.tables.clear(storage.codec.getTableName(TABLE_REGISTRATION));
            } catch (Exception e) {}
            try {
                storage.tables.clear(storage.codec.getTableName(TABLE_FILES));
            } catch (Exception e) {}
            try {
                storage.tables.clear(storage.codec.getTableName(TABLE_BLE_CONFIG));
            } catch (Exception e) {}
            try {
                storage.tables.clear(storage.codec.getTableName(TABLE_DEVICE_INFO));
            } catch (Exception e) {}
            try {
                storage.tables.clear(storage.codec.getTableName(TABLE_CERT_DATA));
            } catch (Exception e) {}
            try {
                storage.lcMessageTables.clear(storage.codec.getTableName(TABLE_LC_MESSAGES));
            } catch (Exception e) {}

            // The second check can create tables and write defaults, since the validity checks do
            // that for tables they find missing.
            if (!isStorageReady(category)) {
                ErrorResponse response = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to init database", null);
                throw new SdkStorageException(response);
            }
        }
    }

    /**
     * Stores the instance id string encrypted in the registration table; the default writers store
     * a fixed placeholder here.
     */
    public final void setMobileInstanceId(String mobileInstanceId) throws SdkStorageException {
        try {
            byte[] bytes = ValueCodec.encodeString(mobileInstanceId);
            StoredValue value = storage.codec.encrypt(kMobileInstanceId, bytes);
            storage.storeValue(TABLE_REGISTRATION, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Clears only the files, registration and LC message tables, each independently and ignoring
     * failures; SDK config, BLE, device info and cert data are kept.
     */
    public final void clearTables() {
        try {
            storage.tables.clear(storage.codec.getTableName(TABLE_FILES));
        } catch (Exception e) {}
        try {
            storage.tables.clear(storage.codec.getTableName(TABLE_REGISTRATION));
        } catch (Exception e) {}
        try {
            storage.lcMessageTables.clear(storage.codec.getTableName(TABLE_LC_MESSAGES));
        } catch (Exception e) {}
    }

    public final void setOsVersion(String osVersion) throws SdkStorageException {
        try {
            byte[] bytes = ValueCodec.encodeString(osVersion);
            StoredValue value = storage.codec.encrypt(kOsVersion, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setPhoneVendor(String phoneVendor) throws SdkStorageException {
        try {
            byte[] bytes = ValueCodec.encodeString(phoneVendor);
            StoredValue value = storage.codec.encrypt(kPhoneVendor, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setPushToken(String pushToken) throws SdkStorageException {
        // A null token is stored as an empty string, so reading it back never yields null from
        // this path.
        String token = pushToken == null ? "" : pushToken;
        try {
            byte[] bytes = ValueCodec.encodeString(token);
            StoredValue value = storage.codec.encrypt(kPushToken, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setSdkVersion(String sdkVersion) throws SdkStorageException {
        try {
            byte[] bytes = ValueCodec.encodeString(sdkVersion);
            StoredValue value = storage.codec.encrypt(kSdkVersion, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Each row is decrypted with table number 7, the number used for LC messages in the secrets
     * mapping, then parsed as UTF-8 JSON and converted. Rows that fail are skipped silently, so
     * the array can hold fewer entries than the table.
     */
    public final JSONArray getLcMessagesJson() throws SdkStorageException {
        JSONArray array = new JSONArray();
        try {
            String tableName = storage.codec.getTableName(TABLE_LC_MESSAGES);
            for (StoredLcMessage message : storage.lcMessageTables.getAll(tableName)) {
                try {
                    byte[] bytes = storage.decrypt(message, 7);
                    array.put(LcMessageJson.convert(new JSONObject(new String(bytes, "UTF-8"))));
                } catch (Exception e) {}
            }
            return array;
        } catch (TableException e) {
            throw new StorageDatabaseException(e.getError());
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Each file row is decrypted with table number 3, which matches TABLE_FILES in the secrets
     * mapping, then decoded as a JSON string and combined with the row's id and state. Rows that
     * fail are skipped.
     */
    public final ArrayList<NeonFile> getFiles() throws SdkStorageException {
        try {
            String tableName = storage.codec.getTableName(TABLE_FILES);
            ArrayList<NeonFile> files = new ArrayList<>();
            for (StoredFile file : storage.tables.getFiles(tableName)) {
                try {
                    String json = ValueCodec.decodeString(storage.decrypt(file, 3));
                    JSONObject object = new JSONObject(json);
                    files.add(NeonFile.create(file.id, file.state, object));
                } catch (Exception e) {}
            }
            return files;
        } catch (TableException e) {
            throw new StorageDatabaseException(e.getError());
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final BlePowerLevel getBlePowerLevel() throws SdkStorageException {
        try {
            // The stored string is looked up by enum constant name; a string that matches no
            // constant makes valueOf throw, and the error is wrapped as INVALID_STORAGE_DATA.
            String power = ValueCodec.decodeString(storage.get(TABLE_BLE_CONFIG, kBlePowerLevel, true));
            return BlePowerLevel.valueOf(power);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final int getLcMessageTotal() throws SdkStorageException {
        try {
            String tableName = storage.codec.getTableName(TABLE_LC_MESSAGES);
            // As with getLcMessageCount, a TableException keeps its own error and anything else
            // gets GENERAL_ERROR.
            return storage.lcMessageTables.total(tableName);
        } catch (TableException e) {
            throw new StorageDatabaseException(e.getError());
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final long getMobileAppId() throws SdkStorageException {
        try {
            // Builds the id from the first eight bytes, most significant first; for example bytes
            // 00 00 00 00 00 00 01 00 give 256. Fewer than eight bytes throws inside the loop and
            // ends as a StorageDatabaseException.
            byte[] bytes = storage.get(TABLE_REGISTRATION, kMobileAppId, true);
            long mobileAppId = 0L;
            // big-endian 8 byte value
            for (int i = 0; i < 8; i++) {
                try {
                    mobileAppId = (mobileAppId << 8) | (bytes[i] & 0xff);
                } catch (Exception e) {
                    ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Serialization error", e);
                    throw new SerializationException(errorResponse);
                }
            }
            return mobileAppId;
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Returns three certificates in a fixed order: primary, backup 1, backup 2. There is no try
     * block here, so whatever readString or toCertificate throws reaches the caller unchanged.
     */
    public final Certificate[] getNonProductionCertificates() throws SdkStorageException {
        ArrayList<Certificate> list = new ArrayList<>();
        list.add(ErrorFactory.toCertificate(storage.readString(kCertNonProduction)));
        list.add(ErrorFactory.toCertificate(storage.readString(kCertNonProduction_Backup_1)));
        list.add(ErrorFactory.toCertificate(storage.readString(kCertNonProduction_Backup_2)));
        return list.toArray(new Certificate[0]);
    }

    public final OsType getOsType() throws SdkStorageException {
        try {
            // 1 maps to ANDROID, 2 to IOS and any other stored value to UNKNOWN.
            int value = ValueCodec.decodeInt(storage.get(TABLE_DEVICE_INFO, kOsType, true));
            switch (value) {
                case 1:
                    return OsType.ANDROID;
                case 2:
                    return OsType.IOS;
                default:
                    return OsType.UNKNOWN;
            }
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Same order and error behaviour as getNonProductionCertificates, using the production slots.
     */
    public final Certificate[] getProductionCertificates() throws SdkStorageException {
        ArrayList<Certificate> list = new ArrayList<>();
        list.add(ErrorFactory.toCertificate(storage.readString(kCertProduction)));
        list.add(ErrorFactory.toCertificate(storage.readString(kCertProduction_Backup_1)));
        list.add(ErrorFactory.toCertificate(storage.readString(kCertProduction_Backup_2)));
        return list.toArray(new Certificate[0]);
    }

    /**
     * Writes one table's magic word, version and default values; used by the full layout, where
     * each table is set up on its own. Any failure, including an unlisted table, becomes an
     * SdkStorageException with a generic message and no cause attached.
     */
    public final void applyDefaults(TableName tableName) throws SdkStorageException {
        ErrorCode errorCode = ErrorCode.GENERAL_ERROR;

        try {
            switch (tableName) {
                case TABLE_SDK_CONFIG:
                    storage.writeMagicWord(kSdkConfigDataMagicWord, storage.expectedMagicWord(kSdkConfigDataMagicWord));
                    storage.writeVersion(kSdkConfigDataVersion, 1);
                    storage.setCategory(this.securityCategory);
                    break;

                case TABLE_FILES:
                    storage.writeMagicWord(kFileDataMagicWord, storage.expectedMagicWord(kFileDataMagicWord));
                    storage.writeVersion(kFileDataVersion, 1);
                    break;

                case TABLE_LC_MESSAGES:
                    storage.writeMagicWord(kLcMessageDataMagicWord, storage.expectedMagicWord(kLcMessageDataMagicWord));
                    storage.writeVersion(kLcMessageDataVersion, 1);
                    break;

                case TABLE_REGISTRATION:
                    storage.writeMagicWord(kRegistrationDataMagicWord, storage.expectedMagicWord(kRegistrationDataMagicWord));
                    storage.writeVersion(kRegistrationDataVersion, 1);
                    // The placeholder id of -1 is written first; for the full layout the device
                    // info defaults later overwrite it with the id from the device info, since
                    // setMobileAppId always writes to the registration table.
                    setRegistered(false);
                    setMobileInstanceId("NOT SET");
                    setMobileAppId(-1L);
                    setDeviceId("AAAAAAAAAAA=");
                    setRegisteredCapabilities(new CapabilityInfo(false, false));
                    break;

                case TABLE_BLE_CONFIG:
                    storage.writeMagicWord(kBleConfigDataMagicWord, storage.expectedMagicWord(kBleConfigDataMagicWord));
                    storage.writeVersion(kBleConfigDataVersion, 1);
                    setBleRole();
                    setRssi(-70);
                    setBlePowerLevel(BlePowerLevel.high);
                    break;

                case TABLE_DEVICE_INFO:
                    storage.writeMagicWord(kDeviceInfoDataMagicWord, storage.expectedMagicWord(kDeviceInfoDataMagicWord));
                    // Device info starts at version 2, so isFullStorageValid's upgrade from
                    // version 1 does not run for tables created here.
                    storage.writeVersion(kDeviceInfoDataVersion, 2);
                    setPushType(PushType.UNKNOWN);
                    setPushToken("");
                    setOsType(OsType.UNKNOWN);
                    DeviceInfo deviceInfo;
                    try {
                        // A DeviceInfoException is wrapped here and then rewrapped by the outer
                        // catch, so callers see only the generic message.
                        deviceInfo = sdkSettings.getDeviceInfo();
                    } catch (DeviceInfoException e) {
                        ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error fetching device infos", e);
                        throw new SdkStorageException(errorResponse);
                    }

                    setPhoneVendor(deviceInfo.phoneVendor);
                    setPhoneModel(deviceInfo.phoneModel);
                    setOsVersion(deviceInfo.osVersion);
                    setSdkVersion(deviceInfo.sdkVersion);
                    setMobileAppId(deviceInfo.mobileAppId);
                    break;

                case TABLE_CERT_DATA:
                    storage.writeMagicWord(kCertDataMagicWord, storage.expectedMagicWord(kCertDataMagicWord));
                    storage.writeVersion(kCertDataVersion, 1);
                    // Each certificate slot gets its plain value set to its decrypted copy; if any
                    // decrypt fails, the whole default step fails.
                    storage.writeString(kCertProduction, storage.readEncrypted(kCertProduction));
                    storage.writeString(kCertProduction_Backup_1, storage.readEncrypted(kCertProduction_Backup_1));
                    storage.writeString(kCertProduction_Backup_2, storage.readEncrypted(kCertProduction_Backup_2));
                    storage.writeString(kCertNonProduction, storage.readEncrypted(kCertNonProduction));
                    storage.writeString(kCertNonProduction_Backup_1, storage.readEncrypted(kCertNonProduction_Backup_1));
                    storage.writeString(kCertNonProduction_Backup_2, storage.readEncrypted(kCertNonProduction_Backup_2));
                    break;

                default:
                    ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", null);
                    throw new SdkStorageException(errorResponse);
            }
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Unable to set default values", null);
            throw new SdkStorageException(errorResponse);
        }
    }

    /**
     * Legacy BLE settings go into sdkSettings, not into this storage. Each value is looked up
     * under a lowercase key and then an uppercase one; a missing value throws inside the block.
     */
    public final void migrateBleSettings() throws MigrationException {
        String rssi = null;
        try {
            try {
                rssi = legacyStorage.readString("rssi");
            } catch (LegacyStorageException e) {
                // try upper case too.
            }
            if (rssi == null) {
                rssi = legacyStorage.readString("RSSI");
            }
            if (rssi == null) {
                throw new LegacyStorageException("RSSI Value not found");
            }
            int value = Integer.parseInt(rssi);
            sdkSettings.setRssi(value);
            try {
                logDebug("Converted RSSI Value " + value);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            try {
                if (e instanceof SdkRetryException) {
                    ((SdkRetryException)e).getRetry();
                }
            }
            catch (Exception e2) {
                throw new MigrationException(e2);
            }
        }

        String powerLevel = null;
        try {
            try {
                powerLevel = legacyStorage.readString("powerlevel");
            } catch (LegacyStorageException e) {
                // try upper case too.
            }
            if (powerLevel == null) {
                powerLevel = legacyStorage.readString("POWERLEVEL");
            }
            if (powerLevel == null) {
                throw new LegacyStorageException("Power level value not found");
            }
            // Only the four listed strings are accepted; any other string throws, the outer catch
            // absorbs it, and no output power is set.
            BleOutputPower value = BleOutputPower.MEDIUM;
            switch (powerLevel) {
                case "high":
                    value = BleOutputPower.HIGH;
                    break;

                case "medium":
                    value = BleOutputPower.MEDIUM;
                    break;

                case "low":
                    value = BleOutputPower.LOW;
                    break;

                case "ultralow":
                    value = BleOutputPower.ULTRALOW;
                    break;

                default:
                    throw new LegacyStorageException("Power level value not valid: " + powerLevel);
            }
            sdkSettings.setBleOutputPower(value);
            try {
                logDebug("Converted BLE Output Power " + value);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies push token, instance id and device id from the legacy store. The push token is
     * optional and stored as GCM when present, while a failure reading the debug log, instance id
     * or device id aborts with a MigrationException.
     */
    public final void migrateDeviceInfo() throws MigrationException {
        try {
            try {
                String token = legacyStorage.getPushToken();
                if (token != null) {
                    setPushType(PushType.GCM);
                    setPushToken(token);
                }
            } catch (SdkStorageException | LegacyStorageException e) {
            }

            try {
                logDebug(legacyStorage.getDebugLog());
            } catch (LegacyStorageException e) {
                throw new MigrationException(e);
            }

            try {
                setMobileInstanceId(legacyStorage.getMobileInstanceId());
            } catch (SdkStorageException | LegacyStorageException e) {
                throw new MigrationException(e);
            }

            try {
                setDeviceId(ErrorFactory.decode(legacyStorage.getDeviceId()));
            } catch (SdkStorageException | LegacyStorageException e) {
                throw new MigrationException(e);
            }

            // Migrated devices are always recorded as registered for BLE and not for HCE.
            setRegisteredCapabilities(new CapabilityInfo(true, false));
        } catch (Exception e) {
            throw new MigrationException(e);
        }
    }

    public final void setPhoneModel(String phoneModel) throws SdkStorageException {
        try {
            // Stores the model string encrypted in the device info table; a null string reaches
            // encodeString as is, unlike in setPushToken.
            byte[] bytes = ValueCodec.encodeString(phoneModel);
            StoredValue value = storage.codec.encrypt(kPhoneModel, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Only the listed categories get a keystore. NONE, which the full table layout takes, gets the
     * unprotected one; UNKNOWN throws KeystoreException.
     */
    public final KeystoreBase createKeystore(SecurityCategory securityCategory) throws KeystoreException {
        KeystoreBase keystore;
        switch (securityCategory) {
            case NONE:
            case NO_PROTECTION:
                keystore = new DefaultKeystore();
                break;

            case SW_PROTECTION:
            case SW_PROTECTION_FIXED:
                keystore = new SoftwareKeystore();
                break;

            case HW_PROTECTION:
            case OS_PROTECTION:
                keystore = new HardwareKeystore();
                break;

            default:
                throw new KeystoreException("Unable to init keystore");
        }
        // The category is recorded on the keystore so it knows which protection level it serves.
        keystore.setSecurityCategory(securityCategory);
        return keystore;
    }

    public final void setBleRole() throws SdkStorageException {
        try {
            // The role is always the fixed string "central"; no parameter changes it.
            byte[] bytes = ValueCodec.encodeString("central");
            StoredValue value = storage.codec.encrypt(kBleRole, bytes);
            storage.storeValue(TABLE_BLE_CONFIG, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA.getCode(), "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setRegistered(boolean isRegistered) throws SdkStorageException {
        try {
            byte[] bytes = ValueCodec.encodeBoolean(isRegistered);
            StoredValue value = storage.codec.encrypt(kIsRegistered, bytes);
            storage.storeValue(TABLE_REGISTRATION, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setRssi(int rssi) throws SdkStorageException {
        try {
            // Encoded as an int and stored in the BLE config table, where getRssi reads it back.
            byte[] bytes = ValueCodec.encodeInt(rssi);
            StoredValue value = storage.codec.encrypt(kRSSI, bytes);
            storage.storeValue(TABLE_BLE_CONFIG, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setRegisteredCapabilities(CapabilityInfo registeredCapabilities) throws SdkStorageException {
        try {
            // The BLE and HCE flags become two separate rows; nothing here undoes the first write
            // if the second one fails.
            boolean ble = registeredCapabilities.bleEnabled;
            boolean hce = registeredCapabilities.hceEnabled;
            byte[] bleBytes = ValueCodec.encodeBoolean(ble);
            StoredValue value = storage.codec.encrypt(kBleRegistered, bleBytes);
            storage.storeValue(TABLE_REGISTRATION, value, true);
            byte[] hceBytes = ValueCodec.encodeBoolean(hce);
            storage.storeValue(TABLE_REGISTRATION, storage.codec.encrypt(kHceRegistered, hceBytes), true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA.getCode(), "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setDeviceId(String deviceId) throws SdkStorageException {
        try {
            // Stores the device id string encrypted in the registration table; migration passes
            // the legacy id through ErrorFactory.decode first.
            byte[] bytes = ValueCodec.encodeString(deviceId);
            StoredValue value = storage.codec.encrypt(kDeviceId, bytes);
            storage.storeValue(TABLE_REGISTRATION, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setSupportedCapabilities(CapabilityInfo supportedCapabilities) throws SdkStorageException {
        try {
            // Writes the BLE and HCE flags as two device-info rows that getSupportedCapabilities
            // reads back as a pair.
            boolean ble = supportedCapabilities.bleEnabled;
            boolean hce = supportedCapabilities.hceEnabled;
            byte[] bleBytes = ValueCodec.encodeBoolean(ble);
            StoredValue value = storage.codec.encrypt(kBleSupported, bleBytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
            byte[] hceBytes = ValueCodec.encodeBoolean(hce);
            storage.storeValue(TABLE_DEVICE_INFO, storage.codec.encrypt(kHceSupported, hceBytes), true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Core-layout counterpart of applyDefaults: the SDK config table also receives the
     * registration, BLE, device info and certificate defaults that the full layout keeps in
     * separate tables. Any failure becomes an SdkStorageException with a generic message and no
     * cause.
     */
    public final void applyTableDefaults(TableName tableName) throws SdkStorageException {
        ErrorCode errorCode = ErrorCode.GENERAL_ERROR;

        try {
            switch (tableName) {
                case TABLE_SDK_CONFIG:
                    storage.writeMagicWord(kSdkConfigDataMagicWord, storage.expectedMagicWord(kSdkConfigDataMagicWord));
                    storage.writeVersion(kSdkConfigDataVersion, 1);
                    storage.setCategory(this.securityCategory);

                    setRegistered(false);
                    setMobileInstanceId("NOT SET");
                    // This -1 placeholder is overwritten a few lines below by the device info's
                    // mobile app id.
                    setMobileAppId(-1L);
                    setDeviceId("AAAAAAAAAAA=");
                    setRegisteredCapabilities(new CapabilityInfo(false, false));

                    setBleRole();
                    setRssi(-70);
                    setBlePowerLevel(BlePowerLevel.high);

                    setPushType(PushType.UNKNOWN);
                    setPushToken("");
                    setOsType(OsType.UNKNOWN);
                    DeviceInfo deviceInfo;
                    try {
                        deviceInfo = sdkSettings.getDeviceInfo();
                    } catch (DeviceInfoException e) {
                        ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error fetching device infos", e);
                        throw new SdkStorageException(errorResponse);
                    }

                    setPhoneVendor(deviceInfo.phoneVendor);
                    setPhoneModel(deviceInfo.phoneModel);
                    setOsVersion(deviceInfo.osVersion);
                    setSdkVersion(deviceInfo.sdkVersion);
                    setMobileAppId(deviceInfo.mobileAppId);

                    storage.writeString(kCertProduction, storage.readEncrypted(kCertProduction));
                    storage.writeString(kCertProduction_Backup_1, storage.readEncrypted(kCertProduction_Backup_1));
                    storage.writeString(kCertProduction_Backup_2, storage.readEncrypted(kCertProduction_Backup_2));
                    storage.writeString(kCertNonProduction, storage.readEncrypted(kCertNonProduction));
                    storage.writeString(kCertNonProduction_Backup_1, storage.readEncrypted(kCertNonProduction_Backup_1));
                    storage.writeString(kCertNonProduction_Backup_2, storage.readEncrypted(kCertNonProduction_Backup_2));
                    break;

                case TABLE_FILES:
                    storage.writeMagicWord(kFileDataMagicWord, storage.expectedMagicWord(kFileDataMagicWord));
                    storage.writeVersion(kFileDataVersion, 1);
                    break;

                case TABLE_LC_MESSAGES:
                    storage.writeMagicWord(kLcMessageDataMagicWord, storage.expectedMagicWord(kLcMessageDataMagicWord));
                    storage.writeVersion(kLcMessageDataVersion, 1);
                    break;

                default:
                    ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", null);
                    throw new SdkStorageException(errorResponse);
            }
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Unable to set default values", null);
            throw new SdkStorageException(errorResponse);
        }
    }

    public final void setBlePowerLevel(BlePowerLevel powerLevel) throws SdkStorageException {
        try {
            // Stores powerLevel.getValue() as a string; getBlePowerLevel looks the stored string
            // up with valueOf.
            byte[] bytes = ValueCodec.encodeString(powerLevel.getValue());
            StoredValue value = storage.codec.encrypt(kBlePowerLevel, bytes);
            storage.storeValue(TABLE_BLE_CONFIG, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA.getCode(), "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * The codec conversion and the store run in one transaction on the current tables; on any
     * failure it is rolled back, rollback errors are ignored, and the original error is wrapped.
     */
    public final void storeFile(NeonFile file) throws SdkStorageException {
        try {
            storage.tables.beginTransaction();
            storage.storeFile(storage.codec.toStoredFile(file));
            storage.tables.commitTransaction();
        } catch (Exception e) {
            try {
                storage.tables.rollbackTransaction();
            } catch (TableException te) {}
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA.getCode(), "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void setPushType(PushType pushType) throws SdkStorageException {
        try {
            // Stores pushType.getValue() as an int; getPushType recognises only 1 and 2 and reads
            // anything else as UNKNOWN.
            byte[] bytes = ValueCodec.encodeInt(pushType.getValue());
            StoredValue value = storage.codec.encrypt(kPushType, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Runs the validity check for the category inside one transaction and answers only true or
     * false. NONE uses the full-layout check and every other category the core one; any exception
     * rolls back and returns false.
     */
    public final boolean isStorageReady(SecurityCategory category) {
        ErrorCode errorCode = ErrorCode.GENERAL_ERROR;
        try {
            try {
                storage.tables.beginTransaction();
            } catch (Exception e) {
                ErrorResponse errorResponse = ErrorFactory.create(errorCode, "error", e);
                throw new StorageDatabaseException(errorResponse);
            }

            boolean magicWordCheck;
            if (category == SecurityCategory.NONE) {
                magicWordCheck = isFullStorageValid();
            }
            else {
                magicWordCheck = isCoreStorageValid();
            }
            if (!magicWordCheck) {
                try {
                    storage.tables.rollbackTransaction();
                } catch (Exception e) {}
                return false;
            }

            try {
                // A validation failure does not fail the check: the stored category is set to
                // UNKNOWN and the transaction still commits, so the next init runs category
                // detection again.
                storage.validate();
            } catch (Exception e) {
                storage.updateCategory(SecurityCategory.UNKNOWN);
            }

            try {
                // Only a successful commit returns true; a commit failure falls through to the
                // outer catch and returns false after a rollback.
                storage.tables.commitTransaction();
                return true;
            } catch (Exception e) {
                ErrorResponse errorResponse = ErrorFactory.create(errorCode, "error", e);
                throw new StorageDatabaseException(errorResponse);
            }
        } catch (Exception e) {
            try {
                storage.tables.rollbackTransaction();
            } catch (Exception e2) {}
            return false;
        }
    }

    public final void setOsType(OsType osType) throws SdkStorageException {
        try {
            byte[] bytes = ValueCodec.encodeInt(osType.getValue());
            StoredValue value = storage.codec.encrypt(kOsType, bytes);
            storage.storeValue(TABLE_DEVICE_INFO, value, true);
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    public final void deleteFile(NeonFile file) throws SdkStorageException {
        try {
            String tableName = storage.codec.getTableName(TABLE_FILES);
            // The full layout deletes by the file's legacy key and the core layout by its file
            // key, matching how each layout stores the rows.
            if (storage.fullStorage) {
                storage.tables.delete(tableName, file.legacyFileKey);
            } else {
                storage.tables.delete(tableName, file.fileKey);
            }
        } catch (TableException e) {
            throw new StorageDatabaseException(e.getError());
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Creates and stores the secrets for one of four tables; BLE, device info and cert data are
     * rejected here, so their secrets can only be loaded. The keys and table numbers in this
     * switch must stay in step with loadTableSecrets.
     */
    public final void initTableSecrets(TableName tableName) throws SdkStorageException {
        ErrorCode errorCode = ErrorCode.GENERAL_ERROR;
        ErrorCode errorDatabase = ErrorCode.INVALID_STORAGE_DATA;

        try {

            StorageKey dataIv;
            StorageKey dataKey;
            StorageKey dataKeyVersion;
            StorageKey dataTableSecret;
            int tableType;

            switch (tableName) {
                case TABLE_SDK_CONFIG:
                    dataIv = kSdkConfigDataIv;
                    dataKey = kSdkConfigDataKey;
                    dataKeyVersion = kSdkConfigDataKeyVersion;
                    dataTableSecret = kSdkConfigDataTableSecret;
                    tableType = 1;
                    break;

                case TABLE_FILES:
                    dataIv = kFileDataIv;
                    dataKey = kFileDataKey;
                    dataKeyVersion = kFileDataKeyVersion;
                    dataTableSecret = kFileDataTableSecret;
                    tableType = 3;
                    break;

                case TABLE_LC_MESSAGES:
                    dataIv = kLcMessageDataIv;
                    dataKey = kLcMessageDataKey;
                    dataKeyVersion = kLcMessageDataKeyVersion;
                    dataTableSecret = kLcMessageDataTableSecret;
                    tableType = 7;
                    break;

                case TABLE_REGISTRATION:
                    dataIv = kRegistrationDataIv;
                    dataKey = kRegistrationDataKey;
                    dataKeyVersion = kRegistrationDataKeyVersion;
                    dataTableSecret = kRegistrationDataTableSecret;
                    tableType = 2;
                    break;

                default:
                    ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", null);
                    throw new SdkStorageException(errorResponse);
            }

            // The IV and all other secrets are stored in the SDK config table, whichever table
            // they belong to.
            byte[] iv = keystore.getIv();

            try {
                StoredValue encryptedIv = storage.codec.encrypt(dataIv, iv);
                storage.storeValue(TABLE_SDK_CONFIG, encryptedIv, false);
            } catch (Exception e) {
                ErrorResponse errorResponse = ErrorFactory.create(errorDatabase.getCode(), "error", e);
                throw new StorageDatabaseException(errorResponse);
            }

            // A keystore with a data key stores that key and key version 1, then, if it also uses
            // table secrets, a table secret wrapped from the IV and the key. A keystore without a
            // data key wraps a single table secret from the IV only.
            if (!keystore.isSecretEmpty()) {
                byte[] dk = keystore.getKey();
                try {
                    StoredValue encryptedData = storage.codec.encrypt(dataKey, dk);
                    storage.storeValue(TABLE_SDK_CONFIG, encryptedData, false);
                } catch (Exception e) {
                    ErrorResponse errorResponse = ErrorFactory.create(errorDatabase.getCode(), "error", e);
                    throw new StorageDatabaseException(errorResponse);
                }

                try {
                    StoredValue encryptedData = storage.codec.encrypt(dataKeyVersion, ValueCodec.encodeInt(1));
                    storage.storeValue(TABLE_SDK_CONFIG, encryptedData, false);
                } catch (Exception e) {
                    ErrorResponse errorResponse = ErrorFactory.create(errorDatabase.getCode(), "error", e);
                    throw new StorageDatabaseException(errorResponse);
                }

                if (!keystore.isTableSecretEmpty()) {
                    byte[] encrypted = keystore.wrap(tableType, iv, dk);
                    storage.writeBytes(dataTableSecret, encrypted);
                }
            }
            else {
                byte[] encrypted = keystore.wrapSingle(tableType, iv);
                storage.writeBytes(dataTableSecret, encrypted);
            }

        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", e);
            throw new SdkStorageException(errorResponse, e);
        }
    }

    /**
     * The message is converted, encrypted with table number 7 and inserted in one LC message
     * transaction; any failure rolls back, ignoring rollback errors, and is reported as
     * GENERAL_ERROR.
     */
    public final void storeLcMessage(LcMessage message) throws SdkStorageException {
        try {
            String tableName = storage.codec.getTableName(TABLE_LC_MESSAGES);
            storage.lcMessageTables.beginTransaction();
            StoredLcMessage storedMessage = storage.codec.toStoredLcMessage(message);
            storage.encrypt(storedMessage, 7);
            storage.lcMessageTables.insert(tableName, storedMessage);
            storage.lcMessageTables.commitTransaction();
        } catch (Exception e) {
            try {
                storage.lcMessageTables.rollbackTransaction();
            } catch (TableException te) {}
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Sizes are read in the order the table returns them and summed until the next one would pass
     * 819200 bytes. For example sizes 500000, 300000 and 100000 give 500000, then 800000, then
     * stop at 900000, so count is 2. A first message over the limit gives 0 and deleteBatch is not
     * called.
     */
    public final int getLcMessageBatchCount() throws SdkStorageException {
        try {
            String tableName = storage.codec.getTableName(TABLE_LC_MESSAGES);
            List<Integer> sizes = storage.lcMessageTables.getSizes(tableName);
            long totalSize = 0L;
            int count = 0;
            // take messages while their summed size stays within 800 KiB
            for (Integer size : sizes) {
                if (size.intValue() + totalSize > 819200) {
                    break;
                }
                totalSize += (long) size.intValue();
                count++;
            }
            // The count of messages that fit is passed to deleteBatch, and its result is what this
            // method returns.
            return count > 0 ? storage.lcMessageTables.deleteBatch(tableName, count) : 0;
        } catch (TableException e) {
            throw new StorageDatabaseException(e.getError());
        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(ErrorCode.GENERAL_ERROR.getCode(), "Error", e);
            throw new StorageDatabaseException(errorResponse);
        }
    }

    /**
     * Reads one table's stored secrets from the SDK config table and hands them to the keystore,
     * which unwraps them for later encrypt and decrypt calls. All seven tables are accepted here,
     * with the same keys and numbers as initTableSecrets.
     */
    public final void loadTableSecrets(TableName tableName) throws SdkStorageException {
        ErrorCode errorDatabase = ErrorCode.INVALID_STORAGE_DATA;
        ErrorCode errorCode = ErrorCode.GENERAL_ERROR;

        try {
            StorageKey dataIv;
            StorageKey dataKey;
            StorageKey dataKeyVersion;
            StorageKey dataTableSecret;
            int tableType;

            switch (tableName) {
                case TABLE_SDK_CONFIG:
                    dataIv = kSdkConfigDataIv;
                    dataKey = kSdkConfigDataKey;
                    dataKeyVersion = kSdkConfigDataKeyVersion;
                    dataTableSecret = kSdkConfigDataTableSecret;
                    tableType = 1;
                    break;

                case TABLE_FILES:
                    dataIv = kFileDataIv;
                    dataKey = kFileDataKey;
                    dataKeyVersion = kFileDataKeyVersion;
                    dataTableSecret = kFileDataTableSecret;
                    tableType = 3;
                    break;

                case TABLE_LC_MESSAGES:
                    dataIv = kLcMessageDataIv;
                    dataKey = kLcMessageDataKey;
                    dataKeyVersion = kLcMessageDataKeyVersion;
                    dataTableSecret = kLcMessageDataTableSecret;
                    tableType = 7;
                    break;

                case TABLE_REGISTRATION:
                    dataIv = kRegistrationDataIv;
                    dataKey = kRegistrationDataKey;
                    dataKeyVersion = kRegistrationDataKeyVersion;
                    dataTableSecret = kRegistrationDataTableSecret;
                    tableType = 2;
                    break;

                case TABLE_BLE_CONFIG:
                    dataIv = kBleConfigDataIv;
                    dataKey = kBleConfigDataKey;
                    dataKeyVersion = kBleConfigDataKeyVersion;
                    dataTableSecret = kBleConfigDataTableSecret;
                    tableType = 5;
                    break;

                case TABLE_DEVICE_INFO:
                    dataIv = kDeviceInfoDataIv;
                    dataKey = kDeviceInfoDataKey;
                    dataKeyVersion = kDeviceInfoDataKeyVersion;
                    dataTableSecret = kDeviceInfoDataTableSecret;
                    tableType = 6;
                    break;

                case TABLE_CERT_DATA:
                    dataIv = kCertDataIv;
                    dataKey = kCertDataKey;
                    dataKeyVersion = kCertDataKeyVersion;
                    dataTableSecret = kCertDataTableSecret;
                    tableType = 4;
                    break;

                default:
                    ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", null);
                    throw new SdkStorageException(errorResponse);
            }

            byte[] iv = storage.get(TABLE_SDK_CONFIG, dataIv, false);

            byte[] tableSecret;
            byte[] data;
            // A keystore without table secrets gets an empty array instead of a stored value.
            if (keystore.isTableSecretEmpty()) {
                tableSecret = new byte[0];
            }
            else {
                try {
                    tableSecret = storage.get(TABLE_SDK_CONFIG, dataTableSecret, false);
                } catch (Exception e) {
                    ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", e);
                    throw new StorageDatabaseException(errorResponse);
                }
            }

            // With a data key the stored key is read and unwrapped together with the table secret
            // and IV; without one, only the table secret and IV are unwrapped. Either path must
            // match the branch initTableSecrets took.
            if (!keystore.isSecretEmpty()) {
                try {
                    // the key version is read but its value is not used
                    ValueCodec.decodeInt(storage.get(TABLE_SDK_CONFIG, dataKeyVersion, false));
                } catch (Exception e) {
                    ErrorResponse errorResponse = ErrorFactory.create(errorDatabase.getCode(), "error", e);
                    throw new StorageDatabaseException(errorResponse);
                }

                try {
                    data = storage.get(TABLE_SDK_CONFIG, dataKey, false);
                } catch (Exception e) {
                    ErrorResponse errorResponse = ErrorFactory.create(errorDatabase.getCode(), "error", e);
                    throw new StorageDatabaseException(errorResponse);
                }
                keystore.unwrap(tableType, tableSecret, iv, data);
            }
            else {
                keystore.unwrapSingle(tableType, tableSecret, iv);
            }

        } catch (Exception e) {
            ErrorResponse errorResponse = ErrorFactory.create(errorCode.getCode(), "Error", e);
            throw new SdkStorageException(errorResponse, e);
        }
    }

    /**
     * Turns legacy wallet applications into files for migration. Children with a non-empty parent
     * id, media definitions and applications that NeonFile.create rejects are skipped; any other
     * failure becomes a MigrationException.
     */
    public final ArrayList<NeonFile> toStoredFiles(List<WalletApplication> applications) throws MigrationException {
        ArrayList<NeonFile> neonFiles = new ArrayList<NeonFile>(0);

        try {
            Iterator<WalletApplication> iterator = applications.iterator();
            while (iterator.hasNext()) {
                WalletApplication application = iterator.next();

                if (application.getParentId() != null && !application.getParentId().isEmpty()) {
                    continue;
                }
                if (application.isMediaDefinition()) {
                    continue;
                }

                NeonFile neonFile;
                try {
                    neonFile = NeonFile.create(application);
                } catch (FileException fe) {
                    continue;
                }

                neonFiles.add(neonFile);
            }
        } catch (Exception e) {
            throw new MigrationException(e);
        }

        return neonFiles;
    }

}
