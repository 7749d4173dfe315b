/*
 * Wraps the views of a layout that pairs a frame with a navigation bar. inflate builds the view
 * tree, checks that both required children exist and returns a holder with the root and the nav
 * bar. If either child is absent, inflate throws an exception that names it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class GenericFramelayoutWithNavbarLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBar navBar;

  public GenericFramelayoutWithNavbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @NonNull
  public static GenericFramelayoutWithNavbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    View rootView = inflater.inflate(R.layout.generic_framelayout_with_navbar_layout, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_layout;
      // The frame is required only to exist; it is not kept in any field.
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBar navBar = (NavBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new GenericFramelayoutWithNavbarLayoutBinding((ConstraintLayout) rootView, navBar);
    }
    // id still holds the value set just before the failed lookup, so if nav_bar is absent the
    // message ends with a resource name ending in :id/nav_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
