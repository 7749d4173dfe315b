/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.util.SparseArray;

import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * A TESA lock the scan heard: its maker's data starts with the "TESA" tag, followed by the lock's name; a lock in its
 * firmware-update or loader mode advertises under a name of its own.
 */
final class TesaLockDevice {
    static final byte[] seedKey = "TESA".getBytes(StandardCharsets.US_ASCII);
    static final int keyLengthOffset = 0;
    static final String dfuModeName = "TESA_DFU";
    static final String appLoaderName = "TESA_LOADER";
    static final UUID SERVICE = UUID.fromString("6e400001-7e5a-4c0c-9a1b-0000000000a1");
    static final UUID COMMAND = UUID.fromString("6e400002-7e5a-4c0c-9a1b-0000000000a1");

    ScannedDevice device;
    Date lastUpdate;
    String lockName;

    TesaLockDevice(ScannedDevice device) {
        this.device = device;
        initialize();
    }

    /** Takes the latest sighting: when it was heard and the lock's name. */
    void initialize() {
        lastUpdate = new Date();
        ScanRecord record = ScanRecord.parseFromBytes(device.scanRecord);
        SparseArray<byte[]> makers = record == null ? new SparseArray<>() : record.getManufacturerSpecificData();
        for (int i = 0; i < makers.size(); i++) {
            byte[] value = makers.valueAt(i);
            if (value.length > seedKey.length && Arrays.equals(Arrays.copyOf(value, seedKey.length), seedKey)) {
                lockName = new String(value, seedKey.length, value.length - seedKey.length, StandardCharsets.US_ASCII);
            }
        }
    }

    /** Turns a lock's answer to an opening into its result for the caller. */
    static final class ConnectDeviceCallback {
        private final TESALockLib.onCompletedListener listener;

        ConnectDeviceCallback(Context context, LockCommand command, TESALockLib.onCompletedListener listener) {
            this.listener = listener;
        }

        void onAnswer(String lockName, byte[] answer) {
            LockOpenResponse.LockMessage message = LockOpenResponse.of(answer);
            listener.onResult(lockName, message == LockOpenResponse.LockMessage.OPENED ? TESALockLib.RESULT.COMPLETED
                    : answer == null ? TESALockLib.RESULT.INCOMPLETE : TESALockLib.RESULT.FAILED, message);
        }
    }
}
