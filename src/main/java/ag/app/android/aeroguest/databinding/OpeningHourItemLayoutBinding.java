/*
 * Gives typed access to one opening-hours row: a day label and a LinearLayout container. inflate
 * creates the tree and passes it to bind, which finds both views as plain View and throws for a
 * missing one. The constructor casts them by position and takes the day view's parent as the root.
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
 * Binds layout/opening_hour_item_layout.xml (hand-kept: the views come in the order its callers' constructor calls name them).
 */
public final class OpeningHourItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout hourContainer;

  public OpeningHourItemLayoutBinding(@NonNull View foo, @NonNull View bar) {
    // Casts go by position: the first argument must be a TextView and the second a LinearLayout,
    // or ClassCastException is thrown; the root is foo's direct parent.
    this.rootView = (ViewGroup) foo.getParent();
    this.day = (TextView) foo;
    this.hourContainer = (LinearLayout) bar;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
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
    // The view is looked up as plain View, so a wrong element type is not caught here but in the
    // constructor's cast.
    View foo = ViewBindings.findChildViewById(rootView, id);
    if (foo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hour_container;
    View bar = ViewBindings.findChildViewById(rootView, id);
    if (bar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new OpeningHourItemLayoutBinding(foo, bar);
  }
}
