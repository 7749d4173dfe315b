/*
 * Stand-in for the parts of the BLE helper library (com.bratevio.bluetoothlowenergy) that are not in the tree: only
 * the members its files in the tree use, on Android's Bluetooth classes.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/** A device connection's GATT callback: hands its events to the device's handlers. */
public final class BLEGattCallback extends BluetoothGattCallback {
    public BluetoothGatt gatt;
    public boolean autoConnect;
    public HashMap<UUID, List<UUID>> characteristicMap;
    public ScannedDevice.CONNECTION_INTERVAL connectionInterval;
    public DeviceConnectedHandler connectedHandler;
    public DeviceDisconnectedHandler disconnectedHandler;
    public DeviceServicesHandler servicesHandler;
    public DeviceMtuHandler mtuHandler;
    private final HashMap<UUID, DescriptorReadListener> descriptorReadListeners = new HashMap<>();

    public void setDescriptorReadListener(UUID service, UUID characteristic, DescriptorReadListener listener) {
        synchronized (descriptorReadListeners) {
            descriptorReadListeners.put(characteristic, listener);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        this.gatt = gatt;
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            connectedHandler.onConnected(gatt);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            disconnectedHandler.onDisconnected(gatt);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        servicesHandler.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        servicesHandler.onCharacteristicChanged(characteristic, characteristic.getValue());
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        DescriptorReadListener listener;
        synchronized (descriptorReadListeners) {
            listener = descriptorReadListeners.remove(descriptor.getCharacteristic().getUuid());
        }
        if (listener != null) {
            listener.onDescriptorRead();
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        mtuHandler.onMtuChanged(mtu);
    }
}
