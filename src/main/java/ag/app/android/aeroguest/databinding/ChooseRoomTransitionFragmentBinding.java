/*
 * Connects the views of one inflated screen layout to typed fields, so callers reach the title,
 * navigation bar, sort button, bottom sheet, floor list and three linear layouts without doing
 * their own lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * eight child views by ID in a fixed order and fails on the first one that is absent. The
 * resulting object holds nothing beyond these final references, so it stays valid only for the
 * view tree it was bound to.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.FullScreenNavbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_transition_fragment.xml.
 */
public final class ChooseRoomTransitionFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to this
   * type, so the layout's root must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final AGToggleButton sortFilterButton;

  /**
   * Held only as a plain View, so callers that need a specific layout type must cast it
   * themselves.
   */
  @NonNull
  public final View bottomSheet;

  @NonNull
  public final LinearLayout listOptionsLayout;

  @NonNull
  public final LinearLayout fullFrameLayout;

  @NonNull
  public final AgSideScrollerRecyclerView floorList;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Stores the references as given, without checks; bind is the path that makes sure each one is
   * non-null.
   */
  public ChooseRoomTransitionFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText, @NonNull FullScreenNavbar navBar, @NonNull AGToggleButton sortFilterButton, @NonNull View bottomSheet, @NonNull LinearLayout listOptionsLayout, @NonNull LinearLayout fullFrameLayout, @NonNull AgSideScrollerRecyclerView floorList, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.navBar = navBar;
    this.sortFilterButton = sortFilterButton;
    this.bottomSheet = bottomSheet;
    this.listOptionsLayout = listOptionsLayout;
    this.fullFrameLayout = fullFrameLayout;
    this.floorList = floorList;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomTransitionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ChooseRoomTransitionFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build layout parameters while leaving the
    // attachment to the explicit addView below, so the returned root is the layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.choose_room_transition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomTransitionFragmentBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup so that each failure message names the resource
    // ID being searched for.
    int id;
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      // A missing view stops binding at once with a NullPointerException whose message carries the
      // resource name; for example, a layout without title_text fails here before nav_bar is
      // looked up.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sort_filter_button;
    AGToggleButton sortFilterButton = ViewBindings.findChildViewById(rootView, id);
    if (sortFilterButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bottom_sheet;
    View bottomSheet = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.list_options_layout;
    LinearLayout listOptionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (listOptionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.full_frame_layout;
    LinearLayout fullFrameLayout = ViewBindings.findChildViewById(rootView, id);
    if (fullFrameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.floor_list;
    AgSideScrollerRecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
    if (floorList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_layout;
    LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only after all eight lookups succeed; the cast throws ClassCastException if rootView
    // is not a CoordinatorLayout.
    return new ChooseRoomTransitionFragmentBinding((CoordinatorLayout) rootView, titleText, navBar, sortFilterButton, bottomSheet, listOptionsLayout, fullFrameLayout, floorList, topLayout);
  }
}
