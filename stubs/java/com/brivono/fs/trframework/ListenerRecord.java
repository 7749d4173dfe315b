/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

/**
 * A peripheral's GATT connection, on Android's BluetoothGatt: connecting (with its watchdog), writes, and switching
 * a characteristic's notifications on or off; each operation's callback hears its outcome, and a characteristic's
 * notifications go to the callback that switched them on.
 */
public class ListenerRecord {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final UUPeripheral peripheral;
    public BluetoothGatt gatt;
    public ConnectDelegate connectDelegate;
    public long connectDelay;
    public Object rssiCallback;
    public final HashMap<String, NotifyStateDelegate> notifyDelegates = new HashMap<>();
    private final HashMap<String, NotifyCallback> valueCallbacks = new HashMap<>();
    private final HashMap<String, NotifyCallback> writeCallbacks = new HashMap<>();

    public ListenerRecord(UUPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    public String bucketName(String bucket) {
        return bucket + "_" + peripheral.getIdentifier();
    }

    public String characteristicKey(BluetoothGattCharacteristic characteristic) {
        return characteristic.getUuid().toString();
    }

    public String characteristicBucketName(BluetoothGattCharacteristic characteristic, String bucket) {
        return bucketName(bucket) + "_" + characteristicKey(characteristic);
    }

    /** Forgets the callbacks of an earlier connection. */
    public void clear() {
        notifyDelegates.clear();
        valueCallbacks.clear();
        writeCallbacks.clear();
    }

    public void connect(Context context, long retryPeriod, ConnectionDelegate delegate) {
        connectDelegate = new ConnectDelegate(this, bucketName("UUBluetoothConnectWatchdogBucket"), delegate::onConnected);
        new ConnectRunnable(this, context).run();
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    public void write(BluetoothGattCharacteristic characteristic, byte[] data, long timeout, int writeType, NotifyCallback callback) {
        writeCallbacks.put(characteristicKey(characteristic), callback);
        characteristic.setWriteType(writeType == 1 ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(data);
        if (gatt == null || !gatt.writeCharacteristic(characteristic)) {
            writeCallbacks.remove(characteristicKey(characteristic));
            callback.onNotify(peripheral, characteristic, new BluetoothError("write", -1));
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            ConnectDelegate delegate = connectDelegate;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (delegate != null) {
                connectDelegate = null;
                UUTimer.a(delegate.bucketName);
                delegate.callback.onConnected(peripheral, new BluetoothError("disconnected", status));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            ConnectDelegate delegate = connectDelegate;
            connectDelegate = null;
            if (delegate != null) {
                UUTimer.a(delegate.bucketName);
                ThreadUtils.post(() -> delegate.callback.onConnected(peripheral, status == BluetoothGatt.GATT_SUCCESS ? null : new BluetoothError("services", status)));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            NotifyCallback callback = writeCallbacks.remove(characteristicKey(characteristic));
            if (callback != null) {
                ThreadUtils.post(() -> callback.onNotify(peripheral, characteristic, status == BluetoothGatt.GATT_SUCCESS ? null : new BluetoothError("write", status)));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            NotifyCallback callback = valueCallbacks.get(characteristicKey(characteristic));
            byte[] value = characteristic.getValue();
            if (callback != null) {
                // the value as it came, whatever later notifications set before this runs
                ThreadUtils.post(() -> {
                    characteristic.setValue(value);
                    callback.onNotify(peripheral, characteristic, null);
                });
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            NotifyStateDelegate delegate = notifyDelegates.remove(characteristicKey(descriptor.getCharacteristic()));
            if (delegate != null) {
                UUTimer.a(delegate.bucketName);
                ThreadUtils.post(() -> delegate.callback.onNotify(peripheral, descriptor.getCharacteristic(), status == BluetoothGatt.GATT_SUCCESS ? null : new BluetoothError("notify", status)));
            }
        }
    };

    /** Waits for a connection: its bucket's watchdog and the callback that hears the outcome. */
    public static class ConnectDelegate {
        public final ListenerRecord record;
        public final String bucketName;
        public final ConnectResult callback;

        public ConnectDelegate(ListenerRecord record, String bucketName, ConnectResult callback) {
            this.record = record;
            this.bucketName = bucketName;
            this.callback = callback;
        }
    }

    /** Told of a connection's outcome; a null error means connected, with the services discovered. */
    public interface ConnectResult {
        void onConnected(UUPeripheral peripheral, BluetoothError error);
    }

    public static class ConnectRunnable implements Runnable {
        private final ListenerRecord record;
        private final Context context;

        public ConnectRunnable(ListenerRecord record, Context context) {
            this.record = record;
            this.context = context;
        }

        @Override
        public void run() {
            record.disconnect();
            record.gatt = record.peripheral.bluetoothDevice.connectGatt(context, false, record.gattCallback);
        }
    }

    /** The connect watchdog: a connection not made in time fails. */
    public static class ConnectTimeoutDelegate implements UUTimer.TimerDelegate {
        private final ListenerRecord record;

        public ConnectTimeoutDelegate(ListenerRecord record) {
            this.record = record;
        }

        @Override
        public void onTimer() {
            ConnectDelegate delegate = record.connectDelegate;
            record.connectDelegate = null;
            record.disconnect();
            if (delegate != null) {
                delegate.callback.onConnected(record.peripheral, new BluetoothError("timeout", -1));
            }
        }
    }

    /** Waits for a characteristic's notifications to be switched: its bucket's watchdog and its callback. */
    public static class NotifyStateDelegate {
        public final ListenerRecord record;
        public final String bucketName;
        public final NotifyCallback callback;

        public NotifyStateDelegate(ListenerRecord record, String bucketName, NotifyCallback callback) {
            this.record = record;
            this.bucketName = bucketName;
            this.callback = callback;
        }
    }

    public static class NotifyStateTimeoutDelegate implements UUTimer.TimerDelegate {
        private final ListenerRecord record;

        public NotifyStateTimeoutDelegate(ListenerRecord record) {
            this.record = record;
        }

        @Override
        public void onTimer() {
            for (NotifyStateDelegate delegate : record.notifyDelegates.values()) {
                delegate.callback.onNotify(record.peripheral, null, new BluetoothError("timeout", -1));
            }
            record.notifyDelegates.clear();
        }
    }

    public static class SetNotifyStateRunnable implements Runnable {
        private final ListenerRecord record;
        private final BluetoothGattCharacteristic characteristic;
        private final boolean enable;
        private final NotifyCallback valueCallback;

        public SetNotifyStateRunnable(ListenerRecord record, BluetoothGattCharacteristic characteristic, boolean enable, NotifyCallback valueCallback, long timeoutMs, long requestTime) {
            this.record = record;
            this.characteristic = characteristic;
            this.enable = enable;
            this.valueCallback = valueCallback;
        }

        @Override
        public void run() {
            String key = record.characteristicKey(characteristic);
            if (enable) {
                record.valueCallbacks.put(key, valueCallback);
            } else {
                record.valueCallbacks.remove(key);
            }
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
            boolean sent = record.gatt != null && record.gatt.setCharacteristicNotification(characteristic, enable) && descriptor != null;
            if (sent) {
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                sent = record.gatt.writeDescriptor(descriptor);
            }
            if (!sent) {
                NotifyStateDelegate delegate = record.notifyDelegates.remove(key);
                if (delegate != null) {
                    UUTimer.a(delegate.bucketName);
                    delegate.callback.onNotify(record.peripheral, characteristic, new BluetoothError("notify", -1));
                }
            }
        }
    }
}
