/*
 * Wraps the views of the progress bar layout so callers reach them as typed fields instead of
 * repeated lookups. The inflate methods create the layout and hand its root to bind. bind looks up
 * four required child views by ID and throws on the first one missing. The constructor then stores
 * the views, taking the root from the parent of the background view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/progress_bar_layout.xml.
 */
public final class ProgressBarLayoutBinding implements ViewBinding {
  /**
   * Set to the parent of progressBarBackground, not to the view given to bind, and returned by
   * getRoot.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final LinearLayout progressBarBackground;

  @NonNull
  public final FrameLayout progressBarStepsLayout;

  @NonNull
  public final View progressBarView;

  @NonNull
  public final View startOfProgressBar;

  /**
   * progressBarBackground must already sit inside a ViewGroup, because its parent is cast and kept
   * as the root.
   */
  public ProgressBarLayoutBinding(@NonNull LinearLayout progressBarBackground, @NonNull FrameLayout progressBarStepsLayout, @NonNull View progressBarView, @NonNull View startOfProgressBar) {
    this.rootView = (ViewGroup) progressBarBackground.getParent();
    this.progressBarBackground = progressBarBackground;
    this.progressBarStepsLayout = progressBarStepsLayout;
    this.progressBarView = progressBarView;
    this.startOfProgressBar = startOfProgressBar;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, while parent still supplies layout params
    // during inflation. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that a failure message names the resource that was
    // just searched for.
    int id;
    id = R.id.progress_bar_background;
    // The lookups run below rootView in this order: background, steps layout, bar view, start
    // marker. If several views are missing, only the first one in that order is reported.
    LinearLayout progressBarBackground = ViewBindings.findChildViewById(rootView, id);
    if (progressBarBackground == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar_steps_layout;
    FrameLayout progressBarStepsLayout = ViewBindings.findChildViewById(rootView, id);
    if (progressBarStepsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar_view;
    View progressBarView = ViewBindings.findChildViewById(rootView, id);
    if (progressBarView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_of_progress_bar;
    View startOfProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (startOfProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only after all four lookups succeeded, so every field of the binding is non-null.
    return new ProgressBarLayoutBinding(progressBarBackground, progressBarStepsLayout, progressBarView, startOfProgressBar);
  }
}
