/*
 * Binds the room filter sheet, all under a LinearLayout root. Its parts are a top clear area, an
 * apply button, a clear control, a nested scroll view and a navigation bar. There are also a
 * rooms-available text, a filter-by view and two lists for floors and features. bind looks up
 * these nine descendants by id in that order and throws for the first missing one, then passes
 * them with the root to the constructor. Three of them are held only as View, so callers must cast
 * them to use anything beyond View methods.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_filter_sheet.xml.
 */
public final class ChooseRoomFilterSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clearTopLayout;

  @NonNull
  public final AgButton chooseRoomApplyButton;

  /**
   * Held as plain View: bind only checks that some view has this id, so any view class passes, and
   * callers get only View methods such as click listeners and visibility.
   */
  @NonNull
  public final View chooseRoomClearButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Also plain View, like chooseRoomFilterBy below, so its actual class in the layout is not
   * checked.
   */
  @NonNull
  public final View navBar;

  @NonNull
  public final TextView chooseRoomFilterRoomsAvailable;

  @NonNull
  public final View chooseRoomFilterBy;

  /**
   * chooseRoomFloorView and chooseRoomFeaturesRecycleview share a type. Their order in the
   * constructor call must match exactly, or the two lists would be swapped without any error.
   */
  @NonNull
  public final AgSideScrollerRecyclerView chooseRoomFloorView;

  @NonNull
  public final AgSideScrollerRecyclerView chooseRoomFeaturesRecycleview;

  public ChooseRoomFilterSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clearTopLayout, @NonNull AgButton chooseRoomApplyButton, @NonNull View chooseRoomClearButton, @NonNull NestedScrollView scrollView, @NonNull View navBar, @NonNull TextView chooseRoomFilterRoomsAvailable, @NonNull View chooseRoomFilterBy, @NonNull AgSideScrollerRecyclerView chooseRoomFloorView, @NonNull AgSideScrollerRecyclerView chooseRoomFeaturesRecycleview) {
    this.rootView = rootView;
    this.clearTopLayout = clearTopLayout;
    this.chooseRoomApplyButton = chooseRoomApplyButton;
    this.chooseRoomClearButton = chooseRoomClearButton;
    this.scrollView = scrollView;
    this.navBar = navBar;
    this.chooseRoomFilterRoomsAvailable = chooseRoomFilterRoomsAvailable;
    this.chooseRoomFilterBy = chooseRoomFilterBy;
    this.chooseRoomFloorView = chooseRoomFloorView;
    this.chooseRoomFeaturesRecycleview = chooseRoomFeaturesRecycleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomFilterSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomFilterSheetBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.clear_top_layout;
    LinearLayout clearTopLayout = ViewBindings.findChildViewById(rootView, id);
    if (clearTopLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_apply_button;
    AgButton chooseRoomApplyButton = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomApplyButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The target type is View, so this lookup can never fail with ClassCastException; only a
    // missing id stops it.
    id = R.id.choose_room_clear_button;
    View chooseRoomClearButton = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomClearButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The scroll view and the two lists are separate lookups from the root, so bind does not
    // require the lists to sit inside scrollView.
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    View navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_filter_rooms_available;
    TextView chooseRoomFilterRoomsAvailable = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFilterRoomsAvailable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_filter_by;
    View chooseRoomFilterBy = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFilterBy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_floor_view;
    AgSideScrollerRecyclerView chooseRoomFloorView = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFloorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This is the last lookup, so a missing features list is reported only when the eight views
    // before it were all found.
    id = R.id.choose_room_features_recycleview;
    AgSideScrollerRecyclerView chooseRoomFeaturesRecycleview = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFeaturesRecycleview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView must be a LinearLayout for this cast, and the nine found views follow in
    // constructor order.
    return new ChooseRoomFilterSheetBinding((LinearLayout) rootView, clearTopLayout, chooseRoomApplyButton, chooseRoomClearButton, scrollView, navBar, chooseRoomFilterRoomsAvailable, chooseRoomFilterBy, chooseRoomFloorView, chooseRoomFeaturesRecycleview);
  }
}
