/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import ble.scanner.core.ScanService;

/** Tells the manager's interval listener that a scan interval ended. */
final class ScanIntervalListener implements ScanService.IntervalListener {
    private final BLEManager.OnScanIntervalCompletedListener listener;

    ScanIntervalListener(BLEManager.OnScanIntervalCompletedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScanIntervalCompleted() {
        listener.onScanIntervalCompleted();
    }
}
