// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK with its own backend, not rebuilt): only the members the app calls; it reaches no reader.
package com.assaabloy.mobilekeys.api.ble;

/** How a reader is opened. */
public enum OpeningType {
    SEAMLESS, PROXIMITY
}
