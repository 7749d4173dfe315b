/*
 * Binds one filter row: a name text and a list of type AgSideScrollerRecyclerView under a
 * LinearLayout root. inflate creates the tree and calls bind. bind finds the list and then the
 * name by id, and builds the binding or throws for the first missing view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_filter_item.xml.
 */
public final class ChooseRoomFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nothing in this class configures the list; it only exposes the view found under filter_list.
   */
  @NonNull
  public final AgSideScrollerRecyclerView filterList;

  @NonNull
  public final TextView filterName;

  public ChooseRoomFilterItemBinding(@NonNull LinearLayout rootView, @NonNull AgSideScrollerRecyclerView filterList, @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomFilterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it, while the false flag
    // leaves the actual attaching to the check below.
    View root = inflater.inflate(R.layout.choose_room_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomFilterItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.filter_list;
    AgSideScrollerRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
    if (filterList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_name;
    TextView filterName = ViewBindings.findChildViewById(rootView, id);
    if (filterName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Casts the root to LinearLayout; a root of any other type fails here with ClassCastException.
    return new ChooseRoomFilterItemBinding((LinearLayout) rootView, filterList, filterName);
  }
}
