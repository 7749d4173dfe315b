/*
 * Wraps the your_details_activity layout: a ConstraintLayout root with a NavBar found under the
 * app_bar id. bind makes the single required lookup. The constructor then stores that NavBar in
 * both navBar and appBar.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/your_details_activity.xml.
 */
public final class YourDetailsActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  /**
   * Holds the same reference as navBar, so a change made through either field shows in the other.
   */
  @NonNull
  public final NavBar appBar;

  public YourDetailsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
    // the screen looks the nav bar up as app_bar and reads it under both names
    this.appBar = navBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the ConstraintLayout root that bind casts. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.your_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.app_bar;
    // This is the only required child. The lookup uses app_bar even though the local is named
    // navBar, and a missing view throws with that id's name.
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new YourDetailsActivityBinding((ConstraintLayout) rootView, navBar);
  }
}
