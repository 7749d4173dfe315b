/*
 * Holds a selection list row: its ConstraintLayout root, the TextView showing the name and a
 * divider View. inflate builds the row from its layout and hands it to bind. bind looks up both
 * children in turn and fails on the first one that is absent. The binding then holds only final
 * references.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/selection_list_item.xml.
 */
public final class SelectionListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selectionName;

  @NonNull
  public final View divider;

  public SelectionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView selectionName, @NonNull View divider) {
    this.rootView = rootView;
    this.selectionName = selectionName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.selection_name;
    TextView selectionName = ViewBindings.findChildViewById(rootView, id);
    if (selectionName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // id is reused so that the error message below names the view whose lookup just failed.
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new SelectionListItemBinding((ConstraintLayout) rootView, selectionName, divider);
  }
}
