/*
 * Exposes the three image views of a price rating layout by id. The inflate overloads build the
 * tree and call bind, which finds each sign and throws on the first one absent. The constructor
 * then takes its root not from the inflated view but from the first sign's parent.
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
 * Binds layout/price_rating_layout.xml.
 */
public final class PriceRatingLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView dollarSign1;

  @NonNull
  public final ImageView dollarSign2;

  @NonNull
  public final ImageView dollarSign3;

  public PriceRatingLayoutBinding(@NonNull ImageView dollarSign1, @NonNull ImageView dollarSign2, @NonNull ImageView dollarSign3) {
    // getParent returns a ViewParent, so the cast yields the direct container of dollarSign1. This
    // equals the inflated root only when that image sits directly under it; if the image is nested
    // deeper, getRoot returns the inner group instead.
    this.rootView = (ViewGroup) dollarSign1.getParent();
    this.dollarSign1 = dollarSign1;
    this.dollarSign2 = dollarSign2;
    this.dollarSign3 = dollarSign3;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRatingLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.dollar_sign_1;
    ImageView dollarSign1 = ViewBindings.findChildViewById(rootView, id);
    if (dollarSign1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dollar_sign_2;
    // The local named dollarSign holds the second image and is passed in the second constructor
    // position, so argument order, not names, decides which field it fills.
    ImageView dollarSign = ViewBindings.findChildViewById(rootView, id);
    if (dollarSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dollar_sign_3;
    ImageView dollarSign3 = ViewBindings.findChildViewById(rootView, id);
    if (dollarSign3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PriceRatingLayoutBinding(dollarSign1, dollarSign, dollarSign3);
  }
}
