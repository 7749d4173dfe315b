package com.google.zxing.datamatrix.encoder;

import ag.app.android.Handler.Handler;

/**
 * Stand-in: a class of the ZXing barcode library's Data Matrix encoder, which the library keeps
 * package-private, that the account socket's service makes for a "BookingShared" message, as a
 * handler. It is public here and takes this binary name from the library's class (nothing in the
 * app encodes Data Matrix codes); it is handed no payload and does nothing.
 */
public final class ASCIIEncoder implements Handler {
    @Override
    public void handleMessage() {
    }
}
