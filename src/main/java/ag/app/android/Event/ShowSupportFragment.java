package ag.app.android.Event;

/** Asks the current activity to open support, on a ticket when ticketId is set. */
public class ShowSupportFragment {
    public String ticketId;
    public boolean fromError;

    public ShowSupportFragment() {
    }

    public ShowSupportFragment(String ticketId) {
        this.ticketId = ticketId;
    }

    public ShowSupportFragment(String ticketId, boolean fromError) {
        this.ticketId = ticketId;
        this.fromError = fromError;
    }
}
