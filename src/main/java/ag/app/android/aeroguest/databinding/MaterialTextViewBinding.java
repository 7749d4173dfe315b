/*
 * Binds a text-field component made of a hint TextView, an input TextView, an arrow ImageView, a
 * read-more card with its own text, and a ConstraintLayout with id root. Unlike the other
 * bindings, getRoot does not return the view passed to bind. The constructor takes the arrow's
 * parent as the root, and bind never stores the view it was given.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/material_text_view.xml.
 */
public final class MaterialTextViewBinding implements ViewBinding {
  /**
   * Whatever ViewGroup directly holds arrow; topLevelLayout refers to the same object.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView input;

  @NonNull
  public final CardView readMore;

  @NonNull
  public final TextView readMoreText;

  /**
   * The child with id root, a ConstraintLayout; this is a separate field from rootView and from
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewGroup topLevelLayout;

  /**
   * There is no root parameter because the root is derived from arrow, whose parent must be a
   * ViewGroup or the cast throws.
   */
  public MaterialTextViewBinding(@NonNull ImageView arrow, @NonNull TextView hintText, @NonNull TextView input, @NonNull CardView readMore, @NonNull TextView readMoreText, @NonNull ConstraintLayout root) {
    // Example: if arrow sits directly inside the ConstraintLayout with id root, rootView is that
    // ConstraintLayout, and getRoot() and root point at the same view.
    this.rootView = (ViewGroup) arrow.getParent();
    this.arrow = arrow;
    this.hintText = hintText;
    this.input = input;
    this.readMore = readMore;
    this.readMoreText = readMoreText;
    this.root = root;
    // Alias fixed at construction, so both fields always hold the same reference.
    this.topLevelLayout = this.rootView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialTextViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTextViewBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.arrow;
    ImageView arrow = ViewBindings.findChildViewById(rootView, id);
    if (arrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hint_text;
    TextView hintText = ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.input;
    TextView input = ViewBindings.findChildViewById(rootView, id);
    if (input == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.read_more;
    CardView readMore = ViewBindings.findChildViewById(rootView, id);
    if (readMore == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.read_more_text;
    TextView readMoreText = ViewBindings.findChildViewById(rootView, id);
    if (readMoreText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.root;
    // Searched below the bound view like the other ids, so a view with id root is found only among
    // its descendants, never the bound view itself.
    ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
    if (root == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The bound view is not passed on; only its descendants reach the binding.
    return new MaterialTextViewBinding(arrow, hintText, input, readMore, readMoreText, root);
  }
}
