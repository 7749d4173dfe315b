/*
 * Exposes the four guest slots of a layout as public final fields, each slot a card paired with an
 * image. inflate builds the view tree and passes it to bind. bind resolves all eight children by
 * id in slot order, card then image, and throws a NullPointerException on the first one it cannot
 * find. The constructor takes the root from the first card's parent and leaves the guests field
 * unset, so callers can rely only on the eight slot fields and getRoot.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_shared_guests_layout.xml.
 */
public final class BookingSharedGuestsLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CardView guest1Cardview;

  @NonNull
  public final ImageView guest1Image;

  @NonNull
  public final CardView guest2Cardview;

  @NonNull
  public final ImageView guest2Image;

  @NonNull
  public final CardView guest3Cardview;

  @NonNull
  public final ImageView guest3Image;

  @NonNull
  public final CardView guest4Cardview;

  @NonNull
  public final ImageView guest4Image;

  /**
   * Nullable, and the only constructor assigns null here, so every instance holds null in this
   * field; check for null before reading it.
   */
  @Nullable
  public final View guests;

  public BookingSharedGuestsLayoutBinding(@NonNull CardView guest1Cardview, @NonNull ImageView guest1Image, @NonNull CardView guest2Cardview, @NonNull ImageView guest2Image, @NonNull CardView guest3Cardview, @NonNull ImageView guest3Image, @NonNull CardView guest4Cardview, @NonNull ImageView guest4Image) {
    // The root is whatever view directly contains the first guest card, not necessarily the view
    // passed to bind. If guest_1_cardview is nested deeper, getRoot returns that inner container.
    this.rootView = (ViewGroup) guest1Cardview.getParent();
    this.guest1Cardview = guest1Cardview;
    this.guest1Image = guest1Image;
    this.guest2Cardview = guest2Cardview;
    this.guest2Image = guest2Image;
    this.guest3Cardview = guest3Cardview;
    this.guest3Image = guest3Image;
    this.guest4Cardview = guest4Cardview;
    this.guest4Image = guest4Image;
    this.guests = null;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSharedGuestsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the inflated view gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingSharedGuestsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the parent's layout params on the new
    // view. It also makes inflate return that view rather than the parent.
    View root = inflater.inflate(R.layout.booking_shared_guests_layout, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingSharedGuestsLayoutBinding bind(@NonNull View rootView) {
    // The shared id variable holds the id just looked up, so each exception message names the view
    // that was absent, resolved by getResourceName to the form package:id/name.
    int id;
    id = R.id.guest_1_cardview;
    CardView guest1Cardview = ViewBindings.findChildViewById(rootView, id);
    if (guest1Cardview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_1_image;
    ImageView guest1Image = ViewBindings.findChildViewById(rootView, id);
    if (guest1Image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_2_cardview;
    CardView guest2Cardview = ViewBindings.findChildViewById(rootView, id);
    if (guest2Cardview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_2_image;
    ImageView guest2Image = ViewBindings.findChildViewById(rootView, id);
    if (guest2Image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_3_cardview;
    CardView guest3Cardview = ViewBindings.findChildViewById(rootView, id);
    if (guest3Cardview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_3_image;
    ImageView guest3Image = ViewBindings.findChildViewById(rootView, id);
    if (guest3Image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_4_cardview;
    CardView guest4Cardview = ViewBindings.findChildViewById(rootView, id);
    if (guest4Cardview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_4_image;
    ImageView guest4Image = ViewBindings.findChildViewById(rootView, id);
    if (guest4Image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments must follow the constructor's order: cards and images alternate by slot, 1 through
    // 4. All cards share one type and all images another, so a swap would still compile.
    return new BookingSharedGuestsLayoutBinding(guest1Cardview, guest1Image, guest2Cardview, guest2Image, guest3Cardview, guest3Image, guest4Cardview, guest4Image);
  }
}
