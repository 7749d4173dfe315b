package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
  public final TextView denonymText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nativeText;

  @NonNull
  public final View countryCodeDivider;

  @NonNull
  public final View countryCodeListItemCode;

  @NonNull
  public final TextView countryCodeDenonymText;

  @NonNull
  public final TextView countryCodeNativeText;

  @NonNull
  public final TextView headerText;

  public CountryCodeFragmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView denonymText, @NonNull View divider, @NonNull TextView codeText, @NonNull TextView nativeText) {
    this.rootView = rootView;
    this.denonymText = denonymText;
    this.divider = divider;
    this.codeText = codeText;
    this.nativeText = nativeText;
    this.countryCodeDivider = null;
    this.countryCodeListItemCode = null;
    this.countryCodeDenonymText = null;
    this.countryCodeNativeText = null;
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

  @NonNull
  public static CountryCodeFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.country_code_denonym_text;
    TextView denonymText = ViewBindings.findChildViewById(rootView, id);
    if (denonymText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_code_divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_code_list_item_code;
    TextView codeText = ViewBindings.findChildViewById(rootView, id);
    if (codeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_code_native_text;
    TextView nativeText = ViewBindings.findChildViewById(rootView, id);
    if (nativeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CountryCodeFragmentListItemBinding((ConstraintLayout) rootView, denonymText, divider, codeText, nativeText);
  }
}
