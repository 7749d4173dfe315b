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
 * Binds layout/opening_hour_time_item_layout.xml.
 */
public final class OpeningHourTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View space;

  @NonNull
  public final TextView closedText;

  public OpeningHourTimeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView startTime, @NonNull TextView endTime, @NonNull View space, @NonNull TextView closedText) {
    this.rootView = rootView;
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
  public static OpeningHourTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningHourTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opening_hour_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHourTimeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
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
    return new OpeningHourTimeItemLayoutBinding((LinearLayout) rootView, startTime, endTime, space, closedText);
  }
}
