package ag.app.android.Event.Key.DormaKaba;

/** The outcome of a DormaKaba unlock: granted, or refused with an error message. */
public class DormaKabaUnlockingStatusEvent {
    private final boolean accessGranted;
    private final String errorMessage;

    public DormaKabaUnlockingStatusEvent(boolean accessGranted, String errorMessage) {
        this.accessGranted = accessGranted;
        this.errorMessage = errorMessage;
    }

    public boolean isAccessGranted() {
        return accessGranted;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
