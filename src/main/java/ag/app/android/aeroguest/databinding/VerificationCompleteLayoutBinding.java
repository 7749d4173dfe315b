/*
 * Wraps the verification_complete_layout layout, exposing its AgButton, Lottie animation view and
 * completion text under a LinearLayout root. The inflate overloads create the view tree and
 * delegate to bind. bind resolves the three children by id, throws on the first missing one, and
 * only then builds the binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds layout/verification_complete_layout.xml.
 */
public final class VerificationCompleteLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final LottieAnimationView lottieDoneView;

  @NonNull
  public final TextView completeText;

  public VerificationCompleteLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton button, @NonNull LottieAnimationView lottieDoneView, @NonNull TextView completeText) {
    this.rootView = rootView;
    this.button = button;
    this.lottieDoneView = lottieDoneView;
    this.completeText = completeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root that bind needs. A true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.verification_complete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCompleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.button;
    // The search runs through the root's children and their subtrees. The root view itself is not
    // matched even if it carries this id.
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.lottie_done_view;
    LottieAnimationView lottieDoneView = ViewBindings.findChildViewById(rootView, id);
    if (lottieDoneView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.complete_text;
    TextView completeText = ViewBindings.findChildViewById(rootView, id);
    if (completeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The binding is built only after all three lookups pass. The cast needs a LinearLayout root.
    return new VerificationCompleteLayoutBinding((LinearLayout) rootView, button, lottieDoneView, completeText);
  }
}
