package ag.app.android.Service;

import ag.app.android.Event.NfcShareSuccessMessage;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import java.math.BigInteger;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Emulates an NFC Forum Type 4 tag that holds a single NDEF URI record.
 *
 * A series of command responses we'll define
 * Select Application
 * - (C-APDU): 00A4 0400 07 D2760000850101 00
 * - (R-APDU): 9000 (SW1 SW2)
 * Select Capability Container
 * - (C-APDU): 00A4 000C 02 E103
 * - (R-APDU): 9000 (SW1 SW2)
 * Read Capability Container (answered once until the NDEF file has been read)
 * - (C-APDU): 00B0 0000 0F
 * - (R-APDU): 0011 20FF FFFF FF04 06E1 04FF FE00 FF90 00
 * Select NDEF File
 * - (C-APDU): 00A4 000C 02 E104
 * - (R-APDU): 9000 (SW1 SW2)
 * Read NDEF file NLEN
 * - (C-APDU): 00B0 0000 02
 * - (R-APDU): NLEN (2 bytes) + 9000
 * Read NDEF file NLEN + NDEF message (read the requested block AND post the success event)
 * - (C-APDU): 00B0 + offset (2 bytes) + ... + expected length (last byte)
 * - (R-APDU): requested bytes + 9000
 * Any other command is answered with 6A82.
 */
public class HostCardEmulationService extends HostApduService {

    /**
     * Commands are matched byte for byte, so this SELECT only matches when it ends with the
     * trailing 00 byte; without it the command gets A_ERROR.
     */
    public static final byte[] APDU_SELECT = {
        (byte) 0x00, // CLA Class
        (byte) 0xA4, // INS Instruction
        (byte) 0x04, // P1  Parameter 1
        (byte) 0x00, // P2  Parameter 2
        (byte) 0x07, // Length
        (byte) 0xD2,(byte) 0x76,(byte) 0x00,(byte) 0x00,(byte) 0x85,(byte) 0x01,(byte) 0x01, // The NDEF AID
        (byte) 0x00  // The end byte
    };

    public static final byte[] CAPABILITY_CONTAINER_OK = {
            (byte) 0x00, // CLA Class
            (byte) 0xa4, // INS Instruction
            (byte) 0x00, // P1  Parameter 1
            (byte) 0x0c, // P2  Parameter 2
            (byte) 0x02, // Lc field
            (byte) 0xe1,(byte) 0x03  // Capability Container file identifier
    };

    public static final byte[] READ_CAPABILITY_CONTAINER = {
            (byte) 0x00, // CLA Class
            (byte) 0xb0, // INS Instruction
            (byte) 0x00, // P1  Parameter 1
            (byte) 0x00, // P2  Parameter 2
            (byte) 0x0f  // Le field
    };

    /**
     * Sent as-is for the CC read: 15 capability container bytes followed by the 90 00 status word.
     */
    public static final byte[] READ_CAPABILITY_CONTAINER_RESPONSE = {
            (byte) 0x00, (byte) 0x11, // CCLEN length of the CC file
            (byte) 0x20, // Mapping Version 2.0
            (byte) 0xFF, (byte) 0xFF, // MLe maximum
            (byte) 0xFF, (byte) 0xFF, // MLc maximum
            (byte) 0x04, // T field of the NDEF File Control TLV
            (byte) 0x06, // L field of the NDEF File Control TLV
            (byte) 0xe1, (byte) 0x04,// File Identifier of NDEF file
            (byte) 0xFF, (byte) 0xFE, // Maximum NDEF file size of 65534 bytes
            (byte) 0x00, // Read access granted without any security
            (byte) 0xFF, // Write access denied
            (byte) 0x90, (byte) 0x00 // A_OKAY
    };

    public static final byte[] NDEF_SELECT_OK = {
            (byte) 0x00, // CLA Class
            (byte) 0xa4, // INS Instruction
            (byte) 0x00, // P1  Parameter 1
            (byte) 0x0c, // P2  Parameter 2
            (byte) 0x02, // Lc field
            (byte) 0xe1,(byte) 0x04  // NDEF file identifier
    };

    public static final byte[] NDEF_READ_BINARY_NLEN = {
            (byte) 0x00, // Class
            (byte) 0xb0, // Instruction
            (byte) 0x00, (byte) 0x00, // Parameter 1 & 2
            (byte) 0x02  // Length expected
    };

