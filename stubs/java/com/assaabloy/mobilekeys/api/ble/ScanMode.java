// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** Battery against speed while scanning. */
public enum ScanMode {
    OPTIMIZE_PERFORMANCE
}
