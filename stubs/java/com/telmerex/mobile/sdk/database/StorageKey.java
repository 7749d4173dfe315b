// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

import com.telmerex.mobile.sdk.database.StorageSchema.TableName;

import static com.telmerex.mobile.sdk.database.StorageSchema.TableName.*;

/** A stored value's key, with the table that holds it (the key material of every table lives in the SDK config table). */
public enum StorageKey {
    kBleConfigDataIv(TABLE_SDK_CONFIG),
    kBleConfigDataKey(TABLE_SDK_CONFIG),
    kBleConfigDataKeyVersion(TABLE_SDK_CONFIG),
    kBleConfigDataMagicWord(TABLE_BLE_CONFIG),
    kBleConfigDataTableSecret(TABLE_SDK_CONFIG),
    kBleConfigDataVersion(TABLE_BLE_CONFIG),
    kBlePowerLevel(TABLE_BLE_CONFIG),
    kBleRegistered(TABLE_REGISTRATION),
    kBleRole(TABLE_BLE_CONFIG),
    kBleSupported(TABLE_DEVICE_INFO),
    kCertDataIv(TABLE_SDK_CONFIG),
    kCertDataKey(TABLE_SDK_CONFIG),
    kCertDataKeyVersion(TABLE_SDK_CONFIG),
    kCertDataMagicWord(TABLE_CERT_DATA),
    kCertDataTableSecret(TABLE_SDK_CONFIG),
    kCertDataVersion(TABLE_CERT_DATA),
    kCertNonProduction(TABLE_CERT_DATA),
    kCertNonProduction_Backup_1(TABLE_CERT_DATA),
    kCertNonProduction_Backup_2(TABLE_CERT_DATA),
    kCertProduction(TABLE_CERT_DATA),
    kCertProduction_Backup_1(TABLE_CERT_DATA),
    kCertProduction_Backup_2(TABLE_CERT_DATA),
    kCurrentSecurityCategory(TABLE_SDK_CONFIG),
    kDeviceId(TABLE_REGISTRATION),
    kDeviceInfoDataIv(TABLE_SDK_CONFIG),
    kDeviceInfoDataKey(TABLE_SDK_CONFIG),
    kDeviceInfoDataKeyVersion(TABLE_SDK_CONFIG),
    kDeviceInfoDataMagicWord(TABLE_DEVICE_INFO),
    kDeviceInfoDataTableSecret(TABLE_SDK_CONFIG),
    kDeviceInfoDataVersion(TABLE_DEVICE_INFO),
    kFileDataIv(TABLE_SDK_CONFIG),
    kFileDataKey(TABLE_SDK_CONFIG),
    kFileDataKeyVersion(TABLE_SDK_CONFIG),
    kFileDataMagicWord(TABLE_FILES),
    kFileDataTableSecret(TABLE_SDK_CONFIG),
    kFileDataVersion(TABLE_FILES),
    kHceRegistered(TABLE_REGISTRATION),
    kHceSupported(TABLE_DEVICE_INFO),
    kIsRegistered(TABLE_REGISTRATION),
    kLcMessageDataIv(TABLE_SDK_CONFIG),
    kLcMessageDataKey(TABLE_SDK_CONFIG),
    kLcMessageDataKeyVersion(TABLE_SDK_CONFIG),
    kLcMessageDataMagicWord(TABLE_LC_MESSAGES),
    kLcMessageDataTableSecret(TABLE_SDK_CONFIG),
    kLcMessageDataVersion(TABLE_LC_MESSAGES),
    kMobileAppId(TABLE_REGISTRATION),
    kMobileInstanceId(TABLE_REGISTRATION),
    kOsType(TABLE_DEVICE_INFO),
    kOsVersion(TABLE_DEVICE_INFO),
    kPhoneModel(TABLE_DEVICE_INFO),
    kPhoneVendor(TABLE_DEVICE_INFO),
    kPushToken(TABLE_DEVICE_INFO),
    kPushType(TABLE_DEVICE_INFO),
    kRSSI(TABLE_BLE_CONFIG),
    kRegistrationDataIv(TABLE_SDK_CONFIG),
    kRegistrationDataKey(TABLE_SDK_CONFIG),
    kRegistrationDataKeyVersion(TABLE_SDK_CONFIG),
    kRegistrationDataMagicWord(TABLE_REGISTRATION),
    kRegistrationDataTableSecret(TABLE_SDK_CONFIG),
    kRegistrationDataVersion(TABLE_REGISTRATION),
    kSdkConfigDataIv(TABLE_SDK_CONFIG),
    kSdkConfigDataKey(TABLE_SDK_CONFIG),
    kSdkConfigDataKeyVersion(TABLE_SDK_CONFIG),
    kSdkConfigDataMagicWord(TABLE_SDK_CONFIG),
    kSdkConfigDataTableSecret(TABLE_SDK_CONFIG),
    kSdkConfigDataVersion(TABLE_SDK_CONFIG),
    kSdkVersion(TABLE_DEVICE_INFO);

    public final TableName table;

    StorageKey(TableName table) {
        this.table = table;
    }
}
