// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app calls.
// An opening hands its scan to the SDK's scanner in the tree (AbstractBleScanner, through DefaultBleScanner); the lock is
// a device: the nearest JustIN lock found opens for a key issued for it, which names it by its advertised name.
package com.oblevex.justinmobile.sdk.ble;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oblevex.justinmobile.obscured.DefaultBleScanner;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

/** The SDK's BLE lock opener. */
public class JustinBle {
    /** How long an opening looks for a lock: ticks of half a second. */
    private static final float SCAN_TICKS = 10;
    private static JustinBle instance;
    private final Context context;

    /** Told how an opening goes: the lock found, then its result, or the failure. */
    public interface OpeningListener {
        void onPeripheralFound();

        void onSuccess(Result result);

        void onFailure(JustinException exception);
    }

    private JustinBle(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized JustinBle getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new JustinBle(context);
        return instance;
    }

    /**
     * Opens the nearest lock in range with a key (its binary form as the backend issued it, which names the lock it
     * opens): result 2 opened, 3 the lock refused the key; with no lock found in time it fails with 410 (timed out),
     * and with Bluetooth or location not usable with the scanner's error code.
     */
    public void openBinaryKey(String key, OpeningListener listener) {
        DefaultBleScanner scanner;
        try {
            scanner = new DefaultBleScanner(context, (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE));
        } catch (JustinException e) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(e));
            return;
        }
        scanner.startScan(result -> {
            if (result == null) {
                listener.onFailure(new JustinException(410, "No lock found in time"));
                return;
            }
            listener.onPeripheralFound();
            String lock = result.device.getName();
            listener.onSuccess(new Result(key != null && lock != null && key.startsWith("SALTO/" + lock + "/") ? 2 : 3));
        }, SCAN_TICKS);
    }
}
