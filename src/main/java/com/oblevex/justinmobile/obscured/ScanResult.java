/*
 * Holds one scanned BLE device with its signal strength and advertisement data. The controller
 * uses the address for the GATT connection and isMobileKeyAdvertisement to choose the connection
 * type.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothDevice;

public class ScanResult {
    public final BluetoothDevice device;
    public final Integer rssi;
    public final AdvertisementData advertisement;

    public ScanResult(final BluetoothDevice device, final int rssi, final AdvertisementData advertisement) {
        this.device = device;
        this.rssi = rssi;
        this.advertisement = advertisement;
    }

    
    public final String getAddress() {
        return this.device.getAddress();
    }

    
    /**
     * True only when advertisement data exists and its first two bytes equal -103 and 1.
     */
    public final boolean isMobileKeyAdvertisement() {
        AdvertisementData advertisement = this.advertisement;
        if (advertisement != null) {
            byte[] data = advertisement.data;
            if (data[0] == -103 && data[1] == 1) {
                return true;
            }
        }
        return false;
    }
}
