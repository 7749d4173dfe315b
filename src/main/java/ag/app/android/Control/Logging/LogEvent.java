package ag.app.android.Control.Logging;

/**
 * Keys and event names of the metrics that the claim-a-booking screens log.
 */
public final class LogEvent {
    public static final String EVENT = "Event";
    public static final String VALUE = "Value";
    public static final String GRAB_ALLOW_LOCATION = "GrabAllowLocation";
    public static final String GRAB_USE_LOCATION = "GrabUseLocation";
    public static final String GRAB_ATTEND = "GrabAttend";
    public static final String GRAB_DECLINE = "GrabDecline";

    private LogEvent() {
    }
}
