/*
 * Binds a map screen: search-this-area, support and location controls, list and filter card
 * layouts, a location icon, a loading indicator and a BookAStayHotelItem card. inflate builds the
 * tree and delegates to bind. bind finds the nine children by id and passes them, with the
 * LinearLayout root, to the constructor. Any absent id stops it with a NullPointerException.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.Hotelbeds.BookAStayHotelItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/home_map_activity.xml.
 */
public final class HomeMapActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, like the support button, location button and loading indicator, so bind
   * accepts any view class under these ids and callers cast for specific behaviour.
   */
  @NonNull
  public final View searchThisAreaBtn;

  @NonNull
  public final View supportButton;

  @NonNull
  public final LinearLayout listCardViewLayout;

  @NonNull
  public final LinearLayout filterCardViewLayout;

  @NonNull
  public final View locationButton;

  /**
   * Typed as the custom BookAStayHotelItem, so bind throws ClassCastException if the
   * map_info_window_card id holds another view class.
   */
  @NonNull
  public final BookAStayHotelItem mapInfoWindowCard;

  @NonNull
  public final LinearLayout searchThisAreaLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final View mapLoadingIndicator;

  public HomeMapActivityBinding(@NonNull LinearLayout rootView, @NonNull View searchThisAreaBtn, @NonNull View supportButton, @NonNull LinearLayout listCardViewLayout, @NonNull LinearLayout filterCardViewLayout, @NonNull View locationButton, @NonNull BookAStayHotelItem mapInfoWindowCard, @NonNull LinearLayout searchThisAreaLayout, @NonNull ImageView locationIcon, @NonNull View mapLoadingIndicator) {
    this.rootView = rootView;
    this.searchThisAreaBtn = searchThisAreaBtn;
    this.supportButton = supportButton;
    this.listCardViewLayout = listCardViewLayout;
    this.filterCardViewLayout = filterCardViewLayout;
    this.locationButton = locationButton;
    this.mapInfoWindowCard = mapInfoWindowCard;
    this.searchThisAreaLayout = searchThisAreaLayout;
    this.locationIcon = locationIcon;
    this.mapLoadingIndicator = mapLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMapActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMapActivityBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.search_this_area_btn;
    View searchThisAreaBtn = ViewBindings.findChildViewById(rootView, id);
    if (searchThisAreaBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_button;
    View supportButton = ViewBindings.findChildViewById(rootView, id);
    if (supportButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.list_card_view_layout;
    LinearLayout listCardViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (listCardViewLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_card_view_layout;
    LinearLayout filterCardViewLayout = ViewBindings.findChildViewById(rootView, id);
    if (filterCardViewLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_button;
    View locationButton = ViewBindings.findChildViewById(rootView, id);
    if (locationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.map_info_window_card;
    BookAStayHotelItem mapInfoWindowCard = ViewBindings.findChildViewById(rootView, id);
    if (mapInfoWindowCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_this_area_layout;
    LinearLayout searchThisAreaLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchThisAreaLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_icon;
    ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
    if (locationIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.map_loading_indicator;
    View mapLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
    if (mapLoadingIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast runs last and requires the layout's top element to be a LinearLayout.
    return new HomeMapActivityBinding((LinearLayout) rootView, searchThisAreaBtn, supportButton, listCardViewLayout, filterCardViewLayout, locationButton, mapInfoWindowCard, searchThisAreaLayout, locationIcon, mapLoadingIndicator);
  }
}
