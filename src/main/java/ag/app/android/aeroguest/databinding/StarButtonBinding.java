/*
 * Gives typed access to the star image in the star button layout. Both inflate paths end in bind,
 * which requires the star child and builds the binding from it alone.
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
 * Binds layout/star_button.xml.
 */
public final class StarButtonBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView star;

  public StarButtonBinding(@NonNull ImageView star) {
    // The root is not passed in but taken as the star's direct parent. So getRoot() equals the
    // view handed to bind only when the star sits immediately under it; a more deeply nested star
    // yields its intermediate container instead.
    this.rootView = (ViewGroup) star.getParent();
    this.star = star;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static StarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.star;
    ImageView star = ViewBindings.findChildViewById(rootView, id);
    if (star == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new StarButtonBinding(star);
  }
}
