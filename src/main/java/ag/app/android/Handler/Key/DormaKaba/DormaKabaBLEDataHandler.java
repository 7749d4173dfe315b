package ag.app.android.Handler.Key.DormaKaba;

import ag.app.android.Model.Key.DormaKaba.DormaKabaError;

import java.nio.charset.StandardCharsets;

/**
 * Reads a DormaKaba lock's reply to an unlock (the reader's LC message). Its bytes:
 * 0 result (0 access granted, else the lock's error code); 1 status flags (bit 0 first access, bit 1 motor
 * locked, bit 2 door ajar switch on, bit 3 deadbolt switch on); 2 battery status (0 good, 1 low, 2 critical);
 * 3-4 battery voltage in mV; 5 system type (0 Saflok, 1 Ilco); 6 lock model; then the lock's identity:
 * Saflok 7-8 record address, 9-10 property number, the rest the lock name; Ilco 7 lock type, 8-9 door id
 * number, the rest the lock id. Numbers are big-endian; a reply that stops early leaves the rest unset.
 */
public class DormaKabaBLEDataHandler {
    private static final String[] BATTERY_STATUS = {"Battery Status: Good", "Battery Status: Low", "Battery Status: Critical"};

    public boolean accessGranted;
    public int errorCode = -1;
    public DormaKabaError dormaKabaError;
    public int flags;
    public String batteryStatus = "Battery Status: Unknown";
    public int batteryVoltage;
    public int systemType = -1;
    public int lockModel = -1;
    public String saflokRecordAddress = "";
    public String saflokPropertyNumber = "";
    public String saflokLockName = "";
    public int ilcoLockType;
    public String ilcoDoorIdNmbre = "";
    public String ilcoLockId = "";
    public String interpretedMessageString = "";

    public DormaKabaBLEDataHandler(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        errorCode = data[0] & 0xFF;
        accessGranted = errorCode == 0;
        if (data.length < 7) {
            return;
        }
        flags = data[1] & 0xFF;
        int battery = data[2] & 0xFF;
        if (battery < BATTERY_STATUS.length) {
            batteryStatus = BATTERY_STATUS[battery];
        }
        batteryVoltage = number(data, 3);
        systemType = data[5] & 0xFF;
        lockModel = data[6] & 0xFF;
        if (systemType == 0 && data.length >= 11) {
            saflokRecordAddress = "Record Address: " + number(data, 7) + "\n";
            saflokPropertyNumber = "Property Number: " + number(data, 9) + "\n";
            saflokLockName = "Lock Name: " + text(data, 11) + "\n";
        } else if (systemType == 1 && data.length >= 10) {
            ilcoLockType = data[7] & 0xFF;
            ilcoDoorIdNmbre = "Door Id Number: " + number(data, 8) + "\n";
            ilcoLockId = "Lock Id: " + text(data, 10) + "\n";
        }
    }

    private static int number(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }

    private static String text(byte[] data, int offset) {
        return new String(data, offset, data.length - offset, StandardCharsets.US_ASCII);
    }
}
