/*
 * Exposes the arrival-date text of its layout, together with the LinearLayout root, through one
 * binding object built by inflate or bind.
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
 * Binds layout/set_arrival_date_layout.xml.
 */
public final class SetArrivalDateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView arrivalDateText;

  /**
   * Public, so a caller that already holds both views can build the binding without any lookup.
   * Nothing here checks that the text view sits under the root.
   */
  public SetArrivalDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalDateText) {
    this.rootView = rootView;
    this.arrivalDateText = arrivalDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetArrivalDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetArrivalDateLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_arrival_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetArrivalDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.arrival_date_text;
    // Returns the first match found while scanning the root's direct children in order, each
    // searched through its own subtree, so with duplicate ids the earliest branch wins.
    TextView arrivalDateText = ViewBindings.findChildViewById(rootView, id);
    if (arrivalDateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SetArrivalDateLayoutBinding((LinearLayout) rootView, arrivalDateText);
  }
}
