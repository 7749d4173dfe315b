package ag.app.android.Event;

/** Posted after a push about a booking shared with the user was handled. */
public class OneSignalBookingReceivedMessage {
}
