/*
 * Exposes a billing address form: a heading text and five input fields for street, number, postal
 * code, city and country. inflate produces the layout and calls bind, which checks the heading and
 * each field by id in a fixed order and throws on the first one missing. The constructor then
 * takes the root from the heading's parent, so the heading's placement decides what getRoot
 * returns.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.MaterialEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/billing_address_item.xml.
 */
public final class BillingAddressItemBinding implements ViewBinding {
  /**
   * Set from billingAddressText's parent in the constructor, this is the group that directly
   * contains the heading. It may differ from the view bind received if the heading is nested
   * deeper.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView billingAddressText;

  /**
   * All five fields share the MaterialEditText type, so bind and the constructor must agree on
   * their order.
   */
  @NonNull
  public final MaterialEditText cityEditText;

  @NonNull
  public final MaterialEditText countryEditText;

  @NonNull
  public final MaterialEditText postalCodeEditText;

  @NonNull
  public final MaterialEditText streetEditText;

  @NonNull
  public final MaterialEditText streetNumberEditText;

  /**
   * Parameters after the heading follow id alphabetical order: city, country, postal code, street,
   * street number. Swapping two of them still compiles, since all share one type, but would wire
   * the wrong field.
   */
  public BillingAddressItemBinding(@NonNull TextView billingAddressText, @NonNull MaterialEditText cityEditText, @NonNull MaterialEditText countryEditText, @NonNull MaterialEditText postalCodeEditText, @NonNull MaterialEditText streetEditText, @NonNull MaterialEditText streetNumberEditText) {
    this.rootView = (ViewGroup) billingAddressText.getParent();
    this.billingAddressText = billingAddressText;
    this.cityEditText = cityEditText;
    this.countryEditText = countryEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.streetEditText = streetEditText;
    this.streetNumberEditText = streetNumberEditText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters during inflation. The view joins it only
    // through the later addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.billing_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // The heading is looked up first, so its absence is reported before any missing field. The
    // fields follow in the same order as the constructor parameters.
    id = R.id.billing_address_text;
    TextView billingAddressText = ViewBindings.findChildViewById(rootView, id);
    if (billingAddressText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city_edit_text;
    MaterialEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
    if (cityEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_edit_text;
    MaterialEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
    if (countryEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.postal_code_edit_text;
    MaterialEditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
    if (postalCodeEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_edit_text;
    MaterialEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
    if (streetEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number_edit_text;
    MaterialEditText streetNumberEditText = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BillingAddressItemBinding(billingAddressText, cityEditText, countryEditText, postalCodeEditText, streetEditText, streetNumberEditText);
  }
}
