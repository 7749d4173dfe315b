package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.firebase_auth_api.zzwp;

/**
 * Binding for the determine-booking fragment. Included layouts are held as their own bindings, so
 * their views are reached through fields such as bookingInformationLayout.titleText.
 */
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
  public final zzwp enterPmsLayout;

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

  /**
   * Stored independently of rootView; nothing here requires the two to be the same view or
   * different ones.
   */
  @NonNull
  public final RelativeLayout topLevelView;

  /**
   * Stores everything as passed, with no null checks. The NonNull annotations are only a contract
   * for callers.
   */
  public DetermineBookingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SetArrivalDateLayoutBinding arrivalDateLayout,
      @NonNull BookingInformationLayoutBinding bookingInformationLayout,
      @NonNull GrabBookingNotFoundLayoutBinding bookingNotFoundLayout,
      @NonNull SetDepartureDateLayoutBinding departureDateLayout,
      @NonNull GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsLayout,
      @NonNull zzwp enterPmsLayout, @NonNull TextView errorText, @NonNull TextView guidingText,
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
}
