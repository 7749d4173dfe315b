/*
 * Wraps one inflated booking page item so callers reach its add button, its layout, two text views
 * and a nested booking information binding through typed final fields instead of repeated lookups.
 * Instances come from inflate, which builds the view tree and hands it to bind, or from bind on a
 * tree that is already inflated. bind looks up each required id in a fixed order and stops at the
 * first absent one. Every field is set once in the private constructor and never changes.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_booking_viewpager_item.xml.
 */
public final class GrabBookingViewpagerItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final AgButton addBookingNumber;

  @NonNull
  public final LinearLayout addBookingNumberLayout;

  /**
   * Holds a second binding rather than a view; bind builds it with
   * BookingInformationLayoutBinding.bind from the view found under the booking_information_layout
   * id.
   */
  @NonNull
  public final BookingInformationLayoutBinding bookingInformationLayout;

  @NonNull
  public final TextView notMyBookingText;

  @NonNull
  public final TextView readyToBeClaimedText;

  /**
   * Takes the root to be the direct parent of addBookingNumber at the moment of the call, cast to
   * ViewGroup, so the button must already sit inside the item's root; bind does not go through
   * this constructor.
   */
  public GrabBookingViewpagerItemBinding(@NonNull AgButton addBookingNumber, @NonNull LinearLayout addBookingNumberLayout, @NonNull BookingInformationLayoutBinding bookingInformationLayout, @NonNull TextView notMyBookingText, @NonNull TextView readyToBeClaimedText) {
    this((ViewGroup) addBookingNumber.getParent(), addBookingNumber, addBookingNumberLayout, bookingInformationLayout, notMyBookingText, readyToBeClaimedText);
  }

  private GrabBookingViewpagerItemBinding(@NonNull ViewGroup rootView, @NonNull AgButton addBookingNumber, @NonNull LinearLayout addBookingNumberLayout, @NonNull BookingInformationLayoutBinding bookingInformationLayout, @NonNull TextView notMyBookingText, @NonNull TextView readyToBeClaimedText) {
    this.rootView = rootView;
    this.addBookingNumber = addBookingNumber;
    this.addBookingNumberLayout = addBookingNumberLayout;
    this.bookingInformationLayout = bookingInformationLayout;
    this.notMyBookingText = notMyBookingText;
    this.readyToBeClaimedText = readyToBeClaimedText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabBookingViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabBookingViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_booking_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabBookingViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.add_booking_number;
    AgButton addBookingNumber = ViewBindings.findChildViewById(rootView, id);
    if (addBookingNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_booking_number_layout;
    LinearLayout addBookingNumberLayout = ViewBindings.findChildViewById(rootView, id);
    if (addBookingNumberLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_information_layout;
    View bookingInformationLayoutView = ViewBindings.findChildViewById(rootView, id);
    if (bookingInformationLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The nested binding is created before the remaining lookups, so a failure inside it ends bind
    // before the last two ids are checked.
    BookingInformationLayoutBinding bookingInformationLayout = BookingInformationLayoutBinding.bind(bookingInformationLayoutView);
    id = R.id.not_my_booking_text;
    TextView notMyBookingText = ViewBindings.findChildViewById(rootView, id);
    if (notMyBookingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ready_to_be_claimed_text;
    TextView readyToBeClaimedText = ViewBindings.findChildViewById(rootView, id);
    if (readyToBeClaimedText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs only after every lookup has succeeded and requires the layout's root to be a
    // ViewGroup.
    return new GrabBookingViewpagerItemBinding((ViewGroup) rootView, addBookingNumber, addBookingNumberLayout, bookingInformationLayout, notMyBookingText, readyToBeClaimedText);
  }
}
