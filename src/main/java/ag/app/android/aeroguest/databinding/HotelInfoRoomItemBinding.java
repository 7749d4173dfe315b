/*
 * Binds the hotel_info_room_item layout, whose ConstraintLayout root holds seven text views, an
 * ImageView and a CardView. The inflate overloads create the layout and pass its root to bind,
 * which resolves nine child IDs in order and throws a NullPointerException naming the first one
 * missing. The field hotelInfoRoomItemView is not looked up at all: bind passes the root in twice,
 * so it and rootView are the same object.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotel_info_room_item.xml.
 */
public final class HotelInfoRoomItemBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hotelInfoRoomItemBreakfast;

  @NonNull
  public final TextView hotelInfoRoomItemBreakfastAvailable;

  @NonNull
  public final TextView hotelInfoRoomItemCancellation;

  @NonNull
  public final TextView hotelInfoRoomItemCancellationAvailable;

  @NonNull
  public final TextView hotelInfoRoomItemCapacity;

  /**
   * Found by its own ID; the CardView field comes from a separate lookup, and bind does not check
   * that one contains the other.
   */
  @NonNull
  public final ImageView hotelInfoRoomItemImage;

  @NonNull
  public final CardView hotelInfoRoomItemImageCardview;

  @NonNull
  public final TextView hotelInfoRoomItemRoomNumber;

  @NonNull
  public final TextView hotelInfoRoomItemRoomcount;

  /**
   * Always the same instance as rootView when built through bind, since bind passes the root for
   * both; changes made through either field affect that one view.
   */
  @NonNull
  public final ConstraintLayout hotelInfoRoomItemView;

  public HotelInfoRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hotelInfoRoomItemBreakfast, @NonNull TextView hotelInfoRoomItemBreakfastAvailable, @NonNull TextView hotelInfoRoomItemCancellation, @NonNull TextView hotelInfoRoomItemCancellationAvailable, @NonNull TextView hotelInfoRoomItemCapacity, @NonNull ImageView hotelInfoRoomItemImage, @NonNull CardView hotelInfoRoomItemImageCardview, @NonNull TextView hotelInfoRoomItemRoomNumber, @NonNull TextView hotelInfoRoomItemRoomcount, @NonNull ConstraintLayout hotelInfoRoomItemView) {
    // The constructor itself does not require rootView and hotelInfoRoomItemView to match; only
    // bind guarantees it.
    this.rootView = rootView;
    this.hotelInfoRoomItemBreakfast = hotelInfoRoomItemBreakfast;
    this.hotelInfoRoomItemBreakfastAvailable = hotelInfoRoomItemBreakfastAvailable;
    this.hotelInfoRoomItemCancellation = hotelInfoRoomItemCancellation;
    this.hotelInfoRoomItemCancellationAvailable = hotelInfoRoomItemCancellationAvailable;
    this.hotelInfoRoomItemCapacity = hotelInfoRoomItemCapacity;
    this.hotelInfoRoomItemImage = hotelInfoRoomItemImage;
    this.hotelInfoRoomItemImageCardview = hotelInfoRoomItemImageCardview;
    this.hotelInfoRoomItemRoomNumber = hotelInfoRoomItemRoomNumber;
    this.hotelInfoRoomItemRoomcount = hotelInfoRoomItemRoomcount;
    this.hotelInfoRoomItemView = hotelInfoRoomItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelInfoRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelInfoRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it; attachToRoot stays
    // false because attaching is handled just below.
    View root = inflater.inflate(R.layout.hotel_info_room_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelInfoRoomItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.hotel_info_room_item_breakfast;
    // Each lookup searches the descendants of rootView, not rootView itself, which is why the
    // root's own view field is not found this way.
    TextView hotelInfoRoomItemBreakfast = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemBreakfast == null) {
      // Example: if the layout had no breakfast text view, binding would stop here and no later ID
      // would be checked.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_breakfast_available;
    TextView hotelInfoRoomItemBreakfastAvailable = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemBreakfastAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_cancellation;
    TextView hotelInfoRoomItemCancellation = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemCancellation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_cancellation_available;
    TextView hotelInfoRoomItemCancellationAvailable = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemCancellationAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_capacity;
    TextView hotelInfoRoomItemCapacity = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemCapacity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_image;
    ImageView hotelInfoRoomItemImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_image_cardview;
    CardView hotelInfoRoomItemImageCardview = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemImageCardview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_room_number;
    TextView hotelInfoRoomItemRoomNumber = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemRoomNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This is the last of the nine lookups, so passing it means every required child exists.
    id = R.id.hotel_info_room_item_roomcount;
    TextView hotelInfoRoomItemRoomcount = ViewBindings.findChildViewById(rootView, id);
    if (hotelInfoRoomItemRoomcount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Both casts require the root to be a ConstraintLayout and throw ClassCastException otherwise;
    // the root is passed as both the first and the last argument.
    return new HotelInfoRoomItemBinding((ConstraintLayout) rootView, hotelInfoRoomItemBreakfast, hotelInfoRoomItemBreakfastAvailable, hotelInfoRoomItemCancellation, hotelInfoRoomItemCancellationAvailable, hotelInfoRoomItemCapacity, hotelInfoRoomItemImage, hotelInfoRoomItemImageCardview, hotelInfoRoomItemRoomNumber, hotelInfoRoomItemRoomcount, (ConstraintLayout) rootView);
  }
}
