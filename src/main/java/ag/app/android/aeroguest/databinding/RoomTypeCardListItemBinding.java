/*
 * Wraps the room_type_card_list_item layout, whose LinearLayout root holds one required
 * RoomTypeCard. inflate builds the tree and bind resolves the card, throwing NullPointerException
 * if the card is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.RoomTypeCard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_type_card_list_item.xml.
 */
public final class RoomTypeCardListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoomTypeCard roomTypeCard;

  public RoomTypeCardListItemBinding(@NonNull LinearLayout rootView, @NonNull RoomTypeCard roomTypeCard) {
    this.rootView = rootView;
    this.roomTypeCard = roomTypeCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTypeCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTypeCardListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the explicit addView below, so
    // the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.room_type_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTypeCardListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.room_type_card;
    RoomTypeCard roomTypeCard = ViewBindings.findChildViewById(rootView, id);
    if (roomTypeCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The card lookup succeeds first, so a root that is not a LinearLayout shows up as a
    // ClassCastException at this cast.
    return new RoomTypeCardListItemBinding((LinearLayout) rootView, roomTypeCard);
  }
}
