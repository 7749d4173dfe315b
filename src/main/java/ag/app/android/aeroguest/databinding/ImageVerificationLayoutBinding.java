/*
 * Inflates or wraps the image verification layout and exposes its image, button and two text views
 * as final fields under a ConstraintLayout root. Callers either use an inflate overload, which
 * creates the view tree and passes its root to bind, or call bind on a view they already hold.
 * bind resolves every child before it builds the object, so a binding never has an unset field. A
 * missing child throws NullPointerException naming its resource.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/image_verification_layout.xml.
 */
public final class ImageVerificationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from bind, this is the view bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AgButton startVerifyBtn;

  @NonNull
  public final TextView startVerifyDescription;

  @NonNull
  public final TextView startVerifyHeader;

  /**
   * Stores the views as given without checking them. Only bind makes sure they come from one
   * inflated tree.
   */
  public ImageVerificationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull AgButton startVerifyBtn, @NonNull TextView startVerifyDescription, @NonNull TextView startVerifyHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.startVerifyBtn = startVerifyBtn;
    this.startVerifyDescription = startVerifyDescription;
    this.startVerifyHeader = startVerifyHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater builds no container-specific layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind gets
    // the layout's own root rather than the parent. A non-null parent still lets the inflater
    // build matching layout params. If attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.image_verification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageVerificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.image_view;
    // The lookup result is cast to ImageView on assignment, so a view of another type at this id
    // throws ClassCastException instead of reaching the null check.
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_verify_btn;
    AgButton startVerifyBtn = ViewBindings.findChildViewById(rootView, id);
    if (startVerifyBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_verify_description;
    TextView startVerifyDescription = ViewBindings.findChildViewById(rootView, id);
    if (startVerifyDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.start_verify_header;
    TextView startVerifyHeader = ViewBindings.findChildViewById(rootView, id);
    if (startVerifyHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The layout's root must be a ConstraintLayout, or this cast throws.
    return new ImageVerificationLayoutBinding((ConstraintLayout) rootView, imageView, startVerifyBtn, startVerifyDescription, startVerifyHeader);
  }
}
