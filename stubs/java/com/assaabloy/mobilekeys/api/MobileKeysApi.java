// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK with its own backend, not rebuilt): only the members the app
// calls. Its backend is a plain stand-in in the stand-in server ("seos/..."), and the phone has one reader in range.
package com.assaabloy.mobilekeys.api;

import android.content.Context;

/** The SDK's entry point: initialized once with the app's context, it hands out the device's keys. */
public final class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();
    private final ReaderConnectionController readerConnectionController = new ReaderConnectionController();
    private MobileKeys mobileKeys;

    public static void initialize(Context context) {
        INSTANCE.mobileKeys = new MobileKeys(context.getApplicationContext());
    }

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return mobileKeys != null;
    }

    public MobileKeys getMobileKeys(MobileKeysCallback callback) {
        return mobileKeys;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
