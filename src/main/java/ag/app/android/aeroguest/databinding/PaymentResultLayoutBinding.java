/*
 * Gives typed access to the views of payment_result_layout: a button, two text views, an image and
 * a LinearLayout. inflate builds the tree and hands it to bind. bind finds each id beneath the
 * root, throws on the first absent one, and casts the root itself to LinearLayout so it becomes
 * getRoot's value.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_result_layout.xml.
 */
public final class PaymentResultLayoutBinding implements ViewBinding {
  /**
   * The exact View handed to bind, cast to LinearLayout; unlike the payment and personal-details
   * component bindings, it is not derived from a child's parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton paymentResultButton;

  @NonNull
  public final TextView paymentResultTitle;

  @NonNull
  public final TextView paymentResultDescription;

  @NonNull
  public final ImageView paymentResultImage;

  @NonNull
  public final LinearLayout paymentResultImageContainer;

  public PaymentResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton paymentResultButton, @NonNull TextView paymentResultTitle, @NonNull TextView paymentResultDescription, @NonNull ImageView paymentResultImage, @NonNull LinearLayout paymentResultImageContainer) {
    this.rootView = rootView;
    this.paymentResultButton = paymentResultButton;
    this.paymentResultTitle = paymentResultTitle;
    this.paymentResultDescription = paymentResultDescription;
    this.paymentResultImage = paymentResultImage;
    this.paymentResultImageContainer = paymentResultImageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the inflated view is added to parent before binding, so parent must
   * then be non-null. Passing parent with false only lets the inflater build LayoutParams for it.
   */
  @NonNull
  public static PaymentResultLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first null, throwing a NullPointerException
    // whose message carries that id's resource name.
    id = R.id.payment_result_button;
    AgButton paymentResultButton = ViewBindings.findChildViewById(rootView, id);
    if (paymentResultButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_result_title;
    TextView paymentResultTitle = ViewBindings.findChildViewById(rootView, id);
    if (paymentResultTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_result_description;
    TextView paymentResultDescription = ViewBindings.findChildViewById(rootView, id);
    if (paymentResultDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_result_image;
    ImageView paymentResultImage = ViewBindings.findChildViewById(rootView, id);
    if (paymentResultImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_result_image_container;
    LinearLayout paymentResultImageContainer = ViewBindings.findChildViewById(rootView, id);
    if (paymentResultImageContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast comes after all lookups, so a layout whose root is not a LinearLayout fails with
    // ClassCastException only once every child id has been found.
    return new PaymentResultLayoutBinding((LinearLayout) rootView, paymentResultButton, paymentResultTitle, paymentResultDescription, paymentResultImage, paymentResultImageContainer);
  }
}
