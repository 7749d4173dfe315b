/*
 * Holds typed references to the views of the check-in loading layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller holding an already
 * inflated root can call bind directly. bind finds five descendant views by resource id and fails
 * at once if any is absent. It then passes them, with the root, to the constructor, whose final
 * fields never change afterwards.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/check_in_loading_fragment.xml.
 */
public final class CheckInLoadingFragmentBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  public CheckInLoadingFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completeText, @NonNull LinearLayout completedLayout, @NonNull ImageView loadingImage, @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.completeText = completeText;
    this.completedLayout = completedLayout;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root rather
    // than parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.check_in_loading_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInLoadingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error message names the exact view that was not
    // found; bind stops at the first missing one.
    id = R.id.complete_text;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when nothing matches.
    TextView completeText = ViewBindings.findChildViewById(rootView, id);
    if (completeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.completed_layout;
    LinearLayout completedLayout = ViewBindings.findChildViewById(rootView, id);
    if (completedLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loading_image;
    ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
    if (loadingImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loading_layout;
    LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
    if (loadingLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loading_text;
    TextView loadingText = ViewBindings.findChildViewById(rootView, id);
    if (loadingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new CheckInLoadingFragmentBinding((ConstraintLayout) rootView, completeText, completedLayout, loadingImage, loadingLayout, loadingText);
  }
}
