package ag.app.android.Event;

/** Posted when the network comes back after a disconnect. */
public class InternetConnectionChangedEvent {
}
