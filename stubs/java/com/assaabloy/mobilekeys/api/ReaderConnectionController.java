// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): the phone has one reader in range, which opens for the
// activated key when that key is for a lock service the scan looks for, and refuses any other.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;

/** Scans for readers and opens one; each scan finds the reader in range, which the registered listener is told of. */
public final class ReaderConnectionController {
    private static final Reader READER_IN_RANGE = new Reader(-48, true, true);
    private final ScanConfiguration scanConfiguration = new ScanConfiguration();
    private boolean scanning;

    public ScanConfiguration getScanConfiguration() {
        return scanConfiguration;
    }

    public void startForegroundScanning(Notification notification) {
        scanning = true;
        scanConfiguration.getRootOpeningTrigger().started = true;
        ReaderConnectionCallback.report(listener -> listener.onReaderConnectionOpened(READER_IN_RANGE, OpeningType.SEAMLESS));
    }

    public void stopScanning() {
        scanning = false;
        scanConfiguration.getRootOpeningTrigger().started = false;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void openReader(Reader reader, OpeningType openingType) {
        MobileKey key = MobileKeysApi.getInstance().isInitialized() ? MobileKeysApi.getInstance().getMobileKeys().activeKey() : null;
        boolean opens = key != null && scanConfiguration.looksFor(key.getLabel());
        ReaderConnectionCallback.report(listener -> {
            if (opens) listener.onReaderConnectionClosed(reader, new OpeningResult(OpeningStatus.SUCCESS, null));
            else listener.onReaderConnectionFailed(reader, openingType, OpeningStatus.REJECTED);
        });
    }
}
