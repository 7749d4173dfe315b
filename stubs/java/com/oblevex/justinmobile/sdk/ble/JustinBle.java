// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app calls.
// An opening hands its work to the SDK's lock-opening controller in the tree (LockOpeningController): it scans with the
// tree's AbstractBleScanner, connects to the nearest lock with the tree's AbstractBleConnection through JustinBleService,
// and hands the lock the key; the lock is a device, which answers whether it opened.
package com.oblevex.justinmobile.sdk.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oblevex.justinmobile.obscured.LockOpeningController;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;
import com.oblevex.justinmobile.sdk.model.Result;

/** The SDK's BLE lock opener. */
public class JustinBle {
    private static JustinBle instance;
    private final Context context;

    /** Told how an opening goes: the lock found, then its result, or the failure. */
    public interface OpeningListener extends IJustinBleResultBaseCallbacks {
        void onSuccess(Result result);
    }

    private JustinBle(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized JustinBle getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new JustinBle(context);
        return instance;
    }

    /**
     * Opens the nearest lock in range with a key (hex of its tags, as the backend issued it): result 2 opened, 3 the
     * lock refused the key; a key that can't be read fails with 402, no lock found in time with 410, and Bluetooth or
     * location not usable with the SDK's code for it.
     */
    public void openBinaryKey(String key, OpeningListener listener) {
        try {
            new LockOpeningController(context).handleStartOpening(() -> {
                try {
                    return new MobileKey(key);
                } catch (JustinException e) {
                    return null;
                }
            }, listener, null);
        } catch (JustinException e) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(e));
        }
    }
}
