// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** A reader in reach: its signal and the openings it allows at that distance. */
public final class Reader {
    private final int rssi;
    private final boolean inSeamlessRange;
    private final boolean inProximityRange;

    public Reader(int rssi, boolean inSeamlessRange, boolean inProximityRange) {
        this.rssi = rssi;
        this.inSeamlessRange = inSeamlessRange;
        this.inProximityRange = inProximityRange;
    }

    public int rssi() {
        return rssi;
    }

    public boolean isInSeamlessRange() {
        return inSeamlessRange;
    }

    public boolean isInProximityRange() {
        return inProximityRange;
    }

    public boolean readerSupportsOpeningType(OpeningType openingType) {
        return openingType == OpeningType.SEAMLESS || openingType == OpeningType.PROXIMITY;
    }
}
