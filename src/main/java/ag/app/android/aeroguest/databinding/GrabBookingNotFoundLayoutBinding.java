/*
 * Wraps the booking-not-found screen: a LinearLayout with a title, a description, a skip text and
 * an add-booking button. inflate creates the view, and bind finds the four children by id, throws
 * on the first one absent and then builds the binding with the root cast to LinearLayout.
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
 * Binds layout/grab_booking_not_found_layout.xml.
 */
public final class GrabBookingNotFoundLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookingNotFoundTitle;

  @NonNull
  public final TextView bookingNotFoundDescription;

  @NonNull
  public final TextView skipText;

  /**
   * The app's own button component, handed back already typed so callers need no cast.
   */
  @NonNull
  public final AgButton addBookingToTripsButton;

  public GrabBookingNotFoundLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView bookingNotFoundTitle, @NonNull TextView bookingNotFoundDescription, @NonNull TextView skipText, @NonNull AgButton addBookingToTripsButton) {
    this.rootView = rootView;
    this.bookingNotFoundTitle = bookingNotFoundTitle;
    this.bookingNotFoundDescription = bookingNotFoundDescription;
    this.skipText = skipText;
    this.addBookingToTripsButton = addBookingToTripsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabBookingNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabBookingNotFoundLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_booking_not_found_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabBookingNotFoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.booking_not_found_title;
    // A missing view throws a NullPointerException whose message is the prefix joined to the
    // resource name from getResourceName; the later lookups are skipped.
    TextView bookingNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
    if (bookingNotFoundTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_not_found_description;
    TextView bookingNotFoundDescription = ViewBindings.findChildViewById(rootView, id);
    if (bookingNotFoundDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.skip_text;
    TextView skipText = ViewBindings.findChildViewById(rootView, id);
    if (skipText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_booking_to_trips_button;
    // The assignment casts whatever view carries this id to AgButton, so a different view class
    // there throws ClassCastException rather than the missing-view exception.
    AgButton addBookingToTripsButton = ViewBindings.findChildViewById(rootView, id);
    if (addBookingToTripsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException unless the bound root is a LinearLayout.
    return new GrabBookingNotFoundLayoutBinding((LinearLayout) rootView, bookingNotFoundTitle, bookingNotFoundDescription, skipText, addBookingToTripsButton);
  }
}
