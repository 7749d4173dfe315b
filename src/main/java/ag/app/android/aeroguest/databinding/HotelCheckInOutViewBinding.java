/*
 * Binds the six text views of the hotel_check_in_out_view layout: a label, a date and a time for
 * check-in, and the same three for check-out. inflate creates the layout and passes its root to
 * bind, which looks each view up by ID and throws a NullPointerException naming the first missing
 * one. The constructor derives the root from checkInDate's parent rather than receiving it, and
 * getRoot returns that ViewGroup.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotel_check_in_out_view.xml.
 */
public final class HotelCheckInOutViewBinding implements ViewBinding {
  /**
   * The parent of checkInDate, which need not be the view passed to bind; it is null if
   * checkInDate has no parent.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView checkInDate;

  @NonNull
  public final TextView checkInLabel;

  @NonNull
  public final TextView checkInTime;

  @NonNull
  public final TextView checkOutDate;

  @NonNull
  public final TextView checkOutLabel;

  @NonNull
  public final TextView checkOutTime;

  public HotelCheckInOutViewBinding(@NonNull TextView checkInDate, @NonNull TextView checkInLabel, @NonNull TextView checkInTime, @NonNull TextView checkOutDate, @NonNull TextView checkOutLabel, @NonNull TextView checkOutTime) {
    // The root depends on checkInDate already sitting in a hierarchy; calling the constructor with
    // a detached view leaves rootView null.
    this.rootView = (ViewGroup) checkInDate.getParent();
    this.checkInDate = checkInDate;
    this.checkInLabel = checkInLabel;
    this.checkInTime = checkInTime;
    this.checkOutDate = checkOutDate;
    this.checkOutLabel = checkOutLabel;
    this.checkOutTime = checkOutTime;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelCheckInOutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the inflated view to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelCheckInOutViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_check_in_out_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelCheckInOutViewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.check_in_date;
    // All six fields are TextViews, so a swapped ID here would bind the wrong text without any
    // type error.
    TextView checkInDate = ViewBindings.findChildViewById(rootView, id);
    if (checkInDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_in_label;
    TextView checkInLabel = ViewBindings.findChildViewById(rootView, id);
    if (checkInLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_in_time;
    TextView checkInTime = ViewBindings.findChildViewById(rootView, id);
    if (checkInTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_out_date;
    TextView checkOutDate = ViewBindings.findChildViewById(rootView, id);
    if (checkOutDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_out_label;
    TextView checkOutLabel = ViewBindings.findChildViewById(rootView, id);
    if (checkOutLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_out_time;
    TextView checkOutTime = ViewBindings.findChildViewById(rootView, id);
    if (checkOutTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The argument order must match the constructor's parameters exactly; every parameter is a
    // TextView, so the compiler cannot catch a swap.
    return new HotelCheckInOutViewBinding(checkInDate, checkInLabel, checkInTime, checkOutDate, checkOutLabel, checkOutTime);
  }
}
