package ag.app.android.view.Hotel.Dashboard.RoomKey;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;
import android.os.Looper;

import com.brivono.fs.trframework.BleSession;
import com.brivono.fs.trframework.CryptoUtils;
import com.brivono.fs.trframework.ListenerRecord;
import com.brivono.fs.trframework.RegistryMap;
import com.brivono.fs.trframework.UUPeripheral;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.RuntimeEnvironment;

/**
 * One Onity lock in range, for the tests: it advertises its serial and system code to the phone's scan, and, once the
 * phone connects, answers the lock session over Robolectric's GATT shadow (the packets, the session's encryption with
 * the key it is sent, the commands), and opens for the room's credential of its own serial.
 */
final class OnityLock extends BluetoothGattCallback {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final long serial;
    private final long systemCode;
    private final BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic packets;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int incomingLength = -1;
    private byte[] subkey;
    private byte[] register;
    boolean opened;

    OnityLock(long serial, long systemCode) {
        this.serial = serial;
        this.systemCode = systemCode;
        device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("C0:FF:EE:00:12:34");
        // a connection an earlier test's app left to this lock is gone
        RegistryMap.disconnect(new UUPeripheral(device, 0, null));
    }

    /** The lock's advertisement: its service, its serial in the maker's data, and its name (serial.system code). */
    void advertise(BluetoothLeScanner scanner) {
        shadowOf(device).setName(serial + "." + String.format("%02X%02X%02X%02X", systemCode & 0xFF, systemCode >> 8 & 0xFF, systemCode >> 16 & 0xFF, systemCode >> 24 & 0xFF));
        byte[] record = {2, 0x01, 0x06, 3, 0x03, (byte) 0xFE, (byte) 0xA7, 10, (byte) 0xFF, 0x4C, 0x00, 1,
                (byte) serial, (byte) (serial >> 8), (byte) (serial >> 16), (byte) (serial >> 24), 1, 0};
        RoomKeyTest.advertise(scanner, device, record);
    }

    /** Takes the phone's connection once its session asked for one; false while it has not. */
    boolean answerConnection() {
        if (BleSession.getSessions().isEmpty()) {
            return false;
        }
        ListenerRecord record = RegistryMap.find(BleSession.getSessions().get(0).peripheralHolder);
        if (record == null || record.gatt == null) {
            return false;
        }
        gatt = record.gatt;
        phone = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(this);
        BluetoothGattService service = new BluetoothGattService(BleSession.ServiceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[]{BleSession.CommandUuid, BleSession.NotifyUuid, BleSession.PacketUuid, BleSession.StatusUuid, BleSession.ControlUuid}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
            service.addCharacteristic(characteristic);
            shadowOf(gatt).allowCharacteristicNotification(characteristic);
            if (uuid.equals(BleSession.PacketUuid)) {
                packets = characteristic;
            }
        }
        shadowOf(gatt).addDiscoverableService(service);
        phone.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return true;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        phone.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        phone.onDescriptorWrite(g, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        phone.onCharacteristicWrite(g, characteristic, status);
        if (!characteristic.getUuid().equals(BleSession.PacketUuid)) {
            return;
        }
        // a packet: total length (12 bits), its index, then up to 18 bytes of the message
        if (incomingLength < 0) {
            incomingLength = (value[0] & 0xFF) + ((value[1] & 0x0F) << 8);
            incoming.reset();
        }
        incoming.write(value, 2, value.length - 2);
        if (incoming.size() >= incomingLength) {
            byte[] message = incoming.toByteArray();
            incomingLength = -1;
            new Handler(Looper.getMainLooper()).post(() -> answer(message));
        }
    }

    private void answer(byte[] message) {
        byte[] plain = subkey != null ? crypt(message, false) : message;
        int id = plain[0] & 0xFF;
        byte[] reply;
        if (id == 1) {
            // StartConnection: mode, the sealed session key and the system key; the lock answers with its serial,
            // system code, time and the challenge that starts the session's encryption
            byte[] systemKey = Arrays.copyOfRange(plain, 18, 36);
            byte[] kPin = aes(Cipher.DECRYPT_MODE, Arrays.copyOf(systemKey, 16), Arrays.copyOfRange(plain, 2, 18));
            byte[] xor = "Enc Key1Enc Key2".getBytes(StandardCharsets.UTF_8);
            subkey = new byte[16];
            for (int i = 0; i < 16; i++) {
                subkey[i] = (byte) (kPin[i] ^ xor[i]);
            }
            reply = new byte[50];
            reply[0] = 1;
            reply[4] = 1;
            putUInt32(reply, 5, serial);
            putUInt32(reply, 9, systemCode);
            putUInt32(reply, 17, System.currentTimeMillis() / 1000);
            byte[] challenge = new byte[16];
            new java.util.Random(serial).nextBytes(challenge);
            System.arraycopy(challenge, 0, reply, 34, 16);
            send(reply);
            register = challenge.clone();
            return;
        }
        if (id == 3) {
            // ObtainKeyAuthorize: the credential must be a room credential (type 52) of this lock's serial
            boolean ours = plain.length >= 9 && (plain[3] & 0xFF) == 52 && readUInt32(plain, 5) == serial;
            reply = ours ? new byte[]{3, 0} : new byte[]{(byte) (3 | 0x80), 0x43};
        } else {
            if (id == 7) {
                opened = true;
            }
            reply = new byte[]{(byte) id, 0};
        }
        send(crypt(reply, true));
    }

    /** The session's cipher: 8-byte blocks, each XORed with the key's encryption of a register fed by the cipher text. */
    private byte[] crypt(byte[] in, boolean encrypt) {
        byte[] out = new byte[in.length];
        for (int block = 0; block * 8 < in.length; block++) {
            byte[] stream = CryptoUtils.aesEncrypt(subkey, register.clone());
            for (int j = 0; j < 8; j++) {
                int i = block * 8 + j;
                register[j] = stream[j + 8];
                if (i < in.length) {
                    out[i] = (byte) (in[i] ^ stream[j]);
                    register[j + 8] = encrypt ? out[i] : in[i];
                } else {
                    register[j + 8] = 0;
                }
            }
        }
        return out;
    }

    /** Notifies the phone of a message, in packets of 18 bytes after the length and index. */
    private void send(byte[] message) {
        for (int index = 0; index * 18 < message.length; index++) {
            int size = Math.min(18, message.length - index * 18);
            byte[] packet = new byte[size + 2];
            packet[0] = (byte) message.length;
            packet[1] = (byte) (index << 4 | (message.length >> 8 & 0x0F));
            System.arraycopy(message, index * 18, packet, 2, size);
            packets.setValue(packet);
            phone.onCharacteristicChanged(gatt, packets);
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putUInt32(byte[] data, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static long readUInt32(byte[] data, int offset) {
        long value = 0;
        for (int i = 3; i >= 0; i--) {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
