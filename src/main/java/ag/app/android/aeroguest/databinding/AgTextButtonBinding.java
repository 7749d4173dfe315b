/*
 * Binds a text button made of a container box, a Lottie loader animation and a label, so callers
 * can reach each one as a field. The inflate overloads produce the layout and route it through
 * bind, which finds all three views or throws. The constructor then sets the root to the box's
 * parent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds layout/ag_text_button.xml.
 */
public final class AgTextButtonBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout agTextButtonBox;

  @NonNull
  public final LottieAnimationView agTextButtonLoader;

  @NonNull
  public final TextView agTextButtonText;

  public AgTextButtonBinding(@NonNull ConstraintLayout agTextButtonBox, @NonNull LottieAnimationView agTextButtonLoader, @NonNull TextView agTextButtonText) {
    // The root comes from the box's parent, not from the inflated view, so the box must already be
    // inside a ViewGroup when this constructor runs.
    this.rootView = (ViewGroup) agTextButtonBox.getParent();
    this.agTextButtonBox = agTextButtonBox;
    this.agTextButtonLoader = agTextButtonLoader;
    this.agTextButtonText = agTextButtonText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AgTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgTextButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added by a
    // separate addView call, which throws if parent is null.
    View root = inflater.inflate(R.layout.ag_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgTextButtonBinding bind(@NonNull View rootView) {
    int id;
    // The box is checked first, then the loader, then the text; whichever is absent first is the
    // one the exception names.
    id = R.id.ag_text_button_box;
    ConstraintLayout agTextButtonBox = ViewBindings.findChildViewById(rootView, id);
    if (agTextButtonBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_text_button_loader;
    LottieAnimationView agTextButtonLoader = ViewBindings.findChildViewById(rootView, id);
    if (agTextButtonLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ag_text_button_text;
    TextView agTextButtonText = ViewBindings.findChildViewById(rootView, id);
    if (agTextButtonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgTextButtonBinding(agTextButtonBox, agTextButtonLoader, agTextButtonText);
  }
}
