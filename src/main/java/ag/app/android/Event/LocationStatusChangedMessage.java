package ag.app.android.Event;

/** Posted when the phone's location service is turned on or off. */
public class LocationStatusChangedMessage {
    private final boolean activated;

    public LocationStatusChangedMessage(boolean activated) {
        this.activated = activated;
    }

    public boolean isActivated() {
        return activated;
    }
}
