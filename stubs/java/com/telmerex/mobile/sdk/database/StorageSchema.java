// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

/** The SDK database's tables. */
public final class StorageSchema {
    private StorageSchema() {
    }

    public enum TableName {
        TABLE_SDK_CONFIG, TABLE_REGISTRATION, TABLE_FILES, TABLE_BLE_CONFIG, TABLE_DEVICE_INFO, TABLE_CERT_DATA, TABLE_LC_MESSAGES
    }
}
