/*
 * Wraps an inflated selection sheet so callers reach its navigation bar and item list as typed
 * fields. Both inflate overloads end in bind, which resolves each child by id and hands the
 * results to the constructor. bind can also be called directly on a view that was inflated
 * elsewhere.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_selection_sheet_layout.xml.
 */
public final class AgSelectionSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final RecyclerView selectionItemList;

  public AgSelectionSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull RecyclerView selectionItemList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.selectionItemList = selectionItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSelectionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgSelectionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a non-null parent only lends its layout parameters.
    // Because attaching is a separate addView call, attachToParent true needs a non-null parent or
    // the call throws.
    View root = inflater.inflate(R.layout.ag_selection_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgSelectionSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // navBar is checked before the list, so a layout lacking both reports nav_bar in the
    // exception.
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.selection_item_list;
    RecyclerView selectionItemList = ViewBindings.findChildViewById(rootView, id);
    if (selectionItemList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs after both lookups, so a root that is not a LinearLayout fails with
    // ClassCastException only once both children have been found.
    return new AgSelectionSheetLayoutBinding((LinearLayout) rootView, navBar, selectionItemList);
  }
}
