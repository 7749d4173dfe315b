/*
 * Binds a list item made of an image and a text view, both required by bind. The root is not cast
 * from the view given to bind but read from the image view's parent when the instance is built.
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
 * Binds layout/ag_image_text_view_item.xml.
 */
public final class AgImageTextViewItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView agImageView;

  @NonNull
  public final TextView agTextView;

  public AgImageTextViewItemBinding(@NonNull ImageView agImageView, @NonNull TextView agTextView) {
    // getRoot therefore returns agImageView's direct parent; when the image is a direct child of
    // the inflated root these are the same view, otherwise it is the inner group holding the
    // image.
    this.rootView = (ViewGroup) agImageView.getParent();
    this.agImageView = agImageView;
    this.agTextView = agTextView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AgImageTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgImageTextViewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_image_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgImageTextViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is searched first, so a layout lacking both ids reports ag_image_view in the
    // exception.
    id = R.id.ag_image_view;
    ImageView agImageView = ViewBindings.findChildViewById(rootView, id);
    if (agImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_text_view;
    TextView agTextView = ViewBindings.findChildViewById(rootView, id);
    if (agTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgImageTextViewItemBinding(agImageView, agTextView);
  }
}
