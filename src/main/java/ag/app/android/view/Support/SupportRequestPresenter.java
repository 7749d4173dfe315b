package ag.app.android.view.Support;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The support screen's presenter: loads the tickets of the user (or of this device), and the screen
 * opens the ticket list, or a new ticket when there are none.
 */
public final class SupportRequestPresenter extends BasePresenter<SupportRequestView> {
    @Inject
    public SupportApi supportApi;
    @Inject
    public Preferences preferences;
    @Inject
    public UserDb userDb;

    /** The tickets as last loaded; null before the first answer. */
    public List<Ticket> tickets;

    @Inject
    public SupportRequestPresenter() {
    }

    public void getTickets() {
        supportApi.getTicketsByUserId().enqueue(new UserTicketsCallback(this));
    }

    /** The id the tickets are stored under: the user's, or the device's with nobody signed in. */
    public String getTicketOwnerId() {
        return preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null
                ? preferences.getCurrentUser().getUserId() : preferences.getDevId();
    }
}
