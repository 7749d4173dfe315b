/*
 * Wraps one remote BLE device with its latest scan data and signal strength, and coordinates
 * blocking GATT operations on it. A connect action stores a BLEGattCallback and listener hooks in
 * the public fields, and disconnect and readDescriptorSync then use that callback, blocking on a
 * Semaphore until a callback answers or a timeout passes. Only the device, rssi and scan record
 * travel through a Parcel; the callback, listeners and connection state start fresh on the
 * receiving side. getAdvertisedName parses the raw advertising bytes to find the device's local
 * name.
 */
package com.bratevio.bluetoothlowenergy;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ScannedDevice implements Parcelable {
    public static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;
    public final BluetoothDevice bluetoothDevice;
    public BLEGattCallback gattCallback;
    public byte[] scanRecord;
    public int rssi;
    /**
     * Nested map of service UUID to characteristic UUID to listener, guarded by locking on the
     * outer map.
     */
    public final HashMap<UUID, HashMap<UUID, OnCharacteristicChangedListener>> characteristicListeners = new HashMap<>();
    public final HashMap<UUID, HashMap<UUID, OnCharacteristicChangedListener>> notificationListeners = new HashMap<>();
    public OnConnectedListener connectedListener;
    public OnGattDisconnectedListener disconnectedListener;
    public OnMTUChangedListener mtuChangedListener;
    public BLEConnectionState connectionState = BLEConnectionState.DISCONNECTED;

    public ScannedDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        this.bluetoothDevice = bluetoothDevice;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        new Date();
    }

    public final void disconnect () {
        ScannedDevice.BLEConnectionState disconnectedState = BLEConnectionState.DISCONNECTED;
        final OnGattDisconnectedListener originalListener = this.disconnectedListener;

        try {
            final Semaphore semaphore = new Semaphore(0);
            final boolean[] success = new boolean[]{false};

            // Temporary hook that signals the waiting thread and then passes the event on to
            // whichever listener was installed before.
            this.disconnectedListener = new OnGattDisconnectedListener() {
                @Override
                public void onDisconnected(BluetoothGatt gatt) {
                    success[0] = true;

                    semaphore.release();

                    connectionState = BLEConnectionState.DISCONNECTED;

                    final OnGattDisconnectedListener listener = originalListener;
                    if (listener != null) {
                        listener.onDisconnected(gatt);
                    }
                }
            };
            
            // Both early returns still run the finally block, which restores the listener and sets
            // DISCONNECTED.
            if (connectionState == disconnectedState) {
                return;
            }

            BLEGattCallback gattCallback = this.gattCallback;
            if (gattCallback == null) {
                return;
            }

            BluetoothGatt gatt = gattCallback.gatt;
            if (gatt != null) {
                gatt.disconnect();
            }

            if (!success[0]) {
                // The flag skips the wait when the callback already ran inside gatt.disconnect().
                // Otherwise this waits at most 30000 ms and goes on even if no callback arrives.
                semaphore.tryAcquire(30000, TIME_UNIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The state is forced to DISCONNECTED even after a timeout, so callers never see a
            // half-closed state after this returns.
            this.disconnectedListener = originalListener;
            connectionState = disconnectedState;
        }
    }
    /**
     * Creates the service's inner map on first use; a second listener for the same service and
     * characteristic replaces the first.
     */
    public final void setOnCharacteristicListener (UUID service, UUID characteristic, OnCharacteristicChangedListener onNotification) {
        synchronized (characteristicListeners) {
            if (!characteristicListeners.containsKey(service)) {
                characteristicListeners.put(service, new HashMap<UUID, OnCharacteristicChangedListener>());
            }

            HashMap<UUID, OnCharacteristicChangedListener> serviceMap = characteristicListeners.get(service);

            if (serviceMap.containsKey(characteristic)) {
                serviceMap.remove(characteristic);
            }

            serviceMap.put(characteristic, onNotification);
        }
    }
    /**
     * Registers a listener that holds the semaphore, starts the descriptor read, then blocks for
     * up to 1500 ms. Without a gattCallback it returns at once and reads nothing, and a timeout is
     * neither thrown nor reported.
     */
    public final void readDescriptorSync (UUID service, GeoBluetoothCharacteristic characteristic, BluetoothGattDescriptor descriptor) throws InterruptedException {
        Semaphore semaphore = new Semaphore(0);
        DescriptorReadListener listener = new DescriptorReadListener(characteristic, descriptor, semaphore);
        BLEGattCallback gattCallback = this.gattCallback;
        if (gattCallback != null) {
            gattCallback.setDescriptorReadListener(service, characteristic.gattCharacteristic.getUuid(), listener);
            gattCallback.gatt.readDescriptor(descriptor);
            try {
                semaphore.tryAcquire(1500, TIME_UNIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /* EXPOSED */
    public final String getAdvertisedName() {
        // The record is a series of advertising fields, each made of a length byte, a type byte
        // and (length − 1) data bytes. For example, [5, 0x09, 'A', 'B', 'C', 'D'] gives length 5
        // and type 0x09, so the next 4 bytes are copied and "ABCD" is returned. A zero length byte
        // marks the end of the data.
        try {
            int offset = 0;

            // An empty record, such as the one the address constructor sets, skips the loop and
            // ends in the empty string.
            while (offset < scanRecord.length - 2) {
                int fieldLength = scanRecord[offset++];
                if (fieldLength == 0) {
                    break;
                }

                int fieldType = scanRecord[offset++];

                int fieldNameLength = fieldLength - 1;
                byte[] fieldBytes = Arrays.copyOfRange(scanRecord, offset, offset + fieldNameLength);
                offset += fieldBytes.length;

                // 0x09 is the Bluetooth "Complete Local Name" type, and the first field of that
                // type wins.
                if (fieldType == 0x09) {
                    String name;
                    try {
                        name = new String(fieldBytes, "ASCII");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        name = new String(fieldBytes);
                    }

                    return name;
                }
            }
        } catch (Exception exc) {
            // Any exception while parsing ends in the empty string instead of being passed to the
            // caller.
            exc.printStackTrace();
        }

        return "";
    }
    public final static Creator<ScannedDevice> CREATOR = new Creator<ScannedDevice>() {
        @Override
        public ScannedDevice createFromParcel(Parcel in) {
            return new ScannedDevice(in);
        }

        @Override
        public ScannedDevice[] newArray(int size) {
            return new ScannedDevice[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the reads in the Parcel constructor: device, then rssi,
        // then scan record.
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeInt(rssi);
        dest.writeByteArray(this.scanRecord);
    }
    public enum BLEConnectionState { DISCONNECTED, READING_VALUES, CONNECTED, CONNECTING }
    /**
     * Builds a device from its address alone, with no scan behind it; rssi -128 and an empty
     * record stand in for scan data that this path does not have.
     */
    public ScannedDevice(Context context, String address) {
        bluetoothDevice = ((BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getRemoteDevice(address);
        rssi = -128;
        scanRecord = new byte[0];
    }
    @Override
    public final String toString() {
        return "ScannedDevice{rssi=" + rssi +", "+ "bluetoothDevice=" + bluetoothDevice + '}';
    }
    public ScannedDevice(Parcel in) {
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        rssi = in.readInt();
        this.scanRecord = in.createByteArray();
    }

    /* UTILERIA */
    public interface OnMTUChangedListener {}
    public enum CONNECTION_INTERVAL { HIGH, MEDIUM, LOW }
    public interface OnGattDisconnectedListener { void onDisconnected(BluetoothGatt gatt); }
    public interface OnConnectedListener { void onConnected(BluetoothGatt gatt); }
}
