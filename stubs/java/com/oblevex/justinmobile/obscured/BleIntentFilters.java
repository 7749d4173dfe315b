// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import android.content.IntentFilter;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

/** The broadcasts of the BLE service that a connection listens to. */
public final class BleIntentFilters {
    private BleIntentFilters() {
    }

    public static IntentFilter create() {
        IntentFilter filter = new IntentFilter(JustinBleService.ACTION_GATT_CONNECTED);
        filter.addAction(JustinBleService.ACTION_GATT_DISCONNECTED);
        filter.addAction(JustinBleService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(JustinBleService.ACTION_DATA_AVAILABLE);
        return filter;
    }
}
