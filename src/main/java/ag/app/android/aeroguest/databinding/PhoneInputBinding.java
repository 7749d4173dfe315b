/*
 * Inflates a phone number input row and attaches it to the given parent at once. It then finds six
 * children in a fixed order and returns a holder of them. The first child not found ends the
 * search with a NullPointerException that names its resource. The holder keeps no root field, so
 * parent is the way back to the inflated row.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class PhoneInputBinding {
  @NonNull
  public final ImageView countryCodeDownwardsArrow;

  @NonNull
  public final TextView countryCodePrefix;

  @NonNull
  public final ConstraintLayout countryCodeTopView;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final TextView internationalFormatDisclaimer;

  @NonNull
  public final View phoneNumberUnderline;

  /**
   * Only the six children are stored; the root row is not among the parameters.
   */
  public PhoneInputBinding(@NonNull ImageView countryCodeDownwardsArrow,
      @NonNull TextView countryCodePrefix, @NonNull ConstraintLayout countryCodeTopView,
      @NonNull EditText inputPhoneNumber, @NonNull TextView internationalFormatDisclaimer,
      @NonNull View phoneNumberUnderline) {
    this.countryCodeDownwardsArrow = countryCodeDownwardsArrow;
    this.countryCodePrefix = countryCodePrefix;
    this.countryCodeTopView = countryCodeTopView;
    this.inputPhoneNumber = inputPhoneNumber;
    this.internationalFormatDisclaimer = internationalFormatDisclaimer;
    this.phoneNumberUnderline = phoneNumberUnderline;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.phone_input, parent, false);

    // The row is attached before any lookup, so it stays a child of parent even when a later
    // lookup throws.
    parent.addView(root);

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.country_code_downwards_arrow;
      ImageView countryCodeDownwardsArrow = (ImageView) ViewBindings.findChildViewById(root, id);
      if (countryCodeDownwardsArrow == null) {
        break missingId;
      }

      id = R.id.country_code_prefix;
      TextView countryCodePrefix = (TextView) ViewBindings.findChildViewById(root, id);
      if (countryCodePrefix == null) {
        break missingId;
      }

      id = R.id.country_code_top_view;
      ConstraintLayout countryCodeTopView =
          (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (countryCodeTopView == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      EditText inputPhoneNumber = (EditText) ViewBindings.findChildViewById(root, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.international_format_disclaimer;
      TextView internationalFormatDisclaimer = (TextView) ViewBindings.findChildViewById(root, id);
      if (internationalFormatDisclaimer == null) {
        break missingId;
      }

      id = R.id.phone_number_underline;
      // The underline may be any View type; only its absence fails the check.
      View phoneNumberUnderline = ViewBindings.findChildViewById(root, id);
      if (phoneNumberUnderline == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) root;
      return new PhoneInputBinding(countryCodeDownwardsArrow, countryCodePrefix,
          countryCodeTopView, inputPhoneNumber, internationalFormatDisclaimer,
          phoneNumberUnderline);
    }
    // Example: if input_phone_number is absent, id last held it, so the message names it; the
    // three lookups before it succeeded and the two after it never ran.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
