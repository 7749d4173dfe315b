/*
 * Wraps a country-code list row with a ConstraintLayout root, giving typed access to three
 * TextViews and a divider View. bind requires all four by ID and throws a NullPointerException
 * naming the first one absent. A fifth field, headerText, is declared nullable and is never looked
 * up, so every instance holds null there.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/country_code_fragment_list_item.xml.
 */
public final class CountryCodeFragmentListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCodeDenonymText;

  @NonNull
  public final View countryCodeDivider;

  @NonNull
  public final TextView countryCodeListItemCode;

  @NonNull
  public final TextView countryCodeNativeText;

  /**
   * Always null, since the constructor assigns null and no path sets it; callers must check for
   * null before using it.
   */
  @Nullable
  public final TextView headerText;

  public CountryCodeFragmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCodeDenonymText, @NonNull View countryCodeDivider, @NonNull TextView countryCodeListItemCode, @NonNull TextView countryCodeNativeText) {
    this.rootView = rootView;
    this.countryCodeDenonymText = countryCodeDenonymText;
    this.countryCodeDivider = countryCodeDivider;
    this.countryCodeListItemCode = countryCodeListItemCode;
    this.countryCodeNativeText = countryCodeNativeText;
    // Set unconditionally, whatever the layout contains, so a header_text view present in the tree
    // is not picked up.
    this.headerText = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeFragmentListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_fragment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in order: denonym text, divider, code, native text; the first one missing
   * ends binding.
   */
  @NonNull
  public static CountryCodeFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.country_code_denonym_text;
    TextView countryCodeDenonymText = ViewBindings.findChildViewById(rootView, id);
    if (countryCodeDenonymText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_code_divider;
    View countryCodeDivider = ViewBindings.findChildViewById(rootView, id);
    if (countryCodeDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_code_list_item_code;
    TextView countryCodeListItemCode = ViewBindings.findChildViewById(rootView, id);
    if (countryCodeListItemCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_code_native_text;
    TextView countryCodeNativeText = ViewBindings.findChildViewById(rootView, id);
    if (countryCodeNativeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
    // cast.
    return new CountryCodeFragmentListItemBinding((ConstraintLayout) rootView, countryCodeDenonymText, countryCodeDivider, countryCodeListItemCode, countryCodeNativeText);
  }
}
