/*
 * Binds the card options layout's two LinearLayouts, bottomOptions and topOptions. The root is
 * derived from bottomOptions's parent rather than from the view given to bind. bind looks up
 * bottom_options first, then top_options, and throws a NullPointerException naming the first one
 * it cannot find.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_card_options_layout.xml.
 */
public final class PaymentCardOptionsLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final LinearLayout bottomOptions;

  @NonNull
  public final LinearLayout topOptions;

  public PaymentCardOptionsLayoutBinding(@NonNull LinearLayout bottomOptions, @NonNull LinearLayout topOptions) {
    // Only bottomOptions determines the root; the constructor does not check that topOptions
    // shares that parent.
    this.rootView = (ViewGroup) bottomOptions.getParent();
    this.bottomOptions = bottomOptions;
    this.topOptions = topOptions;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static PaymentCardOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_card_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.bottom_options;
    LinearLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
    if (bottomOptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_options;
    LinearLayout topOptions = ViewBindings.findChildViewById(rootView, id);
    if (topOptions == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Both arguments are LinearLayouts, so swapping them would compile. The order must match the
    // constructor's bottom-then-top parameters.
    return new PaymentCardOptionsLayoutBinding(bottomOptions, topOptions);
  }
}
