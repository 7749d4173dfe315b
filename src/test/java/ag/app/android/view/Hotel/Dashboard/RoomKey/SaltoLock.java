package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * One Salto JustIN lock in range, for the tests: it advertises the JustIN service close by, takes the phone's
 * connection over Robolectric's GATT shadow, and opens for a key whose first tag (B) names it (answer 2; 3 refuses).
 */
final class SaltoLock extends BluetoothGattCallback {
    private static final UUID SERVICE = UUID.fromString("5a170001-7e11-4c0c-9a1b-000000000051");
    private static final UUID KEY = UUID.fromString("5a170002-7e11-4c0c-9a1b-000000000051");
    private final String name;
    private final BluetoothDevice device;
    private BluetoothGattCallback phone;
    private int taken;
    boolean opened;

    SaltoLock(String name, String address) {
        this.name = name;
        device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(address);
    }

    /** Advertises once to the phone's scan, and takes each new connection the phone opens; always true. */
    boolean advertise(BluetoothLeScanner scanner) {
        if (shadowOf(device).getBluetoothGatts().size() > taken) {
            BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(taken++);
            phone = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(this);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic key = new BluetoothGattCharacteristic(KEY,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            service.addCharacteristic(key);
            shadowOf(gatt).allowCharacteristicNotification(key);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(device.getAddress());
        }
        byte[] record = new byte[21];
        System.arraycopy(new byte[]{2, 0x01, 0x06, 17, 0x07}, 0, record, 0, 5);
        String service = SERVICE.toString().replace("-", "");
        for (int i = 0; i < 16; i++) {
            record[20 - i] = (byte) Integer.parseInt(service.substring(2 * i, 2 * i + 2), 16);
        }
        RoomKeyTest.advertise(scanner, device, record);
        return true;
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
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] key = characteristic.getValue();
        opened = key.length > 2 && key[0] == 0x0B && name.equals(new String(key, 2, Math.min(key[1], key.length - 2), StandardCharsets.UTF_8));
        phone.onCharacteristicWrite(gatt, characteristic, status);
        characteristic.setValue(new byte[]{(byte) (opened ? 2 : 3)});
        phone.onCharacteristicChanged(gatt, characteristic);
    }
}
