/*
 * Binds a discount block: a LinearLayout root with two TextViews, one for the discount label and
 * one for its percentage. bind checks discount_text before discount_percent_text, so when both are
 * absent the error names discount_text. A returned binding never holds a null view.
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
 * Binds layout/loyalty_discount_layout.xml.
 */
public final class LoyaltyDiscountLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountPercentText;

  public LoyaltyDiscountLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView discountText, @NonNull TextView discountPercentText) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.discountPercentText = discountPercentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_discount_layout, parent, false);
    // The root is attached here rather than by the inflater, so the same bind call follows either
    // way. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyDiscountLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.discount_text;
    TextView discountText = ViewBindings.findChildViewById(rootView, id);
    if (discountText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.discount_percent_text;
    TextView discountPercentText = ViewBindings.findChildViewById(rootView, id);
    if (discountPercentText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast assumes the layout's top element is a LinearLayout. When bound through
    // LoyaltyProgramLayoutBinding, the included view found by loyalty_discount_layout must be that
    // LinearLayout.
    return new LoyaltyDiscountLayoutBinding((LinearLayout) rootView, discountText, discountPercentText);
  }
}
