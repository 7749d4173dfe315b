// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.sdk.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.oblevex.justinmobile.obscured.BleLogger;
import com.oblevex.justinmobile.obscured.LoggerFactory;

/** The bound service that holds the one GATT connection to a lock and broadcasts what the lock does. */
public class JustinBleService extends Service {
    public static final String ACTION_GATT_CONNECTED = "com.oblevex.justinmobile.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.oblevex.justinmobile.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.oblevex.justinmobile.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.oblevex.justinmobile.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.oblevex.justinmobile.EXTRA_DATA";
    public final BleLogger logger = LoggerFactory.create(JustinBleService.class);
    public final Object mGattLock = new Object();
    public BluetoothManager mBluetoothManager;
    public BluetoothAdapter mBluetoothAdapter;
    public BluetoothGatt mBluetoothGatt;
    /** 0 disconnected, 1 connecting, 2 connected. */
    public int mConnectionState;
    public final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mConnectionState = newState == BluetoothProfile.STATE_CONNECTED ? 2 : 0;
            broadcast(newState == BluetoothProfile.STATE_CONNECTED ? ACTION_GATT_CONNECTED : ACTION_GATT_DISCONNECTED, null);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            broadcast(status == BluetoothGatt.GATT_SUCCESS ? ACTION_GATT_SERVICES_DISCOVERED : ACTION_GATT_DISCONNECTED, null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcast(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }
    };
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public JustinBleService getService() {
            return JustinBleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Closes the GATT connection, if one is open. */
    public void close() {
        synchronized (mGattLock) {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }
        }
    }

    private void broadcast(String action, byte[] data) {
        Intent intent = new Intent(action).setPackage(getPackageName());
        if (data != null) intent.putExtra(EXTRA_DATA, data);
        sendBroadcast(intent);
    }
}
