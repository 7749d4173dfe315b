package ag.app.android.Event;

/** Posted when the screen is switched on or off. */
public class ScreenStateEventMessage {
    private final boolean switchedOn;

    public ScreenStateEventMessage(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }

    public boolean isSwitchedOn() {
        return switchedOn;
    }
}
