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
 * Binds layout/opening_hour_time_item_layout.xml.
 */
public final class OpeningHourTimeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View foo;

  @NonNull
  public final View bar;

  @NonNull
  public final View baz;

  @NonNull
  public final View eBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View space;

  @NonNull
  public final TextView closedText;

  public OpeningHourTimeItemLayoutBinding(@NonNull View foo, @NonNull View bar, @NonNull View baz, @NonNull View eBar) {
    this.rootView = (ViewGroup) foo.getParent();
    this.foo = foo;
    this.bar = bar;
    this.baz = baz;
    this.eBar = eBar;
    this.startTime = null;
    this.endTime = null;
    this.space = null;
    this.closedText = null;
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
    id = R.id.foo;
    View foo = ViewBindings.findChildViewById(rootView, id);
    if (foo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.bar;
    View bar = ViewBindings.findChildViewById(rootView, id);
    if (bar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.baz;
    View baz = ViewBindings.findChildViewById(rootView, id);
    if (baz == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.e_bar;
    View eBar = ViewBindings.findChildViewById(rootView, id);
    if (eBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new OpeningHourTimeItemLayoutBinding(foo, bar, baz, eBar);
  }
}
