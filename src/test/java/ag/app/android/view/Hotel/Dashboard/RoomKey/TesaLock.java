package ag.app.android.view.Hotel.Dashboard.RoomKey;

import android.bluetooth.le.BluetoothLeScanner;

import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

/**
 * One TESA lock in range, for the tests: it advertises its name after the maker's "TESA" tag, takes the phone's
 * connection, and opens for the key of the card issued for it (answer 0; 1 refuses).
 */
final class TesaLock extends GattLock {
    private final String name;
    private final byte[] key;

    TesaLock(String name, String key) {
        super("7E:5A:00:00:00:71", UUID.fromString("6e400001-7e5a-4c0c-9a1b-0000000000a1"), UUID.fromString("6e400002-7e5a-4c0c-9a1b-0000000000a1"));
        this.name = name;
        this.key = Base64.getDecoder().decode(key);
    }

    /** Advertises once to the phone's scan; true once the phone connects, when the lock takes the connection. */
    boolean advertiseUntilConnected(BluetoothLeScanner scanner) {
        if (takeConnections()) {
            return true;
        }
        advertise(scanner);
        return false;
    }

    /** Advertises once to the phone's scan, and takes the connections the phone opened since. */
    void advertise(BluetoothLeScanner scanner) {
        takeConnections();
        byte[] tag = ("TESA" + name).getBytes();
        byte[] record = new byte[3 + 4 + tag.length];
        System.arraycopy(new byte[]{2, 0x01, 0x06, (byte) (3 + tag.length), (byte) 0xFF, 0x5A, 0x7E}, 0, record, 0, 7);
        System.arraycopy(tag, 0, record, 7, tag.length);
        RoomKeyTest.advertise(scanner, device, record);
    }

    @Override
    byte answer(byte[] written) {
        opened = Arrays.equals(written, key);
        return (byte) (opened ? 0 : 1);
    }
}
