/*
 * Inflates a floor heading and binds its floor number and room count texts. The inflated root
 * fills both rootView and floorLayout, so the two fields are the same RelativeLayout. Lookups run
 * number, count, text_layout, and the first one not found ends inflate with an exception naming
 * its id.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FloorTextBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floorLayout;

  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final TextView roomAmount;

  public FloorTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout floorLayout,
      @NonNull TextView floorNumber, @NonNull TextView roomAmount) {
    this.rootView = rootView;
    this.floorLayout = floorLayout;
    this.floorNumber = floorNumber;
    this.roomAmount = roomAmount;
  }

  @NonNull
  public static FloorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.floor_text, parent, false);
    // Attaching happens before the lookups, so if one of them then throws, the view stays in
    // parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any id is checked.
    RelativeLayout floorLayout = (RelativeLayout) rootView;

    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.floor_number;
      TextView floorNumber = ViewBindings.findChildViewById(rootView, id);
      if (floorNumber == null) {
        break missingId;
      }

      id = R.id.room_amount;
      TextView roomAmount = ViewBindings.findChildViewById(rootView, id);
      if (roomAmount == null) {
        break missingId;
      }

      // text_layout must exist for inflate to succeed, though no field holds it.
      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Passing floorLayout twice makes rootView and floorLayout one object, so changes through
      // either field act on the same view.
      return new FloorTextBinding(floorLayout, floorLayout, floorNumber, roomAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
