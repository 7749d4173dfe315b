/*
 * Pairs an Android BluetoothDevice with a UUID. The UUID is name-based on the device address, so
 * it comes out the same for the same address. It is random when there is no device or the address
 * can't be read.
 */
package com.telmerex.mobile.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.Charset;
import java.util.UUID;

public final class BleDevice {
    public BluetoothDevice device;

    public UUID uuid;

    static {
        SdkInitializer.init();
    }

    public BleDevice(BluetoothDevice btDevice) {
      this.device = btDevice;
      if(this.device != null) {
        try{
          // Stable UUID derived from the device's address
          this.uuid = UUID.nameUUIDFromBytes(btDevice.getAddress().getBytes(Charset.defaultCharset()));
        } catch(Exception e) {
          // A random UUID differs on every construction, so two wrappers for this device won't
          // share an identity.
          uuid = UUID.randomUUID();
        }
      } else {
        uuid = UUID.randomUUID();
      }
    }

    @Override
    public final String toString() {
        return new StringBuilder("Bluetooth Device with UUID ").append(this.uuid).toString();
    }

    public final boolean hasDevice() {
      return this.device != null; 
    }
}
