/*
 * Wraps an inflated picture focus layout, whose root must be a LinearLayout, and keeps a reference
 * to the one required child view under the id root. Both inflate overloads build the view tree and
 * pass it to bind. Bind looks that child up and throws when it is absent, so every way of getting
 * a binding goes through bind's check.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/picture_focus_layout.xml.
 */
public final class PictureFocusLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View root;

  public PictureFocusLayoutBinding(@NonNull LinearLayout rootView, @NonNull View root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFocusLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_focus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFocusLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.root;
    // Only views below rootView are searched, so the root itself can never be the match for this
    // id, even though the field shares its name.
    View root = ViewBindings.findChildViewById(rootView, id);
    if (root == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PictureFocusLayoutBinding((LinearLayout) rootView, root);
  }
}
