// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** How an opening ended. */
public enum OpeningStatus {
    SUCCESS, TAP_NOT_SUPPORTED, MOTION_NOT_SUPPORTED, REJECTED, BUSY, OUT_OF_RANGE, TIMED_OUT, READER_ANTI_PASSBACK,
    READER_FAILURE, BLUETOOTH_COMMUNICATION_FAILED
}
