/*
 * Holds typed references to the ten views of a destination search screen: a loader, a search bar
 * with a clear control, a result list, a no-results text and a section for searching by location.
 * inflate creates the tree and always hands it to bind, which looks up each id in field order and
 * throws a NullPointerException naming the first one it cannot find. Only after every lookup
 * passes does bind cast the root to LinearLayout and call the constructor, so a returned instance
 * has all ten references set. getRoot returns that same root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/find_destination_fragment.xml.
 */
public final class FindDestinationFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View; callers can toggle its visibility but need a cast for anything more
   * specific.
   */
  @NonNull
  public final View findDestinationLoader;

  @NonNull
  public final LinearLayout searchMyLocationLayout;

  @NonNull
  public final TextView noResultsText;

  /**
   * AgSideScrollerRecyclerView comes from the app's own component package; it must sit beneath the
   * root with id list_search, or bind fails.
   */
  @NonNull
  public final AgSideScrollerRecyclerView listSearch;

  @NonNull
  public final LinearLayout topBarSearchLayout;

  /**
   * A plain EditText, so callers read and listen to the query text through the standard EditText
   * and TextView API.
   */
  @NonNull
  public final EditText searchBarEditText;

  /**
   * Held as a TextView, so it takes click listeners and text like any TextView.
   */
  @NonNull
  public final TextView clearSearchBtn;

  /**
   * Another bare View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchHotelLocation;

  @NonNull
  public final TextView searchMyLocationDescription;

  /**
   * Stores references without checking them; bind is the only path here that guarantees each one
   * is non-null.
   */
  public FindDestinationFragmentBinding(@NonNull LinearLayout rootView, @NonNull View findDestinationLoader, @NonNull LinearLayout searchMyLocationLayout, @NonNull TextView noResultsText, @NonNull AgSideScrollerRecyclerView listSearch, @NonNull LinearLayout topBarSearchLayout, @NonNull EditText searchBarEditText, @NonNull TextView clearSearchBtn, @NonNull View searchHotelLocation, @NonNull TextView searchMyLocationDescription) {
    this.rootView = rootView;
    this.findDestinationLoader = findDestinationLoader;
    this.searchMyLocationLayout = searchMyLocationLayout;
    this.noResultsText = noResultsText;
    this.listSearch = listSearch;
    this.topBarSearchLayout = topBarSearchLayout;
    this.searchBarEditText = searchBarEditText;
    this.clearSearchBtn = clearSearchBtn;
    this.searchHotelLocation = searchHotelLocation;
    this.searchMyLocationDescription = searchMyLocationDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater give the root layout
    // params from parent; adding it is left to the next step.
    View root = inflater.inflate(R.layout.find_destination_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDestinationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup; if find_destination_loader is missing, bind stops here and none of the
    // nine later ids is searched.
    id = R.id.find_destination_loader;
    View findDestinationLoader = ViewBindings.findChildViewById(rootView, id);
    if (findDestinationLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_my_location_layout;
    LinearLayout searchMyLocationLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchMyLocationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.no_results_text;
    TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
    if (noResultsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.list_search;
    AgSideScrollerRecyclerView listSearch = ViewBindings.findChildViewById(rootView, id);
    if (listSearch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.top_bar_search_layout;
    LinearLayout topBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
    if (topBarSearchLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // If search_bar_edit_text exists but is not an EditText, the assignment to the EditText
    // variable fails with ClassCastException rather than with the missing-view message.
    id = R.id.search_bar_edit_text;
    EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
    if (searchBarEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.clear_search_btn;
    TextView clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
    if (clearSearchBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.search_hotel_location;
    View searchHotelLocation = ViewBindings.findChildViewById(rootView, id);
    if (searchHotelLocation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The last of the ten lookups; reaching the return means every id was found beneath rootView.
    id = R.id.search_my_location_description;
    TextView searchMyLocationDescription = ViewBindings.findChildViewById(rootView, id);
    if (searchMyLocationDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout runs only after all ten lookups; a different root type throws
    // ClassCastException here.
    return new FindDestinationFragmentBinding((LinearLayout) rootView, findDestinationLoader, searchMyLocationLayout, noResultsText, listSearch, topBarSearchLayout, searchBarEditText, clearSearchBtn, searchHotelLocation, searchMyLocationDescription);
  }
}
