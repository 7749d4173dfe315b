// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** How a reader is opened. */
public enum OpeningType {
    SEAMLESS, PROXIMITY
}
