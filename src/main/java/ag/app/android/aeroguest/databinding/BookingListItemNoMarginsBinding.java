/*
 * Holds typed references to the three views of one booking list item. Callers either call inflate,
 * which passes the new view tree to bind, or pass an existing tree to bind directly. bind looks up
 * each child by id, stops with a NullPointerException naming the first id it cannot find, and
 * builds the instance. The root returned by getRoot is taken from the booking layout's parent, not
 * from the view given to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.ReservationLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_list_item_no_margins.xml.
 */
public final class BookingListItemNoMarginsBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ReservationLayout bookingLayout;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView longCheckInDate;

  public BookingListItemNoMarginsBinding(@NonNull ReservationLayout bookingLayout, @NonNull ImageView locationImage, @NonNull TextView longCheckInDate) {
    // The root comes from the found booking layout, so it is whatever view directly contains it.
    // It equals the view passed to bind only when booking_layout sits directly under that view.
    this.rootView = (ViewGroup) bookingLayout.getParent();
    this.bookingLayout = bookingLayout;
    this.locationImage = locationImage;
    this.longCheckInDate = longCheckInDate;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingListItemNoMarginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingListItemNoMarginsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params. It also makes inflate
    // return the inflated view itself rather than the parent, and bind needs that view.
    View root = inflater.inflate(R.layout.booking_list_item_no_margins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingListItemNoMarginsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.booking_layout;
    ReservationLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
    // Lookups run in declaration order, so a layout missing several ids reports only the first;
    // booking_layout is reported before location_image.
    if (bookingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_image;
    ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
    if (locationImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.long_check_in_date;
    TextView longCheckInDate = ViewBindings.findChildViewById(rootView, id);
    if (longCheckInDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingListItemNoMarginsBinding(bookingLayout, locationImage, longCheckInDate);
  }
}
