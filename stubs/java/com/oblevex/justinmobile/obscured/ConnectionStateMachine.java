// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Where a connection to a lock stands, with its failure or the lock's answer. */
public class ConnectionStateMachine extends AbstractStateMachine {
    public JustinException error;
    public ConnectionResult connectionResult;
}
