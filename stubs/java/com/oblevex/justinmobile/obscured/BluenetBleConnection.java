// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.content.Context;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

/**
 * The connection to a lock that advertises a mobile-key announcement. The stand-in locks speak one protocol, so it
 * hands the key over as the legacy connection does.
 */
public class BluenetBleConnection extends LegacyBleConnection {

    public BluenetBleConnection(Context context, JustinBleService justinBleService, ScanResult scanResult) {
        super(context, justinBleService, scanResult);
    }
}
