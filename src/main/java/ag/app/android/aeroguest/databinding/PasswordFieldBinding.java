/*
 * Binds the password field layout: a blocking View, a MaterialEditText and an ImageView. The root
 * is neither passed in nor cast from the view given to bind. Instead, the constructor reads it
 * from the blocking view's parent, so getRoot returns whatever ViewGroup directly contains that
 * view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.MaterialEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/password_field.xml.
 */
public final class PasswordFieldBinding implements ViewBinding {
  /**
   * Not supplied by the caller; the constructor derives it from blockingView.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View blockingView;

  @NonNull
  public final MaterialEditText passwordEditText;

  @NonNull
  public final ImageView showPasswordImage;

  public PasswordFieldBinding(@NonNull View blockingView, @NonNull MaterialEditText passwordEditText, @NonNull ImageView showPasswordImage) {
    // Reads the parent once at construction, so getRoot reflects where blockingView sat then, not
    // any later reparenting.
    this.rootView = (ViewGroup) blockingView.getParent();
    this.blockingView = blockingView;
    this.passwordEditText = passwordEditText;
    this.showPasswordImage = showPasswordImage;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller decides where the tree goes.
   */
  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up blocking_view, password_edit_text and show_password_image in that order and throws a
   * NullPointerException naming the first one missing.
   */
  @NonNull
  public static PasswordFieldBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.blocking_view;
    View blockingView = ViewBindings.findChildViewById(rootView, id);
    if (blockingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.password_edit_text;
    MaterialEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
    if (passwordEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.show_password_image;
    ImageView showPasswordImage = ViewBindings.findChildViewById(rootView, id);
    if (showPasswordImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Only the three children are passed. The rootView argument is used just for the lookups and
    // is recovered afterward through blockingView's parent.
    return new PasswordFieldBinding(blockingView, passwordEditText, showPasswordImage);
  }
}
