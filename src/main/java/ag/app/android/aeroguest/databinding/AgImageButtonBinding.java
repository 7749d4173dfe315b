/*
 * Binds an image button layout whose LinearLayout root holds a single required image; the root is
 * also exposed as agImageButton.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/ag_image_button.xml.
 */
public final class AgImageButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView agImage;

  /**
   * The same object as rootView, set in the constructor with no lookup of its own.
   */
  @NonNull
  public final View agImageButton;

  /**
   * Unlike most of these bindings, the image comes first and the root second; bind passes them in
   * that order.
   */
  public AgImageButtonBinding(@NonNull ImageView agImage, @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.agImage = agImage;
    this.agImageButton = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgImageButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgImageButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.ag_image;
    ImageView agImage = ViewBindings.findChildViewById(rootView, id);
    if (agImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Only agImage is looked up; the root is cast, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new AgImageButtonBinding(agImage, (LinearLayout) rootView);
  }
}
