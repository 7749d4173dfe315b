// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Told what every kind of opening reports: the lock found, or the failure. */
public interface IJustinBleResultBaseCallbacks {
    void onPeripheralFound();

    void onFailure(JustinException exception);
}
