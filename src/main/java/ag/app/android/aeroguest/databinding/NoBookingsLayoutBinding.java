/*
 * Gives typed access to the empty-trips layout: a title, a message and two further text views
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which checks each
 * required id in turn. bind stops with a NullPointerException at the first absent view, so a
 * returned binding has all four fields set. The root passed to bind becomes getRoot's value after
 * a cast to LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/no_bookings_layout.xml.
 */
public final class NoBookingsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noTripsTitle;

  @NonNull
  public final TextView noTripsText;

  @NonNull
  public final TextView bookATripText;

  @NonNull
  public final TextView grabBookingText;

  public NoBookingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView noTripsTitle, @NonNull TextView noTripsText, @NonNull TextView bookATripText, @NonNull TextView grabBookingText) {
    this.rootView = rootView;
    this.noTripsTitle = noTripsTitle;
    this.noTripsText = noTripsText;
    this.bookATripText = bookATripText;
    this.grabBookingText = grabBookingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the returned root is
    // always the new view; a null parent with true throws.
    View root = inflater.inflate(R.layout.no_bookings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBookingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.no_trips_title;
    TextView noTripsTitle = ViewBindings.findChildViewById(rootView, id);
    if (noTripsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_trips_text;
    TextView noTripsText = ViewBindings.findChildViewById(rootView, id);
    if (noTripsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The field name bookATripText differs from the id book_atrip_text, so renaming either side
    // must keep this lookup matched.
    id = R.id.book_atrip_text;
    TextView bookATripText = ViewBindings.findChildViewById(rootView, id);
    if (bookATripText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.grab_booking_text;
    TextView grabBookingText = ViewBindings.findChildViewById(rootView, id);
    if (grabBookingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast happens only after every lookup succeeds, so a layout whose root is not a
    // LinearLayout fails with ClassCastException, not with a missing-view error.
    return new NoBookingsLayoutBinding((LinearLayout) rootView, noTripsTitle, noTripsText, bookATripText, grabBookingText);
  }
}
