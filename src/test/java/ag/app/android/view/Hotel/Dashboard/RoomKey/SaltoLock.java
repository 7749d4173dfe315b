package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.bluetooth.le.BluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One Salto JustIN lock in range, for the tests: it advertises the JustIN service close by, takes the phone's
 * connections, and opens for a key whose first tag (B) names it (answer 2; 3 refuses).
 */
final class SaltoLock extends GattLock {
    private static final UUID SERVICE = UUID.fromString("5a170001-7e11-4c0c-9a1b-000000000051");
    private final String name;

    SaltoLock(String name, String address) {
        super(address, SERVICE, UUID.fromString("5a170002-7e11-4c0c-9a1b-000000000051"));
        this.name = name;
    }

    /** Advertises once to the phone's scan, and takes each new connection the phone opens; always true. */
    boolean advertise(BluetoothLeScanner scanner) {
        takeConnections();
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
    byte answer(byte[] key) {
        opened = key.length > 2 && key[0] == 0x0B && name.equals(new String(key, 2, Math.min(key[1], key.length - 2), StandardCharsets.UTF_8));
        return (byte) (opened ? 2 : 3);
    }
}
