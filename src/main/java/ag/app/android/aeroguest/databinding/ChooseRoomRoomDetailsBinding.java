/*
 * Gives typed access to the choose_room_room_details layout, whose root is a FrameLayout. inflate
 * builds the tree and calls bind. bind resolves nine required children by id in order, stops with
 * a NullPointerException naming the first id that is absent, and passes the views to the
 * constructor. The button, progress view, text fields, navigation bar and image pager are then
 * exposed as final fields.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_room_details.xml.
 */
public final class ChooseRoomRoomDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AgButton chooseThisRoomButton;

  /**
   * Held only as View, so calls specific to a progress widget need a cast by the caller.
   */
  @NonNull
  public final View chooseRoomProgressBar;

  @NonNull
  public final TextView roomDetailsHeader;

  @NonNull
  public final TextView roomDetailsRoomNumber;

  /**
   * Uses the same choose_room_price id as the room item layout. Lookup only searches beneath this
   * binding's root, so each binding resolves the view from its own layout.
   */
  @NonNull
  public final TextView chooseRoomPrice;

  @NonNull
  public final TextView chooseRoomPriceForStay;

  @NonNull
  public final TextView roomFeatureHeader;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final ClickableViewPager hotelImages;

  public ChooseRoomRoomDetailsBinding(@NonNull FrameLayout rootView, @NonNull AgButton chooseThisRoomButton, @NonNull View chooseRoomProgressBar, @NonNull TextView roomDetailsHeader, @NonNull TextView roomDetailsRoomNumber, @NonNull TextView chooseRoomPrice, @NonNull TextView chooseRoomPriceForStay, @NonNull TextView roomFeatureHeader, @NonNull FullScreenNavbar navBar, @NonNull ClickableViewPager hotelImages) {
    this.rootView = rootView;
    this.chooseThisRoomButton = chooseThisRoomButton;
    this.chooseRoomProgressBar = chooseRoomProgressBar;
    this.roomDetailsHeader = roomDetailsHeader;
    this.roomDetailsRoomNumber = roomDetailsRoomNumber;
    this.chooseRoomPrice = chooseRoomPrice;
    this.chooseRoomPriceForStay = chooseRoomPriceForStay;
    this.roomFeatureHeader = roomFeatureHeader;
    this.navBar = navBar;
    this.hotelImages = hotelImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomRoomDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives matching layout params while keeping the return
    // value as the layout root for bind.
    View root = inflater.inflate(R.layout.choose_room_room_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomRoomDetailsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.choose_this_room_button;
    // Checks run in the order the constructor takes its arguments, so the first missing view in
    // this sequence is the one named in the exception.
    AgButton chooseThisRoomButton = ViewBindings.findChildViewById(rootView, id);
    if (chooseThisRoomButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_progress_bar;
    View chooseRoomProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_details_header;
    TextView roomDetailsHeader = ViewBindings.findChildViewById(rootView, id);
    if (roomDetailsHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_details_room_number;
    TextView roomDetailsRoomNumber = ViewBindings.findChildViewById(rootView, id);
    if (roomDetailsRoomNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_price;
    TextView chooseRoomPrice = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_price_for_stay;
    TextView chooseRoomPriceForStay = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomPriceForStay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_feature_header;
    TextView roomFeatureHeader = ViewBindings.findChildViewById(rootView, id);
    if (roomFeatureHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    // nav_bar must resolve to a FullScreenNavbar here. The choose room sheet binding reads the
    // same id as NavBar, so each layout decides the class, and a mismatch throws
    // ClassCastException at this assignment.
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_images;
    // The image pager is looked up last, so it is reported missing only when every earlier view
    // was found.
    ClickableViewPager hotelImages = ViewBindings.findChildViewById(rootView, id);
    if (hotelImages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast, not looked up; a layout whose root is not a FrameLayout throws
    // ClassCastException here.
    return new ChooseRoomRoomDetailsBinding((FrameLayout) rootView, chooseThisRoomButton, chooseRoomProgressBar, roomDetailsHeader, roomDetailsRoomNumber, chooseRoomPrice, chooseRoomPriceForStay, roomFeatureHeader, navBar, hotelImages);
  }
}
