/*
 * Binds the passport activity layout, a LinearLayout root holding a NavBar and a second
 * LinearLayout. inflate delegates to bind, which requires both children and throws
 * NullPointerException naming the first missing id.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/interact_passport_activity.xml.
 */
public final class InteractPassportActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout frameLayout;

  public InteractPassportActivityBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull LinearLayout frameLayout) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractPassportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractPassportActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the returned binding always wraps the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.interact_passport_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractPassportActivityBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The view at frame_layout must be a LinearLayout or a subclass, because the lookup result is
    // cast to that type on assignment.
    id = R.id.frame_layout;
    LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or the cast throws.
    return new InteractPassportActivityBinding((LinearLayout) rootView, navBar, frameLayout);
  }
}
