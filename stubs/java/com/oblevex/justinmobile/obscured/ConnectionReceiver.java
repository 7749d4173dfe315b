// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands a connection what its BLE service broadcasts. */
public class ConnectionReceiver extends BroadcastReceiver {
    private final AbstractBleConnection connection;

    public ConnectionReceiver(AbstractBleConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        connection.onReceive(intent);
    }
}
