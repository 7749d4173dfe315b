/*
 * Wraps the property_facilities_fragment layout and holds typed references to five of its
 * descendants: a header text, a generic amenities view, a nav bar, a facilities component and a
 * side-scrolling list. inflate builds the tree without attaching it, optionally adds it to the
 * given parent, then delegates to bind. bind resolves each id in a fixed order and stops at the
 * first one missing. The binding holds no state beyond these final references, so a new instance
 * is needed whenever the view tree is reinflated.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.FacilityComponent.PropertyFacilitiesComponent;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/property_facilities_fragment.xml.
 */
public final class PropertyFacilitiesFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView facilitiesHeader;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the base View API.
   */
  @NonNull
  public final View mainAmenities;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final PropertyFacilitiesComponent facilitiesComponent;

  @NonNull
  public final AgSideScrollerRecyclerView facilitiesRecyclerView;

  public PropertyFacilitiesFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView facilitiesHeader, @NonNull View mainAmenities, @NonNull NavBar navBar, @NonNull PropertyFacilitiesComponent facilitiesComponent, @NonNull AgSideScrollerRecyclerView facilitiesRecyclerView) {
    this.rootView = rootView;
    this.facilitiesHeader = facilitiesHeader;
    this.mainAmenities = mainAmenities;
    this.navBar = navBar;
    this.facilitiesComponent = facilitiesComponent;
    this.facilitiesRecyclerView = facilitiesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyFacilitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyFacilitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps a single path into bind. When
    // attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.property_facilities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyFacilitiesFragmentBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup, so each failure message names exactly the id
    // being resolved. For example, a missing nav_bar yields a message ending in ":id/nav_bar",
    // built from the resource name.
    int id;
    id = R.id.facilities_header;
    TextView facilitiesHeader = ViewBindings.findChildViewById(rootView, id);
    if (facilitiesHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.main_amenities;
    View mainAmenities = ViewBindings.findChildViewById(rootView, id);
    if (mainAmenities == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.facilities_component;
    PropertyFacilitiesComponent facilitiesComponent = ViewBindings.findChildViewById(rootView, id);
    if (facilitiesComponent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.facilities_recycler_view;
    AgSideScrollerRecyclerView facilitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (facilitiesRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the inflated root is a LinearLayout. Any other root type throws
    // ClassCastException here, after all five lookups have already succeeded.
    return new PropertyFacilitiesFragmentBinding((LinearLayout) rootView, facilitiesHeader, mainAmenities, navBar, facilitiesComponent, facilitiesRecyclerView);
  }
}
