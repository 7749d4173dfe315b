package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_filter_preview.xml.
 */
public final class RoomFilterPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout adultChildrenView;

  @NonNull
  public final ConstraintLayout guestView;

  @NonNull
  public final TextView adultsCount;

  @NonNull
  public final TextView adultsText;

  @NonNull
  public final TextView childrenCount;

  @NonNull
  public final TextView childrenText;

  @NonNull
  public final TextView guestsCount;

  @NonNull
  public final TextView guestsText;

  @NonNull
  public final TextView roomsCount;

  @NonNull
  public final TextView roomsText;

  @NonNull
  public final TextView roomFilterRoomsCount;

  @NonNull
  public final TextView roomFilterGuestsCount;

  @NonNull
  public final TextView roomFilterGuestsText;

  @NonNull
  public final TextView roomFilterRoomsText;

  @NonNull
  public final TextView roomFilterChildrenText;

  @NonNull
  public final TextView roomFilterAdultsText;

  @NonNull
  public final TextView roomFilterChildrenCount;

  @NonNull
  public final TextView roomFilterAdultsCount;

  public RoomFilterPreviewBinding(@NonNull ConstraintLayout adultChildrenView, @NonNull ConstraintLayout guestView, @NonNull TextView adultsCount, @NonNull TextView adultsText, @NonNull TextView childrenCount, @NonNull TextView childrenText, @NonNull TextView guestsCount, @NonNull TextView guestsText, @NonNull TextView roomsCount, @NonNull TextView roomsText) {
    this.rootView = (LinearLayout) adultChildrenView.getParent();
    this.adultChildrenView = adultChildrenView;
    this.guestView = guestView;
    this.adultsCount = adultsCount;
    this.adultsText = adultsText;
    this.childrenCount = childrenCount;
    this.childrenText = childrenText;
    this.guestsCount = guestsCount;
    this.guestsText = guestsText;
    this.roomsCount = roomsCount;
    this.roomsText = roomsText;
    this.roomFilterRoomsCount = null;
    this.roomFilterGuestsCount = null;
    this.roomFilterGuestsText = null;
    this.roomFilterRoomsText = null;
    this.roomFilterChildrenText = null;
    this.roomFilterAdultsText = null;
    this.roomFilterChildrenCount = null;
    this.roomFilterAdultsCount = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFilterPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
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
    TextView adultsCount = ViewBindings.findChildViewById(rootView, id);
    if (adultsCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_adults_text;
    TextView adultsText = ViewBindings.findChildViewById(rootView, id);
    if (adultsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_children_count;
    TextView childrenCount = ViewBindings.findChildViewById(rootView, id);
    if (childrenCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_children_text;
    TextView childrenText = ViewBindings.findChildViewById(rootView, id);
    if (childrenText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_guests_count;
    TextView guestsCount = ViewBindings.findChildViewById(rootView, id);
    if (guestsCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_guests_text;
    TextView guestsText = ViewBindings.findChildViewById(rootView, id);
    if (guestsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_rooms_count;
    TextView roomsCount = ViewBindings.findChildViewById(rootView, id);
    if (roomsCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_filter_rooms_text;
    TextView roomsText = ViewBindings.findChildViewById(rootView, id);
    if (roomsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new RoomFilterPreviewBinding(adultChildrenView, guestView, adultsCount, adultsText, childrenCount, childrenText, guestsCount, guestsText, roomsCount, roomsText);
  }
}
