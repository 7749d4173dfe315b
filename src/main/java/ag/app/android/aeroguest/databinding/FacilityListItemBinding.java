/*
 * Inflates one facility list row without attaching it and binds its root LinearLayout and the
 * facility name text. parent only shapes the root's layout parameters, and the caller adds
 * getRoot() itself. If the name view is not found, inflate throws with that id's name.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class FacilityListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView facilityName;

  public FacilityListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView facilityName) {
    this.rootView = rootView;
    this.facilityName = facilityName;
  }

  @NonNull
  public static FacilityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.facility_list_item, parent, false);
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.facility_name;
      // id keeps the looked-up id so the message below can name it.
      TextView facilityName = ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or this line throws
      // ClassCastException.
      return new FacilityListItemBinding((LinearLayout) rootView, facilityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
