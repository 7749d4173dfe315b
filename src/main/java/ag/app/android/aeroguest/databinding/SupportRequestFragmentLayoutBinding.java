/*
 * Binds the support request screen, exposing a navigation bar and a progress view inside a
 * LinearLayout root. Inflation always ends in bind, which requires both children and throws a
 * NullPointerException naming the first absent ID.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/support_request_fragment_layout.xml.
 */
public final class SupportRequestFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change things like visibility but must cast it for anything
   * type-specific.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final NavBar navBar;

  public SupportRequestFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull View progressBar, @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportRequestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportRequestFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.support_request_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportRequestFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SupportRequestFragmentLayoutBinding((LinearLayout) rootView, progressBar, navBar);
  }
}
