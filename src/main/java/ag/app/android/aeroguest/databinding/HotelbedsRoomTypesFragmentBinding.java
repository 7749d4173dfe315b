/*
 * Binds a room list screen. inflate builds the layout and treats the root itself as the fragment
 * layout. It then requires a loading indicator, a nav bar and a list, in that order, before
 * returning a holder of all five references. The first missing child stops the search and is named
 * in a NullPointerException.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class HotelbedsRoomTypesFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since inflate passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout hotelbedsFragmentLayout;

  @NonNull
  public final ProgressBar infoLoadingIndicator;

  @NonNull
  public final NavBar navBarHotelBeds;

  @NonNull
  public final AgRecyclerView roomList;

  public HotelbedsRoomTypesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotelbedsFragmentLayout,
      @NonNull ProgressBar infoLoadingIndicator, @NonNull NavBar navBarHotelBeds,
      @NonNull AgRecyclerView roomList) {
    this.rootView = rootView;
    this.hotelbedsFragmentLayout = hotelbedsFragmentLayout;
    this.infoLoadingIndicator = infoLoadingIndicator;
    this.navBarHotelBeds = navBarHotelBeds;
    this.roomList = roomList;
  }

  @NonNull
  public static HotelbedsRoomTypesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.hotelbeds_room_types_fragment, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is needed because the fragment layout is the root, so this step can never break
      // out of the block.
      ConstraintLayout hotelbedsFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.info_loading_indicator;
      ProgressBar infoLoadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.navBar_hotelBeds;
      NavBar navBarHotelBeds = (NavBar) ViewBindings.findChildViewById(rootView, id);
      if (navBarHotelBeds == null) {
        break missingId;
      }

      id = R.id.room_list;
      // The cast needs the view with id room_list to be an AgRecyclerView; a view of another type
      // there fails the cast rather than this null check.
      AgRecyclerView roomList = (AgRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      return new HotelbedsRoomTypesFragmentBinding((ConstraintLayout) rootView,
          hotelbedsFragmentLayout, infoLoadingIndicator, navBarHotelBeds, roomList);
    }
    // The first failed lookup decides the name; if navBar_hotelBeds is absent, the room list is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
