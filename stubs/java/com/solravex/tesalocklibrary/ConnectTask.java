/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.AsyncTask;

import com.bratevio.bluetoothlowenergy.ScannedDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionConnectToDevice;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothActionResult;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * One opening of a lock, in the background: connect, find the lock's command characteristic, send the card's key and
 * wait for the lock's answer (null when there was none); then disconnect.
 */
final class ConnectTask extends AsyncTask<ScannedDevice, Void, byte[]> {
    private static final long ANSWER_TIMEOUT_MILLIS = 4000;
    private final Context context;
    private final TesaLockDevice lock;
    private final LockCommand command;
    TesaLockDevice.ConnectDeviceCallback connectCallback;
    Object listener;

    ConnectTask(Context context, TesaLockDevice lock, LockCommand command) {
        this.context = context;
        this.lock = lock;
        this.command = command;
    }

    @Override
    protected byte[] doInBackground(ScannedDevice... devices) {
        ScannedDevice device = devices[0];
        try {
            if (new ActionConnectToDevice(context, device).bluetoothCall() != BluetoothActionResult.SUCCESS) {
                return null;
            }
            BluetoothGatt gatt = device.gattCallback.gatt;
            gatt.discoverServices();
            BluetoothGattService service = device.gattCallback.servicesHandler.discovered.tryAcquire(ANSWER_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    ? gatt.getService(TesaLockDevice.SERVICE) : null;
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(TesaLockDevice.COMMAND);
            if (characteristic == null) {
                return null;
            }
            Semaphore answered = new Semaphore(0);
            byte[][] answer = new byte[1][];
            device.setOnCharacteristicListener(TesaLockDevice.SERVICE, TesaLockDevice.COMMAND, value -> {
                answer[0] = value;
                answered.release();
            });
            gatt.setCharacteristicNotification(characteristic, true);
            characteristic.setValue(command.bytes());
            gatt.writeCharacteristic(characteristic);
            answered.tryAcquire(ANSWER_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            return answer[0];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            device.disconnect();
        }
    }

    @Override
    protected void onPostExecute(byte[] answer) {
        connectCallback.onAnswer(lock.lockName, answer);
    }
}
