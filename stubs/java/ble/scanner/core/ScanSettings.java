/*
 * Stand-in for the BLE scan library that the TESA lock library and its BLE helper import (ble.scan.core and
 * ble.scanner.core, two names of one library; not served): only the members they use, scanning with Android's
 * Bluetooth LE scanner.
 */
package ble.scanner.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/** The scan thread and its timing: it scans for scanTimeInMillis, pauses scanIntervalBetweenRestartInMillis, and again. */
public final class ScanSettings extends Thread {
    public static long scanTimeInMillis = 10000L;
    public static long scanIntervalBetweenRestartInMillis = 500L;

    private final ScanService service;

    ScanSettings(ScanService service) {
        super("ble-scan");
        this.service = service;
    }

    @Override
    public void run() {
        BluetoothAdapter adapter = service.bluetoothManager.getAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            service.fail(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes();
                service.controller.deliver(result.getDevice(), result.getRssi(), record);
            }

            @Override
            public void onScanFailed(int errorCode) {
                service.fail(errorCode);
            }
        };
        try {
            while (!isInterrupted()) {
                scanner.startScan(callback);
                Thread.sleep(scanTimeInMillis);
                scanner.stopScan(callback);
                ScanService.IntervalListener listener = service.intervalListener;
                if (listener != null) {
                    listener.onScanIntervalCompleted();
                }
                Thread.sleep(scanIntervalBetweenRestartInMillis);
            }
        } catch (InterruptedException e) {
            // stopped
        } finally {
            scanner.stopScan(callback);
        }
    }
}
