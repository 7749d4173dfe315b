/*
 * Binds the booking lookup screen: its RelativeLayout root, one binding per included sub-layout
 * for arrival date, booking details, not found, departure date, choosing among several bookings,
 * booking-number entry and bookings found, plus error and guiding texts, a Lottie loader, the
 * search button and a top-level view. inflate builds the tree and bind wires it. bind checks no
 * ids itself; checks run only inside the nested bind calls it makes, so a plain view it does not
 * find reaches the constructor as null.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class DetermineBookingFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SetArrivalDateLayoutBinding arrivalDateLayout;

  @NonNull
  public final BookingInformationLayoutBinding bookingInformationLayout;

  @NonNull
  public final GrabBookingNotFoundLayoutBinding bookingNotFoundLayout;

  @NonNull
  public final SetDepartureDateLayoutBinding departureDateLayout;

  @NonNull
  public final GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsLayout;

  @NonNull
  public final PmsNumberLayoutBinding enterPmsLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView guidingText;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final GrabFoundMultipleBookingsBinding multipleBookingsFound;

  @NonNull
  public final AgButton searchButton;

  @NonNull
  public final RelativeLayout topLevelView;

  public DetermineBookingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SetArrivalDateLayoutBinding arrivalDateLayout,
      @NonNull BookingInformationLayoutBinding bookingInformationLayout,
      @NonNull GrabBookingNotFoundLayoutBinding bookingNotFoundLayout,
      @NonNull SetDepartureDateLayoutBinding departureDateLayout,
      @NonNull GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsLayout,
      @NonNull PmsNumberLayoutBinding enterPmsLayout, @NonNull TextView errorText, @NonNull TextView guidingText,
      @NonNull LottieAnimationView loader,
      @NonNull GrabFoundMultipleBookingsBinding multipleBookingsFound,
      @NonNull AgButton searchButton, @NonNull RelativeLayout topLevelView) {
    this.rootView = rootView;
    this.arrivalDateLayout = arrivalDateLayout;
    this.bookingInformationLayout = bookingInformationLayout;
    this.bookingNotFoundLayout = bookingNotFoundLayout;
    this.departureDateLayout = departureDateLayout;
    this.determineMultipleBookingsLayout = determineMultipleBookingsLayout;
    this.enterPmsLayout = enterPmsLayout;
    this.errorText = errorText;
    this.guidingText = guidingText;
    this.loader = loader;
    this.multipleBookingsFound = multipleBookingsFound;
    this.searchButton = searchButton;
    this.topLevelView = topLevelView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetermineBookingFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards gives the root parent's layout
    // parameters while attachToParent alone decides whether it joins parent.
    View root = inflater.inflate(R.layout.determine_booking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The included layouts come as their own bindings; the booking-number field's as its layout and text box. */
  @NonNull
  public static DetermineBookingFragmentBinding bind(@NonNull View rootView) {
    // The departure and booking-number layouts are read once into locals because each is used
    // twice: cast as the nested binding's root and searched for its inner field.
    View departure = rootView.findViewById(R.id.departure_date_layout);
    View pms = rootView.findViewById(R.id.enter_pms_layout);
    // findViewById is generic, so each result is cast to the constructor's parameter type; a view
    // of another type under that id throws ClassCastException here. Nested ids such as
    // departure_date_text are searched only inside their included view, and the RelativeLayout
    // cast needs the layout root to be a RelativeLayout.
    return new DetermineBookingFragmentBinding((RelativeLayout) rootView,
        SetArrivalDateLayoutBinding.bind(rootView.findViewById(R.id.arrival_date_layout)),
        BookingInformationLayoutBinding.bind(rootView.findViewById(R.id.booking_information_layout)),
        GrabBookingNotFoundLayoutBinding.bind(rootView.findViewById(R.id.booking_not_found_layout)),
        new SetDepartureDateLayoutBinding((ConstraintLayout) departure, departure.findViewById(R.id.departure_date_text)),
        GrabDetermineMulipleBookingsLayoutBinding.bind(rootView.findViewById(R.id.determine_multiple_bookings_layout)),
        new PmsNumberLayoutBinding((ConstraintLayout) pms, pms.findViewById(R.id.pms_number_edit_text)),
        rootView.findViewById(R.id.error_text), rootView.findViewById(R.id.guiding_text), rootView.findViewById(R.id.loader),
        GrabFoundMultipleBookingsBinding.bind(rootView.findViewById(R.id.multiple_bookings_found)),
        rootView.findViewById(R.id.search_button), rootView.findViewById(R.id.top_level_view));
  }
}
