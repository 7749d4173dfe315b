/*
 * Wraps the include item layout: a SwitchCompat, two text views and two image views under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind looks up the
 * five children in a fixed order, throws NullPointerException naming the first absent one, and
 * only then builds the binding, so every field is set.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/include_item.xml.
 */
public final class IncludeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from the radio_button id. The view at that id must be a SwitchCompat or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final SwitchCompat radioButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView image2;

  /**
   * Takes the views in positional order. bind passes them in this same order.
   */
  public IncludeItemBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat radioButton, @NonNull TextView text, @NonNull ImageView image, @NonNull TextView text2, @NonNull ImageView image2) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.text = text;
    this.image = image;
    this.text2 = text2;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The attach step is kept separate so that bind always receives the inflated root, never the
    // parent.
    View root = inflater.inflate(R.layout.include_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemBinding bind(@NonNull View rootView) {
    // The single id variable is reassigned before each lookup. Each failure message therefore
    // reports the resource name of the id being searched when the lookup returned null.
    int id;
    id = R.id.radio_button;
    SwitchCompat radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text2;
    TextView text2 = ViewBindings.findChildViewById(rootView, id);
    if (text2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image2;
    ImageView image2 = ViewBindings.findChildViewById(rootView, id);
    if (image2 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new IncludeItemBinding((ConstraintLayout) rootView, radioButton, text, image, text2, image2);
  }
}
