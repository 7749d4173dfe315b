package ag.app.android.Control.Logging;

/**
 * The dimensions of a logged event that say where it leads: its target and its destination, and their values.
 */
public final class TransitionEvents {
    public static final String EVENT_TARGET = "EventTarget";
    public static final String EVENT_DESTINATION = "EventDestination";
    public static final String CREDIT_CARD = "CreditCard";
    public static final String PROFILE = "Profile";

    private TransitionEvents() {
    }
}
