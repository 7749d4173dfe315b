// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** The scanner on Android's Bluetooth LE scanner: it hands each advertisement to the tree's AbstractBleScanner. */
public class DefaultBleScanner extends AbstractBleScanner {
    private BluetoothLeScanner leScanner;
    private final ScanCallback leCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            onDeviceFound(result.getRssi(), result.getDevice(), result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes());
        }
    };

    public DefaultBleScanner(Context context, BluetoothManager bluetoothManager) throws JustinException {
        super(context, bluetoothManager);
    }

    /** Scans for up to maxTicks half-second ticks; the callback hears the nearest lock found, or null. */
    public void startScan(DeviceScanner.ScanCallback callback, float maxTicks) {
        scanCallback = callback;
        this.maxTicks = maxTicks;
        elapsedTicks = 0;
        handler = new Handler(context.getMainLooper());
        leScanner = bluetoothAdapter.getBluetoothLeScanner();
        scanning.set(true);
        leScanner.startScan(leCallback);
        handler.postDelayed(scanTick, 500L);
    }

    @Override
    public void onScanFinished() {
        if (leScanner != null) {
            leScanner.stopScan(leCallback);
        }
    }
}
