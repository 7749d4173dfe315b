/*
 * Gives typed access to one time entry in the opening hours: closed text, start time, end time and
 * a view with id space, all TextViews. inflate builds the tree and hands it to bind, which
 * resolves four ids as plain View and throws NullPointerException for the first missing one. The
 * constructor casts each view by position and uses the first view's parent as the root.
 */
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
 * Binds layout/opening_hour_time_item_layout.xml (hand-kept: the views come in the order its callers' constructor calls name them).
 */
public final class OpeningHourTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView startTime;

  public OpeningHourTimeItemLayoutBinding(@NonNull View foo, @NonNull View bar, @NonNull View baz, @NonNull View eBar) {
    // The root is the direct parent of foo, the closed_text view, not the view bind was given.
    this.rootView = (ViewGroup) foo.getParent();
    // Positions map to fields in the order closedText, endTime, space, startTime. Every argument
    // must be a TextView, and since all four are typed View, a reordered call still compiles and
    // binds the wrong fields.
    this.closedText = (TextView) foo;
    this.endTime = (TextView) bar;
    this.space = (TextView) baz;
    this.startTime = (TextView) eBar;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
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
    id = R.id.closed_text;
    View foo = ViewBindings.findChildViewById(rootView, id);
    if (foo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.end_time;
    View bar = ViewBindings.findChildViewById(rootView, id);
    if (bar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.space;
    View baz = ViewBindings.findChildViewById(rootView, id);
    if (baz == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_time;
    View eBar = ViewBindings.findChildViewById(rootView, id);
    if (eBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The arguments follow the ids closed_text, end_time, space, start_time, which is the
    // constructor's field order, so start_time comes last, not first.
    return new OpeningHourTimeItemLayoutBinding(foo, bar, baz, eBar);
  }
}
