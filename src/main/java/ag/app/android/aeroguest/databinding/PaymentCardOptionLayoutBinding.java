/*
 * Wraps the single ImageView of the card option layout. The root is taken from that ImageView's
 * parent rather than from the view passed to bind, so the binding holds one child and the
 * container around it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_card_option_layout.xml.
 */
public final class PaymentCardOptionLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView icon;

  public PaymentCardOptionLayoutBinding(@NonNull ImageView icon) {
    // The root is whatever ViewGroup directly contains icon when the binding is built.
    this.rootView = (ViewGroup) icon.getParent();
    this.icon = icon;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardOptionLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_card_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the icon ID and throws a NullPointerException naming it if no such view is found.
   */
  @NonNull
  public static PaymentCardOptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Only icon is passed on. The rootView argument serves the lookup alone and is not stored.
    return new PaymentCardOptionLayoutBinding(icon);
  }
}
