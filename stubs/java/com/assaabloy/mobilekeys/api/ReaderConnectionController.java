// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK with its own backend, not rebuilt): only the members the app calls; it reaches no reader.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

/** Scans for readers and opens one; the stand-in keeps the scanning state and finds no reader. */
public final class ReaderConnectionController {
    private final ScanConfiguration scanConfiguration = new ScanConfiguration();
    private boolean scanning;

    public ScanConfiguration getScanConfiguration() {
        return scanConfiguration;
    }

    public void startForegroundScanning(Notification notification) {
        scanning = true;
        scanConfiguration.getRootOpeningTrigger().started = true;
    }

    public void stopScanning() {
        scanning = false;
        scanConfiguration.getRootOpeningTrigger().started = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void openReader(Reader reader, OpeningType openingType) {
    }
}
