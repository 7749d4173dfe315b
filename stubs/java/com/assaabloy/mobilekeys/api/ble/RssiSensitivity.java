// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK with its own backend, not rebuilt): only the members the app calls; it reaches no reader.
package com.assaabloy.mobilekeys.api.ble;

/** How near a reader must be. */
public enum RssiSensitivity {
    HIGH
}
