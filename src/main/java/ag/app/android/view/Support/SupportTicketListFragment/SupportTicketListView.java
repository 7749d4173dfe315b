package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Model.Support.Ticket;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the presenters of this screen ask of it.
 */
public interface SupportTicketListView extends View, Error {
    void handleTickets();
    void showTicket(Ticket ticket);
}
