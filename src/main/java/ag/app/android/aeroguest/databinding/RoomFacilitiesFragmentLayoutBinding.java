/*
 * Binds the room facilities screen, whose ScrollView root holds an amenities heading, a navigation
 * bar and a grid for facility entries. The layout is inflated and passed to bind, or an existing
 * tree is passed to bind directly. bind requires all three IDs below the root and then casts the
 * root to ScrollView.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_facilities_fragment_layout.xml.
 */
public final class RoomFacilitiesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView amenitiesText;

  @NonNull
  public final NavBar navBar;

  /**
   * This is the androidx GridLayout. A framework android.widget.GridLayout under
   * room_facilities_layout would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final GridLayout roomFacilitiesLayout;

  public RoomFacilitiesFragmentLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView amenitiesText, @NonNull NavBar navBar, @NonNull GridLayout roomFacilitiesLayout) {
    this.rootView = rootView;
    this.amenitiesText = amenitiesText;
    this.navBar = navBar;
    this.roomFacilitiesLayout = roomFacilitiesLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFacilitiesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFacilitiesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand, and bind receives the ScrollView
    // itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.room_facilities_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFacilitiesFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search below the root and stop at the first missing ID, which the exception names.
    id = R.id.amenities_text;
    TextView amenitiesText = ViewBindings.findChildViewById(rootView, id);
    if (amenitiesText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_facilities_layout;
    GridLayout roomFacilitiesLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomFacilitiesLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // bind throws ClassCastException if the root is not a ScrollView.
    return new RoomFacilitiesFragmentLayoutBinding((ScrollView) rootView, amenitiesText, navBar, roomFacilitiesLayout);
  }
}
