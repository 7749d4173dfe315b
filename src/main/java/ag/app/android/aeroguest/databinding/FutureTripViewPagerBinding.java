/*
 * Inflates the future trips section, a header text and a RecyclerView, and binds both with the
 * root LinearLayout. The view is not attached; parent only shapes the root's layout parameters.
 * Lookups run header first, then the list, and the first one not found ends inflate with an
 * exception naming its id.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FutureTripViewPagerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView futureTripsHeader;

  /**
   * This holds a RecyclerView, which shows nothing until the caller gives it an adapter and a
   * LayoutManager.
   */
  @NonNull
  public final RecyclerView futureTripsViewPager;

  public FutureTripViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView futureTripsHeader, @NonNull RecyclerView futureTripsViewPager) {
    this.rootView = rootView;
    this.futureTripsHeader = futureTripsHeader;
    this.futureTripsViewPager = futureTripsViewPager;
  }

  @NonNull
  public static FutureTripViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.future_trip_view_pager, parent, false);
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.future_trips_header;
      TextView futureTripsHeader = ViewBindings.findChildViewById(rootView, id);
      if (futureTripsHeader == null) {
        break missingId;
      }

      id = R.id.future_trips_view_pager;
      RecyclerView futureTripsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (futureTripsViewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or this line throws
      // ClassCastException.
      return new FutureTripViewPagerBinding((LinearLayout) rootView, futureTripsHeader,
          futureTripsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
