/*
 * Gives typed access to the choose_room_map layout. inflate creates the views and hands the root
 * to bind. bind resolves six required children by id in a fixed order, throws on the first one
 * that is absent, and builds the binding around the LinearLayout root. The embedded
 * ChooseRoomItem, the custom list, the toggle and the buttons are then reached as final fields.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGToggleButton;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.ChooseRoomItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_map.xml.
 */
public final class ChooseRoomMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChooseRoomItem mapInfoWindowCard;

  /**
   * Declared as plain View, as is supportButton, so any widget-specific call needs a cast by the
   * caller.
   */
  @NonNull
  public final View disclaimerCard;

  @NonNull
  public final AgSideScrollerRecyclerView floorList;

  @NonNull
  public final AGToggleButton sortFilterToggle;

  @NonNull
  public final AgButton listViewButton;

  @NonNull
  public final View supportButton;

  public ChooseRoomMapBinding(@NonNull LinearLayout rootView, @NonNull ChooseRoomItem mapInfoWindowCard, @NonNull View disclaimerCard, @NonNull AgSideScrollerRecyclerView floorList, @NonNull AGToggleButton sortFilterToggle, @NonNull AgButton listViewButton, @NonNull View supportButton) {
    this.rootView = rootView;
    this.mapInfoWindowCard = mapInfoWindowCard;
    this.disclaimerCard = disclaimerCard;
    this.floorList = floorList;
    this.sortFilterToggle = sortFilterToggle;
    this.listViewButton = listViewButton;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching happens below, so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.choose_room_map, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomMapBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.map_info_window_card;
    // Each lookup either yields a non-null view or throws, which is what backs the NonNull mark on
    // every field.
    ChooseRoomItem mapInfoWindowCard = ViewBindings.findChildViewById(rootView, id);
    if (mapInfoWindowCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.disclaimer_card;
    View disclaimerCard = ViewBindings.findChildViewById(rootView, id);
    if (disclaimerCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.floor_list;
    AgSideScrollerRecyclerView floorList = ViewBindings.findChildViewById(rootView, id);
    if (floorList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sort_filter_toggle;
    AGToggleButton sortFilterToggle = ViewBindings.findChildViewById(rootView, id);
    if (sortFilterToggle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.list_view_button;
    AgButton listViewButton = ViewBindings.findChildViewById(rootView, id);
    if (listViewButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_button;
    View supportButton = ViewBindings.findChildViewById(rootView, id);
    if (supportButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast runs after all id checks, so a missing child is reported before a wrong root
    // type would be.
    return new ChooseRoomMapBinding((LinearLayout) rootView, mapInfoWindowCard, disclaimerCard, floorList, sortFilterToggle, listViewButton, supportButton);
  }
}
