/*
 * Wraps the verify_identity_fragment_layout layout: a ConstraintLayout root with a header text and
 * a LinearLayout of verification options. bind resolves both children by id and throws on the
 * first missing one. The inflate overloads only create the tree and pass it to bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/verify_identity_fragment_layout.xml.
 */
public final class VerifyIdentityFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView verifyHeaderText;

  @NonNull
  public final LinearLayout verifyOptionsLayout;

  public VerifyIdentityFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView verifyHeaderText, @NonNull LinearLayout verifyOptionsLayout) {
    this.rootView = rootView;
    this.verifyHeaderText = verifyHeaderText;
    this.verifyOptionsLayout = verifyOptionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can set constraints
    // without casting.
    return rootView;
  }

  @NonNull
  public static VerifyIdentityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyIdentityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root. Attaching happens only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.verify_identity_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyIdentityFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.verify_header_text;
    // If the header is missing, the options layout is never looked up, and the error names
    // verify_header_text.
    TextView verifyHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (verifyHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.verify_options_layout;
    LinearLayout verifyOptionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (verifyOptionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new VerifyIdentityFragmentLayoutBinding((ConstraintLayout) rootView, verifyHeaderText, verifyOptionsLayout);
  }
}
