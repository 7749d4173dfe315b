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
  public final ViewGroup rootView;

  @NonNull
  public final View foo;

  @NonNull
  public final View bar;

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

  public OpeningHourItemLayoutBinding(@NonNull View foo, @NonNull View bar) {
    this.rootView = (ViewGroup) foo.getParent();
    this.foo = foo;
    this.bar = bar;
    this.day = null;
    this.hourContainer = null;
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
    return new OpeningHourItemLayoutBinding(foo, bar);
  }
}
