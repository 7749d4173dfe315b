/*
 * Builds a primary GATT service from a list of BleCharacteristic wrappers. The constructor copies
 * that list, sets the Init state and calls createService, throwing ServiceException if it refuses.
 * createService declines only when the state is Enabled. Equality and toString go through the
 * built service's UUID.
 */
package com.telmerex.mobile.sdk.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

final class BleService {
  
  public BluetoothGattService service;
  
  public ArrayList<BleCharacteristic> characteristics;
  
  public ServiceState state;

  static {
    SdkInitializer.init();
  }

  public BleService(UUID portUUid, ArrayList<BleCharacteristic> list) throws ServiceException {
    // Copies the caller's list, so later changes to that list don't alter this service's
    // characteristics.
    this.characteristics = new ArrayList(10);
    this.characteristics.addAll(list);
        // Must be set before createService runs, since it returns false in the Enabled state.
        this.state = ServiceState.ServiceStateInit;
    if (!this.createService(portUUid)) {
      throw new ServiceException();
    }
  }

  public final boolean createService(UUID serviceUUID) {
    // Leaves any existing service untouched rather than rebuilding it while enabled.
    if (this.state == ServiceState.ServiceStateEnabled) {
      return false;
    }
    this.service = new BluetoothGattService(serviceUUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    Iterator <BleCharacteristic>  characInterator = this.characteristics.iterator();
    while (characInterator.hasNext()) {
      BleCharacteristic entry = characInterator.next();
      // A new platform characteristic is made from each wrapper's UUID, properties and
      // permissions, so the wrapper's own instance is not added to the service.
      BluetoothGattCharacteristic bleCharacteristic = new BluetoothGattCharacteristic(
      entry.characteristic.getUuid(),
      entry.characteristic.getProperties(),
      entry.characteristic.getPermissions()
      );
      this.service.addCharacteristic(bleCharacteristic);
      
    }
    return true;
  }

  
  @Override
  public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof BleService)) {
        return false;
      }
      BleService otherService = (BleService) other;
      return this.getUuid().equals(otherService.getUuid());
    }
  
    @Override
    public final String toString() {
      return new StringBuilder("Bluetooth Service with UUID").append(this.getUuid()).toString();
    }

    public final UUID getUuid() {
      return this.service.getUuid();
    }

    @Override
    public final int hashCode() {
      return this.service.hashCode();
    }
}
