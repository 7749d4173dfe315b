/*
 * Binds one state list row, exposing its code and name text views under a ConstraintLayout root.
 * inflate creates the row and bind resolves both required children, throwing if either is missing,
 * so every binding built through bind holds non-null code and name views.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/state_fragment_list_item.xml.
 */
public final class StateFragmentListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView stateCode;

  @NonNull
  public final TextView stateName;

  @Nullable
  public final TextView headerText;

  public StateFragmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stateCode, @NonNull TextView stateName) {
    this.rootView = rootView;
    this.stateCode = stateCode;
    this.stateName = stateName;
    this.headerText = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateFragmentListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row layout params suited to that
    // parent, which matters when the row is added to a container later. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.state_fragment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.state_code;
    TextView stateCode = ViewBindings.findChildViewById(rootView, id);
    if (stateCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_name;
    TextView stateName = ViewBindings.findChildViewById(rootView, id);
    if (stateName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new StateFragmentListItemBinding((ConstraintLayout) rootView, stateCode, stateName);
  }
}
