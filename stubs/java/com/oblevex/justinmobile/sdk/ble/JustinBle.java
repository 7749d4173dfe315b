// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app reads.
package com.oblevex.justinmobile.sdk.ble;

/** The SDK's BLE lock opener; this stand-in reaches no lock. */
public class JustinBle {
}
