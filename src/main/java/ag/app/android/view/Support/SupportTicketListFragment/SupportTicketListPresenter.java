/*
 * Fetches the user's tickets from SupportApi, posts whether any ticket has a new notification over
 * EventBus, caches the list in UserDb and tells the view to redraw from that cache. A non-null
 * ticketID marks that ticket as read before the check. For example, when only ticket A is flagged,
 * getTickets("A") clears A and posts SupportMessageReply(false). The error callbacks match the
 * ticket screen: with no connection the unreachable dialog is shown, other failures get a
 * snackbar, and server errors show their description.
 */
package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class SupportTicketListPresenter extends BasePresenter<SupportTicketListView> {
  @Inject public SupportApi supportApi;
  @Inject public Context context;
  @Inject public UserDb userDb;
  @Inject public Preferences preferences;
  @Inject public V2UserApi v2UserApi;

  @Inject
  public SupportTicketListPresenter() {}

  public final void getTickets(String ticketID) {
    supportApi.getTicketsByUserId().enqueue(new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        List<Ticket> tickets = (List<Ticket>) result;

        // An empty result leaves the cache and the posted notification state unchanged, and it
        // does not call handleTickets.
        if (!isViewAttached() || tickets.size() <= 0) return;

        //Remove notifications from current ticket
        if (ticketID != null) tickets.stream().filter(ticket -> ticket.getTicketID().equals(ticketID))
            .findFirst().ifPresent(ticket -> ticket.setNewNotification(false));

        //Check if any new messages exist
        Ticket ticketWithNotification = tickets.stream().filter(Ticket::isNewNotification).findAny().orElse(null);
        // The posted value is true when at least one ticket still has a new notification after the
        // clearing step above.
        EventBus.getDefault().post(new SupportMessageReply(ticketWithNotification != null));

        // The key is the user id when a user with an id is stored, and the device id otherwise.
        // The fragment reads the cache with the same rule.
        userDb.storeTickets(tickets,
            preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null ?
                preferences.getCurrentUser().getUserId() : preferences.getDevId());

        // The view redraws by reading back the list it just stored.
        getView().handleTickets();
      }

      @Override
      public void onError(ApiError error) {
        if (!isViewAttached()) return;

        if (!Connectivity.isConnected(context)) {
          getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
        } else {
          Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
        }
      }

      @Override
      public void onCustomServerError(ServerErrorResponse errorResponse) {
        if (!isViewAttached()) return;

        getView().showError(errorResponse.getDescription());
      }
    });
  }
}
