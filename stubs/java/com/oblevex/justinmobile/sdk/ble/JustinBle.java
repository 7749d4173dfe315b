// Stand-in for the Salto JustIN Mobile SDK public API (a device SDK, not rebuilt): only the members the app calls.
// The lock is a device: the one the phone is held to (lockInReach, which tests set) opens for a key issued for it.
package com.oblevex.justinmobile.sdk.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

/** The SDK's BLE lock opener. */
public class JustinBle {
    /** The lock the phone is held to, as "hotel/room", or null when no lock is in reach. */
    public static String lockInReach;
    private static JustinBle instance;

    /** Told how an opening goes: the lock found, then its result, or the failure. */
    public interface OpeningListener {
        void onPeripheralFound();

        void onSuccess(Result result);

        void onFailure(JustinException exception);
    }

    public static synchronized JustinBle getInstance(Context context) {
        if (instance == null) instance = new JustinBle();
        return instance;
    }

    /**
     * Opens the lock in reach with a key (its binary form as the backend issued it, which names the lock it opens):
     * result 2 opened, 3 the lock refused the key; with no lock in reach it fails with 410 (timed out).
     */
    public void openBinaryKey(String key, OpeningListener listener) {
        String lock = lockInReach;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (lock == null) {
                listener.onFailure(new JustinException(410, "No lock found in time"));
                return;
            }
            listener.onPeripheralFound();
            listener.onSuccess(new Result(key != null && key.startsWith("SALTO/" + lock + "/") ? 2 : 3));
        });
    }
}
