/*
 * Gives typed access to the three views of one progress step: a background circle image, a check
 * mark image and a count text view. inflate builds the layout and passes its root to bind, which
 * requires each view by ID before constructing the binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/progress_step.xml.
 */
public final class ProgressStepBinding implements ViewBinding {
  /**
   * Taken from the parent of backgroundCircle rather than the view passed to bind, and returned by
   * getRoot.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView backgroundCircle;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final TextView stepAmount;

  public ProgressStepBinding(@NonNull ImageView backgroundCircle, @NonNull ImageView checkMarkImage, @NonNull TextView stepAmount) {
    this.rootView = (ViewGroup) backgroundCircle.getParent();
    this.backgroundCircle = backgroundCircle;
    this.checkMarkImage = checkMarkImage;
    this.stepAmount = stepAmount;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressStepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below. If it is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.progress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStepBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a failure message names the missing resource.
    // Checking stops at the first missing view, in the order circle, check mark, then text.
    int id;
    id = R.id.background_circle;
    ImageView backgroundCircle = ViewBindings.findChildViewById(rootView, id);
    if (backgroundCircle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_mark_image;
    ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
    if (checkMarkImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.step_amount;
    TextView stepAmount = ViewBindings.findChildViewById(rootView, id);
    if (stepAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All three views were found, so the binding never holds a null view.
    return new ProgressStepBinding(backgroundCircle, checkMarkImage, stepAmount);
  }
}
