/*
 * Binds the room_upselling_room_item layout, exposing its LinearLayout root and eleven required
 * child views as final fields. Callers either use inflate, which builds the tree from the resource
 * and delegates to bind, or call bind directly on an existing tree. bind looks up each ID in a
 * fixed order and throws NullPointerException naming the first one that is missing. It finally
 * casts the root to LinearLayout and hands everything to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgImageTextView;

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
 * Binds layout/room_upselling_room_item.xml.
 */
public final class RoomUpsellingRoomItemBinding implements ViewBinding {
  /**
   * The item's outermost view. roomUpsellingRoomLayout is a different LinearLayout, found below
   * this one by its own ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView roomUpsellingRoomHeaderText;

  @NonNull
  public final TextView roomUpsellingRoomDescriptionText;

  /**
   * roomUpsellingRoomNumber and roomUpsellingRoomFloor share the AgImageTextView type.
   * roomUpsellingRoomAdultsChildren is only a plain View, so reaching class-specific methods on it
   * needs a cast.
   */
  @NonNull
  public final AgImageTextView roomUpsellingRoomNumber;

  @NonNull
  public final View roomUpsellingRoomAdultsChildren;

  @NonNull
  public final AgImageTextView roomUpsellingRoomFloor;

  @NonNull
  public final LinearLayout roomUpsellingRoomPriceLayout;

  /**
   * The pre-price, price and post-price texts are three separate TextViews inside the price row,
   * so each part of the price line is set and styled on its own.
   */
  @NonNull
  public final TextView roomUpsellingPrePriceText;

  @NonNull
  public final TextView roomUpsellingPriceText;

  @NonNull
  public final TextView roomUpsellingPostPriceText;

  @NonNull
  public final ImageView roomUpsellingRoomItemImage;

  @NonNull
  public final LinearLayout roomUpsellingRoomLayout;

  /**
   * Assigns the views unchanged. Nothing here checks that they come from the same tree; bind
   * ensures that by finding them all under one root.
   */
  public RoomUpsellingRoomItemBinding(@NonNull LinearLayout rootView, @NonNull TextView roomUpsellingRoomHeaderText, @NonNull TextView roomUpsellingRoomDescriptionText, @NonNull AgImageTextView roomUpsellingRoomNumber, @NonNull View roomUpsellingRoomAdultsChildren, @NonNull AgImageTextView roomUpsellingRoomFloor, @NonNull LinearLayout roomUpsellingRoomPriceLayout, @NonNull TextView roomUpsellingPrePriceText, @NonNull TextView roomUpsellingPriceText, @NonNull TextView roomUpsellingPostPriceText, @NonNull ImageView roomUpsellingRoomItemImage, @NonNull LinearLayout roomUpsellingRoomLayout) {
    this.rootView = rootView;
    this.roomUpsellingRoomHeaderText = roomUpsellingRoomHeaderText;
    this.roomUpsellingRoomDescriptionText = roomUpsellingRoomDescriptionText;
    this.roomUpsellingRoomNumber = roomUpsellingRoomNumber;
    this.roomUpsellingRoomAdultsChildren = roomUpsellingRoomAdultsChildren;
    this.roomUpsellingRoomFloor = roomUpsellingRoomFloor;
    this.roomUpsellingRoomPriceLayout = roomUpsellingRoomPriceLayout;
    this.roomUpsellingPrePriceText = roomUpsellingPrePriceText;
    this.roomUpsellingPriceText = roomUpsellingPriceText;
    this.roomUpsellingPostPriceText = roomUpsellingPostPriceText;
    this.roomUpsellingRoomItemImage = roomUpsellingRoomItemImage;
    this.roomUpsellingRoomLayout = roomUpsellingRoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUpsellingRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUpsellingRoomItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so that the inflated
    // item, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.room_upselling_room_item, parent, false);
    // attachToParent with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUpsellingRoomItemBinding bind(@NonNull View rootView) {
    // The shared id variable makes each exception message name the ID that was just searched for.
    int id;
    id = R.id.room_upselling_room_header_text;
    TextView roomUpsellingRoomHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_description_text;
    TextView roomUpsellingRoomDescriptionText = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_number;
    AgImageTextView roomUpsellingRoomNumber = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_adults_children;
    // Declared as View, so the lookup accepts whatever class the layout puts under this ID, and
    // only the null check applies.
    View roomUpsellingRoomAdultsChildren = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomAdultsChildren == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_floor;
    AgImageTextView roomUpsellingRoomFloor = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomFloor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_price_layout;
    LinearLayout roomUpsellingRoomPriceLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomPriceLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_pre_price_text;
    TextView roomUpsellingPrePriceText = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingPrePriceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_price_text;
    TextView roomUpsellingPriceText = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingPriceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_post_price_text;
    TextView roomUpsellingPostPriceText = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingPostPriceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_item_image;
    ImageView roomUpsellingRoomItemImage = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomItemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_upselling_room_layout;
    LinearLayout roomUpsellingRoomLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomUpsellingRoomLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Views are passed in field declaration order. The LinearLayout cast requires the item's root
    // to be that class and throws ClassCastException otherwise.
    return new RoomUpsellingRoomItemBinding((LinearLayout) rootView, roomUpsellingRoomHeaderText, roomUpsellingRoomDescriptionText, roomUpsellingRoomNumber, roomUpsellingRoomAdultsChildren, roomUpsellingRoomFloor, roomUpsellingRoomPriceLayout, roomUpsellingPrePriceText, roomUpsellingPriceText, roomUpsellingPostPriceText, roomUpsellingRoomItemImage, roomUpsellingRoomLayout);
  }
}
