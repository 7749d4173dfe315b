// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Told how a connection to a lock ends: the lock's answer, or the failure and whether another attempt may help. */
public interface OpeningCallback {
    void onSuccess(ConnectionResult connectionResult);

    void onFailure(JustinException justinException, boolean retry);
}
