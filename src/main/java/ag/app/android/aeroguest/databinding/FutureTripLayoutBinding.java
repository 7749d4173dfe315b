/*
 * Wraps a future trip entry: a LinearLayout with the trip's date, title, image and a manage
 * reservations text. inflate creates the view and passes it to bind, which finds the four children
 * by id, throws if any is missing and builds the binding with the root cast to LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/future_trip_layout.xml.
 */
public final class FutureTripLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tripDateText;

  @NonNull
  public final TextView tripTitleText;

  @NonNull
  public final ImageView tripImage;

  @NonNull
  public final TextView manageReservationsText;

  public FutureTripLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tripDateText, @NonNull TextView tripTitleText, @NonNull ImageView tripImage, @NonNull TextView manageReservationsText) {
    this.rootView = rootView;
    this.tripDateText = tripDateText;
    this.tripTitleText = tripTitleText;
    this.tripImage = tripImage;
    this.manageReservationsText = manageReservationsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureTripLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureTripLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; whether the view is added
    // depends on attachToParent below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.future_trip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureTripLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing id throws a NullPointerException carrying the full resource name, and bind
    // stops there, so only the first absent view is reported.
    id = R.id.trip_date_text;
    TextView tripDateText = ViewBindings.findChildViewById(rootView, id);
    if (tripDateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.trip_title_text;
    TextView tripTitleText = ViewBindings.findChildViewById(rootView, id);
    if (tripTitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // trip_image must be an ImageView; the assignment casts the found view, so another view class
    // here throws ClassCastException.
    id = R.id.trip_image;
    ImageView tripImage = ViewBindings.findChildViewById(rootView, id);
    if (tripImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.manage_reservations_text;
    TextView manageReservationsText = ViewBindings.findChildViewById(rootView, id);
    if (manageReservationsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root itself must be a LinearLayout for this cast.
    return new FutureTripLayoutBinding((LinearLayout) rootView, tripDateText, tripTitleText, tripImage, manageReservationsText);
  }
}
