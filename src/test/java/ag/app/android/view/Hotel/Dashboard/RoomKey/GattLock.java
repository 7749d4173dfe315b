package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * A lock in range for the tests that takes the phone's connections over Robolectric's GATT shadow: one service, whose
 * one characteristic the phone writes to and hears the lock's one-byte answer on.
 */
abstract class GattLock extends BluetoothGattCallback {
    private final UUID service;
    private final UUID characteristic;
    final BluetoothDevice device;
    private BluetoothGattCallback phone;
    private int taken;
    boolean opened;

    GattLock(String address, UUID service, UUID characteristic) {
        this.service = service;
        this.characteristic = characteristic;
        device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(address);
    }

    /** The lock's answer to what the phone wrote; it sets opened. */
    abstract byte answer(byte[] written);

    /** Takes each new connection the phone opened to the lock; true once one was taken. */
    boolean takeConnections() {
        while (shadowOf(device).getBluetoothGatts().size() > taken) {
            BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(taken++);
            phone = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(this);
            BluetoothGattService lock = new BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(characteristic,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            lock.addCharacteristic(command);
            shadowOf(gatt).allowCharacteristicNotification(command);
            shadowOf(gatt).addDiscoverableService(lock);
            shadowOf(gatt).notifyConnection(device.getAddress());
        }
        return taken > 0;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        phone.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        phone.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic written, int status) {
        byte answer = answer(written.getValue());
        phone.onCharacteristicWrite(gatt, written, status);
        written.setValue(new byte[]{answer});
        phone.onCharacteristicChanged(gatt, written);
    }
}
