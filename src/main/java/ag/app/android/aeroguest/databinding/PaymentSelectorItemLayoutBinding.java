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
 * Binds layout/payment_selector_item_layout.xml.
 */
public final class PaymentSelectorItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  public PaymentSelectorItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView topTextView, @NonNull LinearLayout cardLayout, @NonNull LinearLayout paymentMethodLayout) {
    this.rootView = rootView;
    this.topTextView = topTextView;
    this.cardLayout = cardLayout;
    this.paymentMethodLayout = paymentMethodLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_selector_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectorItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.top_text_view;
    TextView topTextView = ViewBindings.findChildViewById(rootView, id);
    if (topTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_layout;
    LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
    if (cardLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_method_layout;
    LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
    if (paymentMethodLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PaymentSelectorItemLayoutBinding((LinearLayout) rootView, topTextView, cardLayout, paymentMethodLayout);
  }
}
