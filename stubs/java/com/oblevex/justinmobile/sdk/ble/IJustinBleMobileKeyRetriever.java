// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.sdk.ble;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** Hands an opening the key to open with once a lock is found; null when there is none. */
public interface IJustinBleMobileKeyRetriever {
    MobileKey retrieve();
}
