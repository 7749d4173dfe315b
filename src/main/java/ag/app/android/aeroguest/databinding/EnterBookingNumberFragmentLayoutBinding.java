package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.firebase_auth_api.zzwp;

/**
 * Binding for the booking number entry screen, whose root is a NestedScrollView.
 */
public final class EnterBookingNumberFragmentLayoutBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AgButton enterBookingNumberConfirmBtn;

  @NonNull
  public final TextView enterBookingNumberDescription;

  @NonNull
  public final NavBar enterBookingNumberNavBar;

  @NonNull
  public final TextView errorText;

  /**
   * Stores the passed views without any null checks. The annotations are a contract for callers
   * only.
   */
  public EnterBookingNumberFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AgButton enterBookingNumberConfirmBtn,
      @NonNull TextView enterBookingNumberDescription,
      @NonNull NavBar enterBookingNumberNavBar, @NonNull TextView errorText,
      @NonNull zzwp enterPmsLayout) {
    this.rootView = rootView;
    this.enterBookingNumberConfirmBtn = enterBookingNumberConfirmBtn;
    this.enterBookingNumberDescription = enterBookingNumberDescription;
    this.enterBookingNumberNavBar = enterBookingNumberNavBar;
    this.errorText = errorText;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }
}
