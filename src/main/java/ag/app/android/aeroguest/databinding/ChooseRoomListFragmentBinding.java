/*
 * Gives typed access to the choose_room_list_fragment layout. inflate builds the tree and calls
 * bind, which finds five required children by id, fails on the first one that is missing, and
 * wraps them with the root LinearLayout that getRoot returns.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import androidx.recyclerview.widget.RecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_list_fragment.xml.
 */
public final class ChooseRoomListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final LinearLayout filterIndicatorLayout;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final LinearLayout topLevelLayout;

  @NonNull
  public final View topSpace;

  public ChooseRoomListFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView roomList, @NonNull LinearLayout filterIndicatorLayout, @NonNull NavBar appBar, @NonNull LinearLayout topLevelLayout, @NonNull View topSpace) {
    this.rootView = rootView;
    this.roomList = roomList;
    this.filterIndicatorLayout = filterIndicatorLayout;
    this.appBar = appBar;
    this.topLevelLayout = topLevelLayout;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params derived from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not the parent; attaching it
    // by hand below lets bind receive that root in both cases.
    View root = inflater.inflate(R.layout.choose_room_list_fragment, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomListFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.room_list;
    // The lookup is generic, so the declared type decides the cast. A view of another class under
    // this id fails with ClassCastException instead of coming back as null.
    RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
    if (roomList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_indicator_layout;
    LinearLayout filterIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (filterIndicatorLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.app_bar;
    NavBar appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_level_layout;
    LinearLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLevelLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_space;
    View topSpace = ViewBindings.findChildViewById(rootView, id);
    if (topSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast without an id check; a layout whose root is not a LinearLayout throws
    // ClassCastException here.
    return new ChooseRoomListFragmentBinding((LinearLayout) rootView, roomList, filterIndicatorLayout, appBar, topLevelLayout, topSpace);
  }
}
