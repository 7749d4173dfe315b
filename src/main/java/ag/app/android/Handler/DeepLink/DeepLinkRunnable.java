/*
 * Shared runnables selected by an integer kind: kind 0 does nothing, and any other kind turns on
 * the Facebook suggested-events feature once.
 */
package ag.app.android.Handler.DeepLink;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeepLinkRunnable implements Runnable {
    public static final DeepLinkRunnable INSTANCE = new DeepLinkRunnable(0);
    /**
     * Kind 1 takes the default branch, the one that initializes suggested events.
     */
    public static final DeepLinkRunnable ENABLE_SUGGESTED_EVENTS = new DeepLinkRunnable(1);

    public final int kind;

    public DeepLinkRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            default:
                SuggestedEventsManager manager = SuggestedEventsManager.INSTANCE;
                // Skips all work while CrashShieldHandler reports the class as crashing; any
                // throwable from the body is handed to it instead of propagating.
                if (CrashShieldHandler.isObjectCrashing(SuggestedEventsManager.class)) {
                    return;
                }

                try {
                    // The flag is set before initialize, so a later run sees true and does not
                    // initialize again.
                    if (!SuggestedEventsManager.enabled.get()) {
                        AtomicBoolean enabled = SuggestedEventsManager.enabled;
                        enabled.set(true);
                        SuggestedEventsManager.INSTANCE.initialize();
                    }
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, SuggestedEventsManager.class);
                }

        }
    }
}
