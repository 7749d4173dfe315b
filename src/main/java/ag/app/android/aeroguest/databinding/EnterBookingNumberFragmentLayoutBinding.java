/*
 * Inflates the booking-number entry screen and binds its scrolling root, confirm button,
 * description, nav bar, error text and the included number input as a PmsNumberLayoutBinding.
 * Every lookup happens inside inflate, with no separate bind method, so this binding can only come
 * from a fresh inflation. None of the lookups is checked, so a view not found is passed on as
 * null.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;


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

  @NonNull
  public final PmsNumberLayoutBinding pmsLayout;

  public EnterBookingNumberFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AgButton enterBookingNumberConfirmBtn,
      @NonNull TextView enterBookingNumberDescription,
      @NonNull NavBar enterBookingNumberNavBar, @NonNull TextView errorText,
      @NonNull PmsNumberLayoutBinding enterPmsLayout) {
    this.rootView = rootView;
    this.enterBookingNumberConfirmBtn = enterBookingNumberConfirmBtn;
    this.enterBookingNumberDescription = enterBookingNumberDescription;
    this.enterBookingNumberNavBar = enterBookingNumberNavBar;
    this.errorText = errorText;
    // The parameter enterPmsLayout is stored as pmsLayout; both stand for the include with id
    // enter_pms_layout.
    this.pmsLayout = enterPmsLayout;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterBookingNumberFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_booking_number_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The include is read once into pms so it can be cast as the nested binding's root and
    // searched for its text field; that search runs on pms, so only a pms_number_edit_text inside
    // the include matches.
    View pms = root.findViewById(R.id.enter_pms_layout);
    return new EnterBookingNumberFragmentLayoutBinding((NestedScrollView) root, root.findViewById(R.id.enter_booking_number_confirm_btn),
        root.findViewById(R.id.enter_booking_number_description), root.findViewById(R.id.enter_booking_number_nav_bar),
        root.findViewById(R.id.error_text), new PmsNumberLayoutBinding((ConstraintLayout) pms, pms.findViewById(R.id.pms_number_edit_text)));
  }
}
