// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** Ends a connection attempt that got no answer in time (410), closing its GATT; another attempt may follow. */
public class ConnectionTimeoutTask implements Runnable {
    private final AbstractBleConnection connection;

    public ConnectionTimeoutTask(AbstractBleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.failConnection(new JustinException(410), true, true);
    }
}