    /**
     * Only the first two bytes are compared, so this matches READ BINARY at any offset and length.
     */
    public final static byte[] NDEF_READ_BINARY = {
            (byte) 0x00, // Class
            (byte) 0xb0 // Instruction byte (INS) for READ BINARY command
    };

    /**
     * Set after the first CC read and cleared by the NDEF data read. While it is set, a repeated
     * CC read falls through to the generic READ BINARY branch and is served from the NDEF file
     * instead.
     */
    public boolean READ_CAPABILITY_CONTAINER_CHECK = false;

    public NdefMessage NDEF_URI = new NdefMessage(NdefRecord.createUri("https://www.google.dk"));

    public byte[] NDEF_URI_BYTES = NDEF_URI.toByteArray();

    /**
     * BigInteger gives the shortest big-endian form, so it is padded to the two bytes of NLEN.
     * Example: 20 gives [14], padded to [00 14].
     */
    public byte[] NDEF_URI_LEN = fillByteArrayToFixedDimension(BigInteger.valueOf(NDEF_URI_BYTES.length).toByteArray());

    public static final byte[] A_OKAY = {
            (byte) 0x90, (byte) 0x00 // SW1 + SW2: Command execution is complete
    };

    public static final byte[] A_ERROR = {
            (byte) 0x6A, (byte) 0x82 // SW1 + SW2: Error: Tag or File not found!
    };

