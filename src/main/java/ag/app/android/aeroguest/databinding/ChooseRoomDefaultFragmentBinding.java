/*
 * Binds the default room-choosing screen: a floor list, a ConstraintLayout of list options and a
 * toggle button, all under a ConstraintLayout root. Either inflate overload ends in bind. bind
 * finds the three children by id in that order and builds the binding. A missing child aborts bind
 * with a NullPointerException naming its resource.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_default_fragment.xml.
 */
public final class ChooseRoomDefaultFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView floorList;

  /**
   * Same class as the root but a different view; it comes from a lookup below the root, so it
   * never equals rootView.
   */
  @NonNull
  public final ConstraintLayout listOptionsLayout;

  @NonNull
  public final AGToggleButton sortFilterButton;

  public ChooseRoomDefaultFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AgSideScrollerRecyclerView floorList, @NonNull ConstraintLayout listOptionsLayout, @NonNull AGToggleButton sortFilterButton) {
    this.rootView = rootView;
    this.floorList = floorList;
    this.listOptionsLayout = listOptionsLayout;
    this.sortFilterButton = sortFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_default_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomDefaultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // floor_list is checked first, so it is the one reported when the layout lacks it along with
    // any later view.
    id = R.id.floor_list;
    AgSideScrollerRecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
    if (floorList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.list_options_layout;
    ConstraintLayout listOptionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (listOptionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sort_filter_button;
    AGToggleButton sortFilterButton = ViewBindings.findChildViewById(rootView, id);
    if (sortFilterButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // If the given root is some other ViewGroup, such as a LinearLayout, this cast throws
    // ClassCastException, but only after all three lookups have already succeeded.
    return new ChooseRoomDefaultFragmentBinding((ConstraintLayout) rootView, floorList, listOptionsLayout, sortFilterButton);
  }
}
