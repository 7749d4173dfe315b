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
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView breakfast;

  @NonNull
  public final TextView breakfastAvailable;

  @NonNull
  public final TextView cancellation;

  @NonNull
  public final TextView cancellationAvailable;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView roomNumber;

  @NonNull
  public final TextView roomCount;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View hotelInfoRoomItemRoomNumber;

  @NonNull
  public final View hotelInfoRoomItemCapacity;

  @NonNull
  public final View hotelInfoRoomItemBreakfast;

  @NonNull
  public final View hotelInfoRoomItemBreakfastAvailable;

  @NonNull
  public final View hotelInfoRoomItemCancellation;

  @NonNull
  public final View hotelInfoRoomItemCancellationAvailable;

  @NonNull
  public final View hotelInfoRoomItemRoomcount;

  @NonNull
  public final ImageView hotelInfoRoomItemImage;

  @NonNull
  public final View hotelInfoRoomItemView;

  public HotelInfoRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breakfast, @NonNull TextView breakfastAvailable, @NonNull TextView cancellation, @NonNull TextView cancellationAvailable, @NonNull TextView capacity, @NonNull ImageView image, @NonNull CardView imageCardView, @NonNull TextView roomNumber, @NonNull TextView roomCount, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.breakfastAvailable = breakfastAvailable;
    this.cancellation = cancellation;
    this.cancellationAvailable = cancellationAvailable;
    this.capacity = capacity;
    this.image = image;
    this.imageCardView = imageCardView;
    this.roomNumber = roomNumber;
    this.roomCount = roomCount;
    this.rootView = rootView;
    this.hotelInfoRoomItemRoomNumber = null;
    this.hotelInfoRoomItemCapacity = null;
    this.hotelInfoRoomItemBreakfast = null;
    this.hotelInfoRoomItemBreakfastAvailable = null;
    this.hotelInfoRoomItemCancellation = null;
    this.hotelInfoRoomItemCancellationAvailable = null;
    this.hotelInfoRoomItemRoomcount = null;
    this.hotelInfoRoomItemImage = null;
    this.hotelInfoRoomItemView = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelInfoRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelInfoRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_info_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelInfoRoomItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.hotel_info_room_item_breakfast;
    TextView breakfast = ViewBindings.findChildViewById(rootView, id);
    if (breakfast == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_breakfast_available;
    TextView breakfastAvailable = ViewBindings.findChildViewById(rootView, id);
    if (breakfastAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_cancellation;
    TextView cancellation = ViewBindings.findChildViewById(rootView, id);
    if (cancellation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_cancellation_available;
    TextView cancellationAvailable = ViewBindings.findChildViewById(rootView, id);
    if (cancellationAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_capacity;
    TextView capacity = ViewBindings.findChildViewById(rootView, id);
    if (capacity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_image_cardview;
    CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
    if (imageCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_room_number;
    TextView roomNumber = ViewBindings.findChildViewById(rootView, id);
    if (roomNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_info_room_item_roomcount;
    TextView roomCount = ViewBindings.findChildViewById(rootView, id);
    if (roomCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.root_view;
    ConstraintLayout rootView = ViewBindings.findChildViewById(rootView, id);
    if (rootView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new HotelInfoRoomItemBinding((ConstraintLayout) rootView, breakfast, breakfastAvailable, cancellation, cancellationAvailable, capacity, image, imageCardView, roomNumber, roomCount, rootView);
  }
}
