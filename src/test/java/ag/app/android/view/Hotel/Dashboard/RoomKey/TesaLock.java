package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;

import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

/**
 * One TESA lock in range, for the tests: it advertises its name after the maker's "TESA" tag, takes the phone's
 * connection over Robolectric's GATT shadow, and opens for the key of the card issued for it (answer 0; 1 refuses).
 */
final class TesaLock extends BluetoothGattCallback {
    private static final UUID SERVICE = UUID.fromString("6e400001-7e5a-4c0c-9a1b-0000000000a1");
    private static final UUID COMMAND = UUID.fromString("6e400002-7e5a-4c0c-9a1b-0000000000a1");
    private final String name;
    private final byte[] key;
    private final BluetoothDevice device;
    private BluetoothGattCallback phone;
    boolean opened;

    TesaLock(String name, String key) {
        this.name = name;
        this.key = Base64.getDecoder().decode(key);
        device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("7E:5A:00:00:00:71");
    }

    /** Advertises once to the phone's scan; true once the phone connects, when the lock takes the connection. */
    boolean advertiseUntilConnected(BluetoothLeScanner scanner) {
        if (!shadowOf(device).getBluetoothGatts().isEmpty()) {
            BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
            phone = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(this);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(COMMAND,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
            service.addCharacteristic(command);
            shadowOf(gatt).allowCharacteristicNotification(command);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(device.getAddress());
            return true;
        }
        byte[] tag = ("TESA" + name).getBytes();
        byte[] record = new byte[3 + 4 + tag.length];
        System.arraycopy(new byte[]{2, 0x01, 0x06, (byte) (3 + tag.length), (byte) 0xFF, 0x5A, 0x7E}, 0, record, 0, 7);
        System.arraycopy(tag, 0, record, 7, tag.length);
        RoomKeyTest.advertise(scanner, device, record);
        return false;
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
        opened = Arrays.equals(characteristic.getValue(), key);
        phone.onCharacteristicWrite(gatt, characteristic, status);
        characteristic.setValue(new byte[]{(byte) (opened ? 0 : 1)});
        phone.onCharacteristicChanged(gatt, characteristic);
    }
}
