// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** A lock's answer to a key: 2 opened, 3 refused. */
public class ConnectionResult {
    public final int opResult;

    public ConnectionResult(int opResult) {
        this.opResult = opResult;
    }
}
