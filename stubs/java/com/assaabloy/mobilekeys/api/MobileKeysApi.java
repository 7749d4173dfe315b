// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK with its own backend, not rebuilt): only the members the app calls; it reaches no reader.
package com.assaabloy.mobilekeys.api;

/** The SDK's entry point; the stand-in is never initialized, so the app treats the key as not set up. */
public final class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();
    private final ReaderConnectionController readerConnectionController = new ReaderConnectionController();

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return false;
    }

    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
