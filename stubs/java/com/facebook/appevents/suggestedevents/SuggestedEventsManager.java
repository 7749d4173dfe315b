/*
 * Stand-in for the Facebook SDK's suggested-events manager (Facebook is a sign-in and analytics service, not
 * rebuilt here): whether it is on, and turning it on. It watches no screen and sends nothing.
 */
package com.facebook.appevents.suggestedevents;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestedEventsManager {
    public static final SuggestedEventsManager INSTANCE = new SuggestedEventsManager();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private SuggestedEventsManager() {
    }

    public void initialize() {
    }
}
