/*
 * Wraps a small inflated layout that shows a floor number and a room amount, with inflate building
 * the tree and bind finding both TextViews beneath the LinearLayout root. If either id is missing,
 * bind throws a NullPointerException naming it, and if the root is not a LinearLayout the final
 * cast fails.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/filter_floor_text.xml.
 */
public final class FilterFloorTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both text fields are TextView, so the constructor's order, floorNumber then roomAmount,
   * decides which field holds which view.
   */
  @NonNull
  public final TextView floorNumber;

  @NonNull
  public final TextView roomAmount;

  public FilterFloorTextBinding(@NonNull LinearLayout rootView, @NonNull TextView floorNumber, @NonNull TextView roomAmount) {
    this.rootView = rootView;
    this.floorNumber = floorNumber;
    this.roomAmount = roomAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFloorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFloorTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_floor_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFloorTextBinding bind(@NonNull View rootView) {
    int id;
    // floor_number is checked first; if it is missing, room_amount is never searched.
    id = R.id.floor_number;
    TextView floorNumber = ViewBindings.findChildViewById(rootView, id);
    if (floorNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_amount;
    TextView roomAmount = ViewBindings.findChildViewById(rootView, id);
    if (roomAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Both lookups have passed before the cast of the root to LinearLayout runs.
    return new FilterFloorTextBinding((LinearLayout) rootView, floorNumber, roomAmount);
  }
}
