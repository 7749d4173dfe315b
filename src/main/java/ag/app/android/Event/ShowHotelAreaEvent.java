package ag.app.android.Event;

/** Posted when the user enters a hotel area; the message is shown in a snackbar. */
public class ShowHotelAreaEvent {
    public String message;

    public ShowHotelAreaEvent(String message) {
        this.message = message;
    }
}
