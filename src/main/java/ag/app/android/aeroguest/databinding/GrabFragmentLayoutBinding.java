/*
 * Binds a screen layout with a loading bar, a list and a location search row. inflate builds the
 * tree under an optional parent and looks up five children in a fixed order. It stops at the first
 * one missing and throws with that child's resource name; otherwise it returns a holder with four
 * of them plus the root. The fifth, an image, must exist but is not kept in any field.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class GrabFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar findDestinationLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView searchMyLocationDescription;

  @NonNull
  public final ConstraintLayout searchMyLocationLayout;

  /**
   * Stores the views as given with no lookups or checks, so callers building this without inflate
   * must supply views that belong to the same layout.
   */
  public GrabFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar findDestinationLoader, @NonNull RecyclerView recyclerview,
      @NonNull TextView searchMyLocationDescription,
      @NonNull ConstraintLayout searchMyLocationLayout) {
    this.rootView = rootView;
    this.findDestinationLoader = findDestinationLoader;
    this.recyclerview = recyclerview;
    this.searchMyLocationDescription = searchMyLocationDescription;
    this.searchMyLocationLayout = searchMyLocationLayout;
  }

  @NonNull
  public static GrabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent, when not null, only supplies layout params; attachToRoot false leaves attaching the
    // root to the caller.
    View rootView = inflater.inflate(R.layout.grab_fragment_layout, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.find_destination_loader;
      ProgressBar findDestinationLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (findDestinationLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_my_location_description;
      TextView searchMyLocationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationDescription == null) {
        break missingId;
      }

      id = R.id.search_my_location_layout;
      ConstraintLayout searchMyLocationLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationLayout == null) {
        break missingId;
      }

      // The type image is checked, so a layout without it fails here, yet it is dropped after the
      // check.
      id = R.id.search_my_location_type_image;
      ImageView searchMyLocationTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationTypeImage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of a result.
      return new GrabFragmentLayoutBinding((ConstraintLayout) rootView, findDestinationLoader,
          recyclerview, searchMyLocationDescription, searchMyLocationLayout);
    }
    // Example: if only search_my_location_type_image is absent, id was last set to it, so the
    // exception names that id even though the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
