// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanMode;

/** What a scan looks for and how. */
public final class ScanConfiguration {
    /** Whether scanning has been started. */
    public static final class OpeningTrigger {
        boolean started;

        public boolean isStarted() {
            return started;
        }
    }

    private final OpeningTrigger rootOpeningTrigger = new OpeningTrigger();
    private int[] lockServiceCodes = new int[0];
    private ScanMode scanMode;
    private RssiSensitivity rssiSensitivity;

    public OpeningTrigger getRootOpeningTrigger() {
        return rootOpeningTrigger;
    }

    public void setLockServiceCodes(int... lockServiceCodes) {
        this.lockServiceCodes = lockServiceCodes;
    }

    /** Whether a key for this lock service (its label) is one the scan looks for. */
    boolean looksFor(String lockService) {
        for (int code : lockServiceCodes) if (String.valueOf(code).equals(lockService)) return true;
        return false;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setRssiSensitivity(RssiSensitivity rssiSensitivity) {
        this.rssiSensitivity = rssiSensitivity;
    }
}
