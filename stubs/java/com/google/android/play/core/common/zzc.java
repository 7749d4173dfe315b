package com.google.android.play.core.common;

import ag.app.android.Handler.Handler;

/**
 * Stand-in: a class from inside Google Play Core (not on the class path) under its shrunk name,
 * which the account socket's service makes for a "BookingClaimed" message, as a handler. It is
 * handed no payload and does nothing.
 */
public final class zzc implements Handler {
    @Override
    public void handleMessage() {
    }
}
