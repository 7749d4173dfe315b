/*
 * Binds the payment detail row: a description TextView, an ImageView and a price TextView, looked
 * up by ID in that order. The root is not cast from the view passed to bind but read from the
 * description text's parent when the binding is constructed.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_detail_item.xml.
 */
public final class PaymentDetailItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView priceText;

  public PaymentDetailItemBinding(@NonNull TextView descriptionText, @NonNull ImageView image, @NonNull TextView priceText) {
    // getRoot returns the parent descriptionText had at construction; image and priceText play no
    // part in choosing it.
    this.rootView = (ViewGroup) descriptionText.getParent();
    this.descriptionText = descriptionText;
    this.image = image;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static PaymentDetailItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of the three IDs not found and throws a NullPointerException with that
   * resource's name.
   */
  @NonNull
  public static PaymentDetailItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_text;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // descriptionText and priceText are both TextViews, so this positional call must keep them in
    // the constructor's order.
    return new PaymentDetailItemBinding(descriptionText, image, priceText);
  }
}
