/*
 * Wraps an inflated property_facilities_component layout, whose root must be a LinearLayout, and
 * exposes its single side-scrolling list child as a field. A caller can use inflate, which builds
 * the view tree and hands it to bind. Or it can pass an existing view straight to bind. Either
 * way, bind looks the child up and throws at once if it is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/property_facilities_component.xml.
 */
public final class PropertyFacilitiesComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView gridLayout;

  public PropertyFacilitiesComponentBinding(@NonNull LinearLayout rootView, @NonNull AgSideScrollerRecyclerView gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyFacilitiesComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyFacilitiesComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters from it, and attaching
    // is done by hand below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.property_facilities_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyFacilitiesComponentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.grid_layout;
    AgSideScrollerRecyclerView gridLayout = ViewBindings.findChildViewById(rootView, id);
    if (gridLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PropertyFacilitiesComponentBinding((LinearLayout) rootView, gridLayout);
  }
}
