package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_activity_layout.xml.
 */
public final class GrabActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topBarSearchLayout;

  public GrabActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBarSearchLayout) {
    this.rootView = rootView;
    this.topBarSearchLayout = topBarSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.top_bar_search_layout;
    LinearLayout topBarSearchLayout = ViewBindings.findChildViewById(rootView, id);
    if (topBarSearchLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new GrabActivityLayoutBinding((LinearLayout) rootView, topBarSearchLayout);
  }
}
