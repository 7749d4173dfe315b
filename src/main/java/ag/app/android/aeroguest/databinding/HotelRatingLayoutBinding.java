/*
 * Binds the rating layout's five StarButton views, which have the IDs one through five, into a
 * single object. inflate creates the view tree and calls bind; bind resolves every ID or throws,
 * and then the constructor records the results. The class holds nothing beyond these final
 * references.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.StarButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotel_rating_layout.xml.
 */
public final class HotelRatingLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final StarButton five;

  @NonNull
  public final StarButton four;

  @NonNull
  public final StarButton one;

  @NonNull
  public final StarButton three;

  @NonNull
  public final StarButton two;

  /**
   * The root is taken as the parent of the five button, cast to ViewGroup, because no root is
   * passed in. All five parameters are StarButton, so swapping two arguments here or in bind still
   * compiles but wires the wrong buttons.
   */
  public HotelRatingLayoutBinding(@NonNull StarButton five, @NonNull StarButton four, @NonNull StarButton one, @NonNull StarButton three, @NonNull StarButton two) {
    this.rootView = (ViewGroup) five.getParent();
    this.five = five;
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelRatingLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means bind receives the new
    // layout's own root rather than parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hotel_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelRatingLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order five, four, one, three, two. If both one and two are missing, only
    // one is reported, as package:id/one, because the first failure ends bind.
    int id;
    id = R.id.five;
    StarButton five = ViewBindings.findChildViewById(rootView, id);
    if (five == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.four;
    StarButton four = ViewBindings.findChildViewById(rootView, id);
    if (four == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.one;
    StarButton one = ViewBindings.findChildViewById(rootView, id);
    if (one == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.three;
    StarButton three = ViewBindings.findChildViewById(rootView, id);
    if (three == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.two;
    StarButton two = ViewBindings.findChildViewById(rootView, id);
    if (two == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new HotelRatingLayoutBinding(five, four, one, three, two);
  }
}
