/*
 * Shows the cached support tickets of the current user or device, or an empty-state panel with a
 * create-ticket button when none are cached. onCreateView injects dependencies, attaches
 * SupportTicketListPresenter, registers on EventBus, styles the header from the SupportContext
 * argument and then calls handleTickets. handleTickets reads the cache. When the cache is empty it
 * asks the presenter to fetch, and the presenter stores the result and calls handleTickets again
 * to draw it. Any SupportWebSocketMessage on the bus also starts a fetch. Tapping a ticket caches
 * it and asks the parent fragment or the activity to open it.
 */
package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SupportTicketListFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Support.ColorChangeView;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportRequestView;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportTicketListFragment extends BaseFragment implements SupportTicketListView {

  @Inject public FontProvider fontProvider;
  @Inject public Preferences preferences;
  @Inject public UserDb userDb;
  @Inject public SupportTicketListPresenter presenter;

  public TicketAdapter adapter;
  public SupportTicketListFragmentLayoutBinding binding;

  public SupportTicketListFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding =
        SupportTicketListFragmentLayoutBinding.inflate(inflater,
            container, false);
    ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);
    // Injection on the line above must come first, because presenter and fontProvider are injected
    // fields used from here on.
    presenter.attachView(this);
    // The guard prevents a second registration of the same instance when its view is created
    // again, since EventBus throws on a duplicate register. Unregistering happens only in
    // onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    binding.sendNewMessage.setOnClickListener(view -> {
      ((SupportRequestView) getActivity()).showChildFragment(SupportEnums.SupportChildFragment.CreateTicket, new Bundle());
    });


    fontProvider.setFont(binding.descriptionText, "Poppins-Medium");
    fontProvider.setFont(binding.ticketListHeader, "Poppins-Bold");
    fontProvider.setFont(binding.titleText, "Poppins-Bold");

    String supportContext = null;
    if (getArguments() != null) supportContext = getArguments().getString("SupportContextKey");

    if (supportContext != null) {
      // valueOf throws IllegalArgumentException if the argument names no SupportContext constant.
      // With no argument, the layout keeps its defaults.
      SupportEnums.SupportContext context = SupportEnums.SupportContext.valueOf(supportContext);
      switch (context) {
        case Default:
          binding.titleText.setVisibility(View.GONE);
          binding.descriptionText.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
          binding.descriptionLayout.setBackgroundTintList(
              ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Purple)));
          break;
        case Profile:
          binding.titleText.setVisibility(View.VISIBLE);
          binding.descriptionText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
          binding.descriptionLayout.setBackgroundTintList(
              ColorStateList.valueOf(Utils.getColor(getContext(), R.color.default_background_color)));

            // Profile mode moves the description panel 64dp down. If the layout params are not
            // ConstraintLayout params, the cast fails, the stack trace is printed and the margin
            // is skipped.
            try {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                        binding.descriptionLayout.getLayoutParams();
                params.setMargins(0, Utils.convertDpToPixel(64, getContext()), 0, 0);
                binding.descriptionLayout.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

          break;
      }
    }

    handleTickets();

    return binding.getRoot();
  }

  @Override
  public void handleTickets() {
    // The cache key uses the user id when a user with an id is stored, and the device id
    // otherwise, which is the same rule the presenter uses when it calls storeTickets.
    String auth = preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null
        ? preferences.getCurrentUser().getUserId() : preferences.getDevId();
    List<Ticket> tickets;
    // A failed read falls back to an empty list, which leads to the empty-state branch and a
    // server fetch.
    try {
      tickets = (List<Ticket>) userDb.db.getData("TICKETS" + auth, ArrayList.class);
    } catch (Exception e) {
      tickets = new ArrayList<>();
    }
    if (!Utils.isCollectionEmpty(tickets)) {
      if (getActivity() != null && getActivity() instanceof SupportActivity)
        ((SupportActivity) getActivity()).binding.navBar.setSoloText(
            Utils.getString(getContext(), R.string.aeroguest_support_title));
      // The adapter is created once per view. Later calls swap its list and redraw everything.
      if (adapter == null || binding.ticketRecyclerview.getAdapter() != adapter) {
        binding.ticketRecyclerview.setLayoutManager(
            new LinearLayoutManager(getActivity()));
        adapter = new TicketAdapter(tickets, fontProvider, getContext(), this);
        binding.ticketRecyclerview.setAdapter(adapter);
      } else {
        adapter.tickets = tickets;
        adapter.notifyDataSetChanged();
      }

      // With tickets present, the description panel is hidden, the list header is shown and the
      // button takes the support_button_reportNew text.
      binding.descriptionLayout.setVisibility(View.GONE);
      binding.ticketListHeader.setVisibility(View.VISIBLE);
      binding.sendNewMessage.setButtonText(Utils.getString(getContext(), R.string.support_button_reportNew));
    } else {
      // The nav bar is changed only when the host is a SupportActivity. Under any other host this
      // step is skipped.
      if (getActivity() != null && getActivity() instanceof SupportActivity) {
        NavBar navBar = ((SupportActivity) getActivity()).binding.navBar;
        navBar.binding.soloText.setVisibility(View.GONE);
        navBar.showTitle();
        navBar.showBody();
      }

      binding.descriptionLayout.setVisibility(View.VISIBLE);
      binding.ticketListHeader.setVisibility(View.GONE);
      binding.sendNewMessage.setButtonText(Utils.getString(getContext(), R.string.support_button_report));

      // The round trip ends when the server list is empty, because the presenter then returns
      // before calling handleTickets again.
      presenter.getTickets(null);
    }
  }

  @Override
  public void onDestroy() {
    // This pairs with the registration in onCreateView, so no bus events reach the fragment after
    // it is destroyed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The parent fragment is expected to implement ColorChangeView. With no parent, or a parent of
    // another type, the call fails and only a stack trace is printed.
    try {
      ((ColorChangeView) getParentFragment()).setPrimaryColors();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showError(String error) {
    ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
    builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
    builder.title = error;
    builder.confirmationText = Utils.getString(getContext(), R.string.common_ok);
    builder.show();
  }

  @Override
  public void showTicket(Ticket ticket) {
    try {
      // If no ticket in the adapter's list still has a new notification,
      // SupportMessageReply(false) is posted. Any failure here, such as a null adapter, is only
      // logged, and opening the ticket goes on.
      Ticket ticketWithNotification = adapter.tickets.stream().filter(Ticket::isNewNotification).findFirst().orElse(null);
      if (ticketWithNotification == null) EventBus.getDefault().post(new SupportMessageReply(false));
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      Bundle args = new Bundle();
      args.putString("TicketKey", ticket.getTicketID());
      // The ticket is cached under "TICKET" plus its id, and the id is passed as "TicketKey", so
      // the opened child can look it up.
      userDb.db.putData("TICKET" + ticket.getTicketID(), ticket);

      SupportRequestView view = (SupportRequestView) getParentFragment();
      // Without a parent fragment, the hosting activity must implement SupportRequestView.
      // Otherwise the cast fails and nothing opens.
      if (view == null) view = (SupportRequestView) getActivity();

      view.showChildFragment(SupportEnums.SupportChildFragment.CurrentTicket, args);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs on the main thread for every socket message, whatever its content. It refreshes the list
   * through the presenter, which calls handleTickets on success.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addCommentFromWebSocket(SupportWebSocketMessage webSocketMessage) {
    presenter.getTickets(null);
  }
}
