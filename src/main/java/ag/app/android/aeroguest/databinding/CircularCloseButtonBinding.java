/*
 * Binds the close-image view of a small layout, taking the root from that image's parent rather
 * than from the view passed to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/circular_close_button.xml.
 */
public final class CircularCloseButtonBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * rootView is the ImageView's direct parent at construction time, cast to ViewGroup, and not the
   * view handed to bind, so getRoot returns whatever container holds the image.
   */
  public CircularCloseButtonBinding(@NonNull ImageView closeImage) {
    this.rootView = (ViewGroup) closeImage.getParent();
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularCloseButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.circular_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularCloseButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.close_image;
    ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
    if (closeImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CircularCloseButtonBinding(closeImage);
  }
}
