/*
 * Binds booking_list_item, a LinearLayout row with the long check-in date text, a location image
 * and a ReservationLayout for the trip card. inflate creates the row and hands its root to bind,
 * which checks the three IDs in order and throws a NullPointerException naming the first missing
 * one. The result exposes the views through final fields and through getRoot.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.ReservationLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_list_item.xml.
 */
public final class BookingListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView longCheckInDate;

  @NonNull
  public final ImageView locationImage;

  /**
   * A custom view class, so the layout must declare a ReservationLayout at booking_layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReservationLayout bookingLayout;

  public BookingListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView longCheckInDate, @NonNull ImageView locationImage, @NonNull ReservationLayout bookingLayout) {
    this.rootView = rootView;
    this.longCheckInDate = longCheckInDate;
    this.locationImage = locationImage;
    this.bookingLayout = bookingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row, while attachToRoot false keeps the returned
    // view as the row itself; the view is added to the parent just below when asked.
    View root = inflater.inflate(R.layout.booking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.long_check_in_date;
    TextView longCheckInDate = ViewBindings.findChildViewById(rootView, id);
    if (longCheckInDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_image;
    ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
    if (locationImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_layout;
    ReservationLayout bookingLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast and the three lookups above must match the layout file; changing the type of
    // the layout's root element breaks this line.
    return new BookingListItemBinding((LinearLayout) rootView, longCheckInDate, locationImage, bookingLayout);
  }
}
