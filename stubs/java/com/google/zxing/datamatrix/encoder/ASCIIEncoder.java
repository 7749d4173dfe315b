package com.google.zxing.datamatrix.encoder;

import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Handler.Handler;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in: a class of the ZXing barcode library's Data Matrix encoder, which the library keeps
 * package-private, that the account socket's service makes for a "BookingShared" message, as a
 * handler. It is public here and takes this binary name from the library's class (nothing in the
 * app encodes Data Matrix codes); it is handed no payload: the trips are loaded again, as for a
 * booking received by push.
 */
public final class ASCIIEncoder implements Handler {
    @Override
    public void handleMessage() {
        EventBus.getDefault().post(new OneSignalBookingReceivedMessage());
    }
}
