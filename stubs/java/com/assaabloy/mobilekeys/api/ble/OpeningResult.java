// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** The end of an opening: its status and the reader's status payload. */
public final class OpeningResult {
    private final OpeningStatus openingStatus;
    private final byte[] statusPayload;

    public OpeningResult(OpeningStatus openingStatus, byte[] statusPayload) {
        this.openingStatus = openingStatus;
        this.statusPayload = statusPayload;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public byte[] getStatusPayload() {
        return statusPayload;
    }
}
