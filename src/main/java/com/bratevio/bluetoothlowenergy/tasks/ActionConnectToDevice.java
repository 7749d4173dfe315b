/*
 * Connects to a scanned BLE device as a blocking action that returns SUCCESS, TIMED_OUT or FAILED.
 * bluetoothCall installs connected and disconnected listeners on the device, each of which sets
 * the result and releases a semaphore. It then builds a BLEGattCallback with per-event handlers
 * for the device, starts the GATT connection and waits up to timeout ms. A failed attempt is
 * retried by calling the method again until retryCount reaches 3, and a failure that remains is
 * reported as TIMED_OUT.
 */
package com.bratevio.bluetoothlowenergy.tasks;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.bratevio.bluetoothlowenergy.BLEGattCallback;
import com.bratevio.bluetoothlowenergy.DeviceConnectedHandler;
import com.bratevio.bluetoothlowenergy.DeviceDisconnectedHandler;
import com.bratevio.bluetoothlowenergy.DeviceMtuHandler;
import com.bratevio.bluetoothlowenergy.DeviceServicesHandler;
import com.bratevio.bluetoothlowenergy.ScannedDevice;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ActionConnectToDevice extends BluetoothAction {
    public static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;

    public final Context context;
    public final boolean autoConnect;
    public final long timeout;

    /**
     * Null unless a caller sets it before the action runs; it is handed to the GATT callback
     * unchanged.
     */
    public HashMap<UUID, List<UUID>> characteristicMap;

    public ActionConnectToDevice(Context context, ScannedDevice scannedDevice) {
        super(scannedDevice, 20);
        this.context = context;
        // Default wait of 4000 ms for each connection attempt.
        this.timeout = 4000;
        this.autoConnect = false;
    }

    public ActionConnectToDevice(Context context, ScannedDevice scannedDevice, long timeout) {
        super(scannedDevice, 20);
        this.context = context;
        this.timeout = timeout;
        this.autoConnect = false;
    }

    public ActionConnectToDevice(Context context, ScannedDevice scannedDevice, long timeout, boolean autoConnect) {
        super(scannedDevice, 20);
        this.context = context;
        this.timeout = timeout;
        this.autoConnect = autoConnect;
    }

    /**
     * Written by the listener callbacks as well as by bluetoothCall, and kept across retries of
     * the same instance.
     */
    public BluetoothActionResult result = BluetoothActionResult.FAILED;
    /**
     * Kept on the instance, so at most four attempts run in total: retries happen at counts 0, 1
     * and 2, and the fourth failure stops.
     */
    public int retryCount = 0;

    @Override
    public final BluetoothActionResult bluetoothCall() throws Exception {
        // This local shadows the timeout field; the wait below reads this.timeout explicitly.
        BluetoothActionResult timeout = BluetoothActionResult.TIMED_OUT;
        BluetoothActionResult failure = BluetoothActionResult.FAILED;

        final Semaphore semaphore = new Semaphore(0);

        // The listeners are installed before connectGatt so that an early callback cannot be
        // missed; each attempt gets its own semaphore and listeners.
        device.connectedListener = new ScannedDevice.OnConnectedListener() {
            @Override
            public void onConnected(BluetoothGatt gatt) {
                result = BluetoothActionResult.SUCCESS;
                semaphore.release();
            }
        };
        device.disconnectedListener = new ScannedDevice.OnGattDisconnectedListener() {
            @Override
            public void onDisconnected(BluetoothGatt gatt) {
                result = failure;
                semaphore.release();
            }
        };

        Context context = this.context;
        boolean autoConnect = this.autoConnect;
        HashMap<UUID, List<UUID>> characteristicMap = this.characteristicMap;
        ScannedDevice.CONNECTION_INTERVAL connectionInterval = ScannedDevice.CONNECTION_INTERVAL.HIGH;

        // The state is set to CONNECTING before the callback exists, so a concurrent disconnect()
        // does not take the already-disconnected shortcut.
        device.connectionState = ScannedDevice.BLEConnectionState.CONNECTING;
        BLEGattCallback gattCallback = new BLEGattCallback();
        device.gattCallback = gattCallback;
        gattCallback.autoConnect = autoConnect;
        gattCallback.characteristicMap = characteristicMap;
        gattCallback.connectionInterval = connectionInterval;
        gattCallback.connectedHandler = new DeviceConnectedHandler(device);
        gattCallback.disconnectedHandler = new DeviceDisconnectedHandler(device);
        gattCallback.servicesHandler = new DeviceServicesHandler(device);
        gattCallback.mtuHandler = new DeviceMtuHandler(device);

        // Connect through a fresh device instance that shares the GATT callback
        ScannedDevice connectingDevice = new ScannedDevice(context, device.bluetoothDevice.getAddress());
        // The fresh instance shares the same callback object, so events from this connection reach
        // the handlers built for device.
        connectingDevice.gattCallback = device.gattCallback;
        connectingDevice.rssi = device.rssi;
        connectingDevice.scanRecord = device.scanRecord;
        connectingDevice.scanRecord = device.scanRecord;
        connectingDevice.gattCallback = device.gattCallback;
        connectingDevice.bluetoothDevice.connectGatt(context, false, device.gattCallback);
        reportProgress(10);

        try {
            boolean isSuccess = semaphore.tryAcquire(this.timeout, TIME_UNIT);
            if (isSuccess) {
                reportProgress(100);
            } else {
                // disconnect() can pass the event on to the disconnected listener above, which
                // sets failure. TIMED_OUT is assigned after it returns, so a timeout is what gets
                // reported.
                device.disconnect();
                result = timeout;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            result = failure;
        }

        // Both a reported disconnect and an interrupted wait count as failure, and both lead to a
        // retry.
        if (result == failure && retryCount < 3) {
            retryCount++;
            return bluetoothCall();
        }

        // Once retries run out, a failure is reported as TIMED_OUT, so callers never receive
        // FAILED from this method.
        if (result == failure) {
            result = timeout;
        }

        return result;
    }
}
