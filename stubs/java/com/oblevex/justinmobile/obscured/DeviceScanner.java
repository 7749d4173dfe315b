// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Looks for a lock with its BLE scanner. */
public class DeviceScanner {
    /** Hears the scan's end: the nearest lock found, or null; or that the scan could not run. */
    public interface ScanCallback {
        void onScanResult(ScanResult result);

        void onScanError(JustinException exception);
    }

    public final Context context;
    public AbstractBleScanner bleScanner;

    public DeviceScanner(Context context) {
        this.context = context;
    }
}
