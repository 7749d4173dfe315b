/*
 * Binds the room_type_layout resource, exposing its availability and price texts, three
 * room-feature slots, a features container, an image and a title. Unlike the other bindings, its
 * constructor takes no root argument. The root is recovered from the parent of
 * availabilityTextView, so getRoot depends on where that view sits in the tree. bind resolves nine
 * required IDs in order and passes the found views to the constructor, throwing
 * NullPointerException on the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.LargeRoomFeature;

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
 * Binds layout/room_type_layout.xml.
 */
public final class RoomTypeLayoutBinding implements ViewBinding {
  /**
   * Typed as ViewGroup rather than a specific layout class, because it is taken from a parent
   * reference instead of from the view handed to bind.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView availabilityTextView;

  @NonNull
  public final TextView plusSign;

  @NonNull
  public final TextView priceText;

  /**
   * roomFeature1 to roomFeature3 are three distinct LargeRoomFeature fields, not a collection.
   * Code that needs to treat them alike has to gather the three itself.
   */
  @NonNull
  public final LargeRoomFeature roomFeature1;

  @NonNull
  public final LargeRoomFeature roomFeature2;

  @NonNull
  public final LargeRoomFeature roomFeature3;

  @NonNull
  public final LinearLayout roomFeaturesLayout;

  @NonNull
  public final ImageView roomTypeImage;

  @NonNull
  public final TextView roomTypeText;

  public RoomTypeLayoutBinding(@NonNull TextView availabilityTextView, @NonNull TextView plusSign, @NonNull TextView priceText, @NonNull LargeRoomFeature roomFeature1, @NonNull LargeRoomFeature roomFeature2, @NonNull LargeRoomFeature roomFeature3, @NonNull LinearLayout roomFeaturesLayout, @NonNull ImageView roomTypeImage, @NonNull TextView roomTypeText) {
    // getParent returns a ViewParent, which is cast here to ViewGroup. The result is the view that
    // directly contains availabilityTextView. It equals the view passed to bind only when
    // availabilityTextView is a direct child of it. availabilityTextView must already sit in a
    // ViewGroup, or rootView is null.
    this.rootView = (ViewGroup) availabilityTextView.getParent();
    this.availabilityTextView = availabilityTextView;
    this.plusSign = plusSign;
    this.priceText = priceText;
    this.roomFeature1 = roomFeature1;
    this.roomFeature2 = roomFeature2;
    this.roomFeature3 = roomFeature3;
    this.roomFeaturesLayout = roomFeaturesLayout;
    this.roomTypeImage = roomTypeImage;
    this.roomTypeText = roomTypeText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the parent captured in the constructor, not necessarily the view that was inflated
    // or passed to bind.
    return rootView;
  }

  @NonNull
  public static RoomTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflated root is passed to bind, but the binding's root is recomputed from
    // availabilityTextView rather than kept from this variable.
    View root = inflater.inflate(R.layout.room_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.availability_text_view;
    TextView availabilityTextView = ViewBindings.findChildViewById(rootView, id);
    if (availabilityTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.plus_sign;
    TextView plusSign = ViewBindings.findChildViewById(rootView, id);
    if (plusSign == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_text;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_feature_1;
    LargeRoomFeature roomFeature1 = ViewBindings.findChildViewById(rootView, id);
    if (roomFeature1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_feature_2;
    // The local variable named roomFeature holds the room_feature_2 view. It is passed in the
    // roomFeature2 position of the constructor below.
    LargeRoomFeature roomFeature = ViewBindings.findChildViewById(rootView, id);
    if (roomFeature == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_feature_3;
    LargeRoomFeature roomFeature3 = ViewBindings.findChildViewById(rootView, id);
    if (roomFeature3 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_features_layout;
    LinearLayout roomFeaturesLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomFeaturesLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_type_image;
    ImageView roomTypeImage = ViewBindings.findChildViewById(rootView, id);
    if (roomTypeImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_type_text;
    TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
    if (roomTypeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // No cast of rootView happens here, so any root class is accepted as long as all nine IDs
    // resolve below it.
    return new RoomTypeLayoutBinding(availabilityTextView, plusSign, priceText, roomFeature1, roomFeature, roomFeature3, roomFeaturesLayout, roomTypeImage, roomTypeText);
  }
}
