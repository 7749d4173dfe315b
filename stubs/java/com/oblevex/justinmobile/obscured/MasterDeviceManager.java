// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** The connection to locks of one protocol, which the registry keeps one of per protocol. */
public interface MasterDeviceManager {
    void startConnection(MobileKey mobileKey, OpeningCallback openingCallback);

    void setScanResult(ScanResult scanResult);

    void disconnect();
}
