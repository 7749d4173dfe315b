// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Looks for a lock with its BLE scanner. */
public class DeviceScanner {
    /** Hears the scan's end: the nearest lock found, or null. */
    public interface ScanCallback {
        void onScanResult(ScanResult result);
    }

    public AbstractBleScanner bleScanner;
}
