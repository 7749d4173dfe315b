/*
 * Binds payment_selector_item_layout into typed fields, looking up four children by id and using
 * the root ConstraintLayout for both rootView and paymentMethodLayout. inflate and bind follow the
 * same path as the other bindings here: bind looks up each child under the root, throws on the
 * first missing one, then casts the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_selector_item_layout.xml. Kept by hand (the root stands for two fields); not regenerated.
 */
public final class PaymentSelectorItemLayoutBinding implements ViewBinding {
  /**
   * The same object as paymentMethodLayout, so a change made through either field, such as
   * visibility or padding, affects that one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final LinearLayout payMethodSubLayout;

  @NonNull
  public final TextView topTextView;

  /** The root again: PaymentSelectorItem passes the root for this field too. */
  @NonNull
  public final ConstraintLayout paymentMethodLayout;

  /**
   * paymentMethodLayout is the fifth parameter even though topTextView is declared before it, so
   * direct callers must follow this parameter order rather than the field order.
   */
  public PaymentSelectorItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardLayout, @NonNull ImageView nextArrow, @NonNull LinearLayout payMethodSubLayout, @NonNull ConstraintLayout paymentMethodLayout, @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.nextArrow = nextArrow;
    this.payMethodSubLayout = payMethodSubLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.payment_selector_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only four ids are looked up; paymentMethodLayout needs no lookup because it is the root
    // itself.
    id = R.id.card_layout;
    ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
    if (cardLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.next_arrow;
    ImageView nextArrow = ViewBindings.findChildViewById(rootView, id);
    if (nextArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_method_sub_layout;
    LinearLayout payMethodSubLayout = ViewBindings.findChildViewById(rootView, id);
    if (payMethodSubLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_text_view;
    TextView topTextView = ViewBindings.findChildViewById(rootView, id);
    if (topTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is cast twice, once for each root-backed field, so a root that is not a
    // ConstraintLayout throws ClassCastException after all four lookups succeed.
    return new PaymentSelectorItemLayoutBinding((ConstraintLayout) rootView, cardLayout, nextArrow, payMethodSubLayout, (ConstraintLayout) rootView, topTextView);
  }
}
