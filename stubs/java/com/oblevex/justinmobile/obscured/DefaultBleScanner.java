// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** The scanner on Android's Bluetooth LE scanner: it hands each advertisement to the tree's AbstractBleScanner. */
public class DefaultBleScanner extends AbstractBleScanner {
    private BluetoothLeScanner leScanner;
    private final ScanCallback leCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            onDeviceFound(result.getRssi(), result.getDevice(), result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes());
        }

        @Override
        public void onScanFailed(int errorCode) {
            stopScan();
            if (scanCallback != null) scanCallback.onScanError(new JustinException(400, "BLE scan failed: " + errorCode));
        }
    };

    public DefaultBleScanner(Context context, BluetoothManager bluetoothManager) throws JustinException {
        super(context, bluetoothManager);
    }

    /** Starts Android's LE scan; the ticks that the scan's owner posts end it. */
    public void startScan() {
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        leScanner.startScan(leCallback);
    }

    @Override
    public void onScanFinished() {
        if (leScanner != null) {
            leScanner.stopScan(leCallback);
        }
    }
}
