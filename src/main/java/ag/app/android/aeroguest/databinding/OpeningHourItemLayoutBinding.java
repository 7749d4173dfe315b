package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/opening_hour_item_layout.xml.
 */
public final class OpeningHourItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout hourContainer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View space;

  @NonNull
  public final TextView closedText;

  public OpeningHourItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView day, @NonNull LinearLayout hourContainer, @NonNull TextView startTime, @NonNull TextView endTime, @NonNull View space, @NonNull TextView closedText) {
    this.rootView = rootView;
    this.day = day;
    this.hourContainer = hourContainer;
    this.startTime = startTime;
    this.endTime = endTime;
    this.space = space;
    this.closedText = closedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningHourItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningHourItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opening_hour_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHourItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.day;
    TextView day = ViewBindings.findChildViewById(rootView, id);
    if (day == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hour_container;
    LinearLayout hourContainer = ViewBindings.findChildViewById(rootView, id);
    if (hourContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_time;
    TextView startTime = ViewBindings.findChildViewById(rootView, id);
    if (startTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.end_time;
    TextView endTime = ViewBindings.findChildViewById(rootView, id);
    if (endTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.space;
    View space = ViewBindings.findChildViewById(rootView, id);
    if (space == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.closed_text;
    TextView closedText = ViewBindings.findChildViewById(rootView, id);
    if (closedText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new OpeningHourItemLayoutBinding((LinearLayout) rootView, day, hourContainer, startTime, endTime, space, closedText);
  }
}
