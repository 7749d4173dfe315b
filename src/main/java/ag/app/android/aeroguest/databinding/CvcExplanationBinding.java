/*
 * Binds the CVC explanation layout, whose only required child is the got-it view, under a
 * LinearLayout root. bind throws a NullPointerException naming got_it_button if that view is
 * absent.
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
 * Binds layout/cvc_explanation.xml.
 */
public final class CvcExplanationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so callers have only View methods on it, such as click listeners,
   * whatever its concrete class.
   */
  @NonNull
  public final View gotItButton;

  public CvcExplanationBinding(@NonNull LinearLayout rootView, @NonNull View gotItButton) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvcExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvcExplanationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the layout's own LinearLayout, which
    // bind then casts.
    View root = inflater.inflate(R.layout.cvc_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvcExplanationBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.got_it_button;
    View gotItButton = ViewBindings.findChildViewById(rootView, id);
    if (gotItButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Fails with a ClassCastException if the layout's root is not a LinearLayout.
    return new CvcExplanationBinding((LinearLayout) rootView, gotItButton);
  }
}
