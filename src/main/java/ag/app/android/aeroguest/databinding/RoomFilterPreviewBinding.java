/*
 * Binds the room filter preview: two ConstraintLayout groups and eight text views that pair a
 * count with a label for adults, children, guests and rooms. inflate builds the layout and calls
 * bind, which finds all ten views below the root and throws on the first one missing. The root is
 * not kept from bind's argument. The constructor takes it from the parent of adultChildrenView. So
 * getRoot reflects where that group sits in the tree, not which view the caller bound.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_filter_preview.xml.
 */
public final class RoomFilterPreviewBinding implements ViewBinding {
  /**
   * Parent of adultChildrenView. It matches the inflated root only while that group is a direct
   * child of it, and moving the group into another container changes what getRoot returns.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout adultChildrenView;

  @NonNull
  public final ConstraintLayout guestView;

  @NonNull
  public final TextView roomFilterAdultsCount;

  @NonNull
  public final TextView roomFilterAdultsText;

  @NonNull
  public final TextView roomFilterChildrenCount;

  @NonNull
  public final TextView roomFilterChildrenText;

  @NonNull
  public final TextView roomFilterGuestsCount;

  @NonNull
  public final TextView roomFilterGuestsText;

  @NonNull
  public final TextView roomFilterRoomsCount;

  @NonNull
  public final TextView roomFilterRoomsText;

  /**
   * Receives no root argument; the ten views come in the same order bind finds them. Changing a
   * field means changing this signature and the call in bind too.
   */
  public RoomFilterPreviewBinding(@NonNull ConstraintLayout adultChildrenView, @NonNull ConstraintLayout guestView, @NonNull TextView roomFilterAdultsCount, @NonNull TextView roomFilterAdultsText, @NonNull TextView roomFilterChildrenCount, @NonNull TextView roomFilterChildrenText, @NonNull TextView roomFilterGuestsCount, @NonNull TextView roomFilterGuestsText, @NonNull TextView roomFilterRoomsCount, @NonNull TextView roomFilterRoomsText) {
    // getParent is cast to ViewGroup, so the group must already have a parent that is a ViewGroup.
    // If it has no parent, rootView is left null.
    this.rootView = (ViewGroup) adultChildrenView.getParent();
    this.adultChildrenView = adultChildrenView;
    this.guestView = guestView;
    this.roomFilterAdultsCount = roomFilterAdultsCount;
    this.roomFilterAdultsText = roomFilterAdultsText;
    this.roomFilterChildrenCount = roomFilterChildrenCount;
    this.roomFilterChildrenText = roomFilterChildrenText;
    this.roomFilterGuestsCount = roomFilterGuestsCount;
    this.roomFilterGuestsText = roomFilterGuestsText;
    this.roomFilterRoomsCount = roomFilterRoomsCount;
    this.roomFilterRoomsText = roomFilterRoomsText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFilterPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation, so bind gets the inflated root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.room_filter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFilterPreviewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.adult_children_view;
    // Lookups run in field order and stop at the first missing ID. With both guest_view and
    // room_filter_rooms_text absent, the message names guest_view.
    ConstraintLayout adultChildrenView = ViewBindings.findChildViewById(rootView, id);
    if (adultChildrenView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.guest_view;
    ConstraintLayout guestView = ViewBindings.findChildViewById(rootView, id);
    if (guestView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_adults_count;
    TextView roomFilterAdultsCount = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterAdultsCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_adults_text;
    TextView roomFilterAdultsText = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterAdultsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_children_count;
    TextView roomFilterChildrenCount = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterChildrenCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_children_text;
    TextView roomFilterChildrenText = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterChildrenText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_guests_count;
    TextView roomFilterGuestsCount = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterGuestsCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_guests_text;
    TextView roomFilterGuestsText = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterGuestsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_rooms_count;
    TextView roomFilterRoomsCount = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterRoomsCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_rooms_text;
    TextView roomFilterRoomsText = ViewBindings.findChildViewById(rootView, id);
    if (roomFilterRoomsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Both the view handed to bind and the inflated root are dropped here; only the found children
    // reach the constructor.
    return new RoomFilterPreviewBinding(adultChildrenView, guestView, roomFilterAdultsCount, roomFilterAdultsText, roomFilterChildrenCount, roomFilterChildrenText, roomFilterGuestsCount, roomFilterGuestsText, roomFilterRoomsCount, roomFilterRoomsText);
  }
}
