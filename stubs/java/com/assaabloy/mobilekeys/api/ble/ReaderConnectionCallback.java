// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): hands the reader's events to the listener while it is
// registered, on the main thread, as the SDK's broadcasts reach it.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class ReaderConnectionCallback {
    private static ReaderConnectionListener registered;

    public ReaderConnectionCallback(Context context) {
    }

    public void registerReceiver(ReaderConnectionListener listener) {
        registered = listener;
    }

    public void unregisterReceiver() {
        registered = null;
    }

    /** Tells the registered listener, if any, of a reader event. */
    public static void report(Consumer<ReaderConnectionListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registered != null) event.accept(registered);
        });
    }
}
