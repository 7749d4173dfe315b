/*
 * Binds the support ticket list screen, giving typed access to its text blocks, ticket list, send
 * button and navigation bar under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves eight required children in a fixed order and stops at the first missing one. A binding
 * returned by bind therefore holds every view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/support_ticket_list_fragment_layout.xml.
 */
public final class SupportTicketListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton sendNewMessage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView ticketListHeader;

  @NonNull
  public final TextView titleText;

  /**
   * descriptionLayout and descriptionText are resolved independently, and bind does not check that
   * the text sits inside that layout.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final NavBar navBar;

  /**
   * Typed as the app's side-scroller list view. The lookup's generic result is assigned without a
   * check, so a different view type under ticket_recyclerview throws ClassCastException.
   */
  @NonNull
  public final AgSideScrollerRecyclerView ticketRecyclerview;

  @NonNull
  public final TextView soloText;

  public SupportTicketListFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton sendNewMessage, @NonNull TextView descriptionText, @NonNull TextView ticketListHeader, @NonNull TextView titleText, @NonNull LinearLayout descriptionLayout, @NonNull NavBar navBar, @NonNull AgSideScrollerRecyclerView ticketRecyclerview, @NonNull TextView soloText) {
    this.rootView = rootView;
    this.sendNewMessage = sendNewMessage;
    this.descriptionText = descriptionText;
    this.ticketListHeader = ticketListHeader;
    this.titleText = titleText;
    this.descriptionLayout = descriptionLayout;
    this.navBar = navBar;
    this.ticketRecyclerview = ticketRecyclerview;
    this.soloText = soloText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTicketListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportTicketListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_ticket_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTicketListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.send_new_message;
    AgButton sendNewMessage = ViewBindings.findChildViewById(rootView, id);
    if (sendNewMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ticket_list_header;
    TextView ticketListHeader = ViewBindings.findChildViewById(rootView, id);
    if (ticketListHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_layout;
    LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
    if (descriptionLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ticket_recyclerview;
    AgSideScrollerRecyclerView ticketRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (ticketRecyclerview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.solo_text;
    TextView soloText = ViewBindings.findChildViewById(rootView, id);
    if (soloText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments are positional and must follow the constructor's parameter order. Several are
    // TextViews, so swapping two would still compile but bind the wrong views.
    return new SupportTicketListFragmentLayoutBinding((LinearLayout) rootView, sendNewMessage, descriptionText, ticketListHeader, titleText, descriptionLayout, navBar, ticketRecyclerview, soloText);
  }
}
