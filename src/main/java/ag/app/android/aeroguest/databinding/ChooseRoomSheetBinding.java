/*
 * Gives typed access to the choose_room_sheet layout. inflate builds the view tree and delegates
 * to bind. bind finds nine required children by id, among them a navigation bar, steppers, an
 * expand view, a nested scroll view and a custom list. It throws on the first one that is missing
 * and wraps the views with the LinearLayout root. Every field is final and non-null once
 * construction succeeds.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.ChooseRoomExpandView;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.AgDoubleStepper;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_sheet.xml.
 */
public final class ChooseRoomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  /**
   * Held as plain View, like crsShadow; click handling works through View, but anything more
   * specific needs a cast.
   */
  @NonNull
  public final View crsDoneButton;

  /**
   * This and crsRoomSingleStep share one class and differ only by id, so swapping the ids in the
   * layout would swap these fields without any error.
   */
  @NonNull
  public final AgSingleStepper crsAdultsSingleStep;

  @NonNull
  public final AgDoubleStepper crsChildrenDoubleStep;

  @NonNull
  public final ChooseRoomExpandView crsExpandButton;

  @NonNull
  public final NestedScrollView crsScrollView;

  @NonNull
  public final AgSingleStepper crsRoomSingleStep;

  @NonNull
  public final View crsShadow;

  @NonNull
  public final AgSideScrollerRecyclerView crsRoomFilterList;

  public ChooseRoomSheetBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull View crsDoneButton, @NonNull AgSingleStepper crsAdultsSingleStep, @NonNull AgDoubleStepper crsChildrenDoubleStep, @NonNull ChooseRoomExpandView crsExpandButton, @NonNull NestedScrollView crsScrollView, @NonNull AgSingleStepper crsRoomSingleStep, @NonNull View crsShadow, @NonNull AgSideScrollerRecyclerView crsRoomFilterList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.crsDoneButton = crsDoneButton;
    this.crsAdultsSingleStep = crsAdultsSingleStep;
    this.crsChildrenDoubleStep = crsChildrenDoubleStep;
    this.crsExpandButton = crsExpandButton;
    this.crsScrollView = crsScrollView;
    this.crsRoomSingleStep = crsRoomSingleStep;
    this.crsShadow = crsShadow;
    this.crsRoomFilterList = crsRoomFilterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet's own root, which bind needs; the
    // optional attach happens next.
    View root = inflater.inflate(R.layout.choose_room_sheet, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomSheetBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nav_bar;
    // nav_bar must resolve to a NavBar here, while the room details binding reads the same id as
    // FullScreenNavbar. The layout decides the class, and a mismatch throws ClassCastException at
    // this assignment.
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_done_button;
    View crsDoneButton = ViewBindings.findChildViewById(rootView, id);
    if (crsDoneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_adults_single_step;
    AgSingleStepper crsAdultsSingleStep = ViewBindings.findChildViewById(rootView, id);
    if (crsAdultsSingleStep == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_children_double_step;
    AgDoubleStepper crsChildrenDoubleStep = ViewBindings.findChildViewById(rootView, id);
    if (crsChildrenDoubleStep == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_expand_button;
    ChooseRoomExpandView crsExpandButton = ViewBindings.findChildViewById(rootView, id);
    if (crsExpandButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_scroll_view;
    // Typed as the androidx NestedScrollView, so the layout must use that class under
    // crs_scroll_view or the assignment throws.
    NestedScrollView crsScrollView = ViewBindings.findChildViewById(rootView, id);
    if (crsScrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_room_single_step;
    AgSingleStepper crsRoomSingleStep = ViewBindings.findChildViewById(rootView, id);
    if (crsRoomSingleStep == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_shadow;
    View crsShadow = ViewBindings.findChildViewById(rootView, id);
    if (crsShadow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.crs_room_filter_list;
    AgSideScrollerRecyclerView crsRoomFilterList = ViewBindings.findChildViewById(rootView, id);
    // The list is looked up last; its absence is reported only when every earlier view was found.
    if (crsRoomFilterList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Cast after all lookups; a root that is not a LinearLayout throws ClassCastException only
    // once every child has been found.
    return new ChooseRoomSheetBinding((LinearLayout) rootView, navBar, crsDoneButton, crsAdultsSingleStep, crsChildrenDoubleStep, crsExpandButton, crsScrollView, crsRoomSingleStep, crsShadow, crsRoomFilterList);
  }
}
