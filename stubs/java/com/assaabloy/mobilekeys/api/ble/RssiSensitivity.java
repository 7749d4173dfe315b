// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** How near a reader must be. */
public enum RssiSensitivity {
    HIGH
}
