package com.google.android.play.core.common;

import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Handler.Handler;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in: a class from inside Google Play Core (not on the class path) under its shrunk name,
 * which the account socket's service makes for a "BookingClaimed" message, as a handler. It is
 * handed no payload: the trips are loaded again, as for a booking received by push.
 */
public final class zzc implements Handler {
    @Override
    public void handleMessage() {
        EventBus.getDefault().post(new OneSignalBookingReceivedMessage());
    }
}
