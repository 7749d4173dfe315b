/*
 * Holds one GATT characteristic together with two fixed 250-byte buffers for staging its data. The
 * constructor turns an AccessCondition into platform property and permission flags and builds the
 * platform characteristic. writeData fills the write buffer, then flip hands that content over as
 * the read buffer with readLength set, and clears the other buffer for the next round of writes.
 * Equality and hashing use the characteristic UUID together with its service UUID.
 */
package com.telmerex.mobile.sdk.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;
import java.util.UUID;

final class BleCharacteristic {
  private static final int DEFAULT_BLE_BUFFER_SIZE = 250;

  public BluetoothGattCharacteristic characteristic;

  /**
   * Caps writes together with the write buffer's length, and starts at 250.
   */
  public int maxLength;

  public UUID serviceUuid;

  /**
   * Number of valid bytes in readBuffer, copied from writeLength by flip.
   */
  public int readLength;

  public int writeLength;

  public byte[] readBuffer;
  
  public byte[] writeBuffer;

  public UUID uuid;

  static {
    SdkInitializer.init();
  }

  /**
   * Throws BleException for BleAccessNotSet or any unmapped access value, and wraps any failure
   * from the platform constructor in a BleException.
   */
  public BleCharacteristic(UUID characteristicUUID, UUID serviceUUID, AccessCondition access) throws BleException{
    this.uuid = characteristicUUID;
    this.maxLength = DEFAULT_BLE_BUFFER_SIZE;
    this.serviceUuid = serviceUUID;
    this.readBuffer = new byte[DEFAULT_BLE_BUFFER_SIZE];
    this.writeBuffer = new byte[DEFAULT_BLE_BUFFER_SIZE];
    this.readLength = 0;
    this.writeLength = 0;
    int property;
    int permissions;
    switch (access) {
      case BleAccessRead:
        property = BluetoothGattCharacteristic.PROPERTY_READ;
        permissions = BluetoothGattCharacteristic.PERMISSION_READ;
        break;
      case BleAccessWrite:
        property = BluetoothGattCharacteristic.PROPERTY_WRITE;
        permissions = BluetoothGattCharacteristic.PERMISSION_WRITE;
        break;
      case BleAccessReadWrite:
        property = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE;
        permissions = BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE;
        break;
      case BleAccessNotSet:
        throw new BleException("Error during BluetoothCharacteristic init, set Access condition.");
      default:
        throw new BleException("Error during BluetoothCharacteristic init");
    }
    try {
      this.characteristic = new BluetoothGattCharacteristic(this.uuid, property, permissions);
    } catch(Exception e) {
      throw new BleException("Error during BluetoothCharacteristic init", e);
    }
  } 

  public final void writeData(byte[] data, int offset) {
    // Example: with maxLength 250 and a 250-byte buffer, limit is 250, so 10 bytes written at
    // offset 245 copy only 5 and set writeLength to 250. Offset 251 is ignored, and offset 250
    // copies nothing.
    int limit = Math.min(this.maxLength, this.writeBuffer.length);
    if (offset < 0 || offset > limit) {
      return;
    }
    int length = Math.min(data.length, limit - offset);
    System.arraycopy(data, 0, this.writeBuffer, offset, length);
    // writeLength tracks the furthest offset reached, capped at the limit, rather than adding up
    // the bytes copied. Writing 10 bytes at 0 and then 10 at 5 gives 15.
    this.writeLength = Math.min(Math.max(this.writeLength, offset + length), limit);
  }

  @Override
  public final boolean equals(Object other) {    
    // The instanceof test also rejects null before the fields are compared.
    if (!(other instanceof BleCharacteristic)) {
      return false;
    }
    if (other == this) {
      return true;
    }
    BleCharacteristic otherChar = (BleCharacteristic) other;
    if (!otherChar.uuid.equals(this.uuid)) {
      return false;
    }
    if (!otherChar.serviceUuid.equals(this.serviceUuid)) {
      return false;
    }
    return true;

  }

  // Swaps the buffers: written data becomes readable, the old read buffer is cleared for writing
  public final void flip() {
    // Must be taken before writeLength is reset below, or the new read data would always report
    // length 0.
    this.readLength = this.writeLength;

    byte[] dataTemp = this.readBuffer;
    this.readBuffer = this.writeBuffer;
    this.writeBuffer = dataTemp;
    // The buffer that was just read becomes the write buffer, so zeroing it makes the next round
    // of writes start from all-zero bytes.
    Arrays.fill(this.writeBuffer, (byte) 0);
    this.writeLength = 0;
  }

  @Override
  public final int hashCode() {
    // A null UUID counts as 0, so with both UUIDs null the result is 181 * 181 = 32761.
    int hashCode = this.uuid == null ? 0 : this.uuid.hashCode();
    return 181 * (181 + hashCode) + (this.serviceUuid == null ? 0 : this.serviceUuid.hashCode());
  }

  @Override
  public final String toString() {
      return new StringBuilder("Bluetooth Characteristic with UUID ").append(this.characteristic.getUuid()).append(" and ").append(this.maxLength).append(" Bytes").toString();
  }

  /**
   * Reads the UUID from the platform characteristic, which was built with the uuid passed to the
   * constructor.
   */
  public final UUID getUuid() {
    return this.characteristic.getUuid();
  }
}
