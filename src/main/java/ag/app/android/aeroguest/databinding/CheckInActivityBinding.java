/*
 * Inflates the check-in screen with no parent and binds its CoordinatorLayout root together with
 * the nav bar, the main constraint layout, the nav bar container and two progress indicators.
 * inflate checks nine ids in a fixed order and stops at the first one not found, throwing with
 * that id's name. Five of the found views go into fields; the others only have to exist. getRoot
 * returns the CoordinatorLayout for the caller to show.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.ProgressBar.StepProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

public final class CheckInActivityBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout navBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StepProgressBar stepProgressBar;

  public CheckInActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull NavBar appBar,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout navBarLayout,
      @NonNull ProgressBar progressBar, @NonNull StepProgressBar stepProgressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layout = layout;
    this.navBarLayout = navBarLayout;
    this.progressBar = progressBar;
    this.stepProgressBar = stepProgressBar;
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's own layout_ attributes are not applied until the view is attached somewhere.
    View rootView = inflater.inflate(R.layout.check_in_activity, null, false);
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.app_bar;
      NavBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // checkout_full_frame, fragment_container, printer_layout and relativelayout are looked up
      // only to require them: without any one of them inflate throws, though no field holds them.
      id = R.id.checkout_full_frame;
      FrameLayout checkoutFullFrame = ViewBindings.findChildViewById(rootView, id);
      if (checkoutFullFrame == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.nav_bar_layout;
      LinearLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }

      id = R.id.printer_layout;
      RelativeLayout printerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerLayout == null) {
        break missingId;
      }

      // This is the platform ProgressBar; step_progress_bar below is the app's StepProgressBar,
      // and both must be present.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.step_progress_bar;
      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CoordinatorLayout, or this line throws
      // ClassCastException.
      return new CheckInActivityBinding((CoordinatorLayout) rootView, appBar, layout, navBarLayout,
          progressBar, stepProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