    public final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Converts byte[] to hex string.
     *
     * @param bytes byte[] to be converted to hex.
     * @return String representation of bytes in hex.
     */
    public static String bytesToHex(byte[] bytes) {
        // Two hex chars per byte, high nibble first. The & 0xFF keeps negative bytes from
        // sign-extending, so (byte) 0xE1 gives "E1".
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Adds one zero byte on the left per recursive call until the array is exactly two bytes. The
     * input must be at most two bytes long.
     */
    public byte[] fillByteArrayToFixedDimension(byte[] array) {
        if (array.length == 2) {
            return array;
        }

        byte[] fillArray = new byte[(1)];
        fillArray[0] = (byte) 0x00;

        byte[] result = new byte[fillArray.length + array.length];

        System.arraycopy(fillArray, 0, result, 0, fillArray.length);
        System.arraycopy(array, 0, result, fillArray.length, array.length);
        result = fillByteArrayToFixedDimension(result);
        return result;
    }

    //region Override\Overload

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Replaces the shared URI when one is passed in.
        if (intent != null && intent.hasExtra("NDEFMESSAGESTRING")) {
            // The message, its bytes and NLEN must be replaced together, because NLEN is answered
            // separately from the data it describes.
            NDEF_URI = new NdefMessage(NdefRecord.createUri(intent.getStringExtra("NDEFMESSAGESTRING")));
            Log.i("HostApduService", intent.getStringExtra("NDEFMESSAGESTRING"));
            NDEF_URI_BYTES = NDEF_URI.toByteArray();
            NDEF_URI_LEN = fillByteArrayToFixedDimension(BigInteger.valueOf(NDEF_URI_BYTES.length).toByteArray());
        }
        Log.i(HostApduService.class.getSimpleName(), new StringBuilder("onStartCommand() | NDEF").append(NDEF_URI.toString()).toString());
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        Log.i(HostApduService.class.getSimpleName(), new StringBuilder("processCommandApdu() | incoming commandApdu: ").append(bytesToHex(commandApdu)).toString());
        if (Arrays.equals(APDU_SELECT, commandApdu)) {
            Log.i(HostApduService.class.getSimpleName(), new StringBuilder("APDU_SELECT triggered. Our Response: ").append(bytesToHex(A_OKAY)).toString());
            return A_OKAY;
        } else if (Arrays.equals(CAPABILITY_CONTAINER_OK,commandApdu)) {
            Log.i(HostApduService.class.getSimpleName(), new StringBuilder("CAPABILITY_CONTAINER_OK triggered. Our Response: ").append(bytesToHex(A_OKAY)).toString());
            return A_OKAY;
        } else if (Arrays.equals(READ_CAPABILITY_CONTAINER, commandApdu) && !READ_CAPABILITY_CONTAINER_CHECK) {
            Log.i(HostApduService.class.getSimpleName(), new StringBuilder("READ_CAPABILITY_CONTAINER triggered. Our Response: ").append(bytesToHex(READ_CAPABILITY_CONTAINER_RESPONSE)).toString());
            READ_CAPABILITY_CONTAINER_CHECK = true;
            return READ_CAPABILITY_CONTAINER_RESPONSE;
        } else if (Arrays.equals(NDEF_SELECT_OK, commandApdu)) {
            Log.i(HostApduService.class.getSimpleName(), new StringBuilder("NDEF_SELECT_OK triggered. Our Response: ").append(bytesToHex(A_OKAY)).toString());
            return A_OKAY;
        } else if (Arrays.equals(NDEF_READ_BINARY_NLEN, commandApdu)) {
            //Combine array of NDEF Len with OKAY.
            byte[] combinedRespArray = new byte[NDEF_URI_LEN.length + A_OKAY.length];
            System.arraycopy(NDEF_URI_LEN, 0, combinedRespArray, 0, NDEF_URI_LEN.length);
            System.arraycopy(A_OKAY, 0, combinedRespArray, NDEF_URI_LEN.length, A_OKAY.length);
            Log.i(HostApduService.class.getSimpleName(), new StringBuilder("NDEF_READ_BINARY_NLEN triggered. Our Response: ").append(bytesToHex(combinedRespArray)).toString());
            return combinedRespArray;

        } else if (Arrays.equals(Arrays.copyOfRange(commandApdu, 0, 2), NDEF_READ_BINARY)) {
            Log.i(HostApduService.class.getSimpleName(), new StringBuilder("NDEF_READ_BINARY triggered. Our Response: ").append(bytesToHex(commandApdu)).toString());
            byte[] offsetBytes = Arrays.copyOfRange(commandApdu,  2, 4);
            // P1-P2 hold the read offset, the last byte the expected length.
            int parsedOffset = Integer.parseInt(bytesToHex(offsetBytes), 16);
            byte[] lengthBytes = Arrays.copyOfRange(commandApdu, commandApdu.length-1, commandApdu.length);
            // The last byte is read as an unsigned expected length from 0 to 255.
            int parsedLength = Integer.parseInt(bytesToHex(lengthBytes), 16);
            // Offsets index the whole file image, NLEN included, so offset 2 is the first NDEF
            // message byte.
            byte[] combinedRespArray = new byte[NDEF_URI_LEN.length + NDEF_URI_BYTES.length];
            System.arraycopy(NDEF_URI_LEN, 0, combinedRespArray, 0, NDEF_URI_LEN.length);
            System.arraycopy(NDEF_URI_BYTES, 0, combinedRespArray, NDEF_URI_LEN.length, NDEF_URI_BYTES.length);
            // An offset equal to the file length passes this check and returns only 90 00.
            if (commandApdu.length < 5 || parsedOffset > combinedRespArray.length) {
                Log.w(HostApduService.class.getSimpleName(), "processCommandApdu() | NDEF_READ_BINARY offset outside of NDEF file.");
                return A_ERROR;
            }
            byte[] offsetBuffer = Arrays.copyOfRange(combinedRespArray, parsedOffset, combinedRespArray.length);
            byte[] responseBytes;
            // The data is cut to the expected length. Example: a 22-byte file read with length 15
            // returns 15 bytes at offset 0, then 7 bytes at offset 15, each followed by 90 00.
            if (offsetBuffer.length > parsedLength) {
                 responseBytes = new byte[parsedLength + A_OKAY.length];
                 System.arraycopy(offsetBuffer, 0, responseBytes, 0, parsedLength);
            } else {
                 responseBytes = new byte[offsetBuffer.length + A_OKAY.length];
                 System.arraycopy(offsetBuffer, 0, responseBytes, 0, offsetBuffer.length);
            }
            System.arraycopy(A_OKAY, 0, responseBytes, (responseBytes.length - A_OKAY.length), A_OKAY.length);
            // Only the READ BINARY that reaches the end of the file resets the CC flag and posts a
            // success event, so a reader fetching the file in several chunks posts one event.
            if (parsedOffset + responseBytes.length - A_OKAY.length >= combinedRespArray.length) {
                READ_CAPABILITY_CONTAINER_CHECK = false;
                EventBus.getDefault().post(new NfcShareSuccessMessage());
            }
            return responseBytes;
        } else {
            Log.wtf(HostApduService.class.getSimpleName(), "processCommandApdu() | I don't know what's going on!!!.");
            return A_ERROR;
        }
    }

    /**
     * Resets the CC flag so the next reader session gets the capability container again.
     */
    @Override
    public void onDeactivated(int reason) {
        Log.i(HostApduService.class.getSimpleName(), "onDeactivated() Fired! Reason: " + reason);
        READ_CAPABILITY_CONTAINER_CHECK = false;
    }
    //endregion
}
