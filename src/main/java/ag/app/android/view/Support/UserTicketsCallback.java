package ag.app.android.view.Support;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.SupportEnums.SupportChildFragment;
import ag.app.android.Model.Support.Ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's tickets for the support screen: they are stored for the ticket list, which then opens;
 * with no tickets (or none to be had) a new ticket opens instead.
 */
public final class UserTicketsCallback extends ApiCallback<List<Ticket>> {
    private final SupportRequestPresenter presenter;

    public UserTicketsCallback(SupportRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Ticket> result) {
        presenter.tickets = result != null ? result : new ArrayList<>();
        presenter.userDb.storeTickets(presenter.tickets, presenter.getTicketOwnerId());
        show();
    }

    @Override
    public void onError(ApiError apiError) {
        show();
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        show();
    }

    private void show() {
        if (!presenter.isViewAttached()) return;
        presenter.getView().hideLoading();
        boolean none = presenter.tickets == null || presenter.tickets.isEmpty();
        presenter.getView().showChildFragment(none ? SupportChildFragment.CreateTicket : SupportChildFragment.TicketList);
    }
}
