/*
 * Gives typed access to the parts of the custom button layout: its two text lines, icon, fill and
 * top layouts, a dim overlay and a Lottie animation view used as a loader. Instances come from
 * bind, called directly or through inflate, which checks that all seven required children exist
 * before construction. The root doubles as agButton, so the button as a whole and the layout root
 * are one view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds layout/ag_button.xml.
 */
public final class AgButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBottomText;

  @NonNull
  public final ConstraintLayout buttonFillLayout;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout buttonTopLayout;

  @NonNull
  public final View dim;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * Always the same object as rootView; the constructor takes no argument for it and bind performs
   * no lookup for it, so anything applied to agButton applies to the whole layout root.
   */
  @NonNull
  public final View agButton;

  /**
   * Parameters are positional and several share a type, such as the two TextViews and the two
   * ConstraintLayouts, so swapping buttonText and buttonBottomText would compile and point each
   * field at the other view.
   */
  public AgButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonBottomText, @NonNull ConstraintLayout buttonFillLayout, @NonNull ImageView buttonIcon, @NonNull TextView buttonText, @NonNull LinearLayout buttonTopLayout, @NonNull View dim, @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.buttonBottomText = buttonBottomText;
    this.buttonFillLayout = buttonFillLayout;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.buttonTopLayout = buttonTopLayout;
    this.dim = dim;
    this.loader = loader;
    this.agButton = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects; a true
    // attachToParent with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.ag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.button_bottom_text;
    TextView buttonBottomText = ViewBindings.findChildViewById(rootView, id);
    if (buttonBottomText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_fill_layout;
    ConstraintLayout buttonFillLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonFillLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_icon;
    ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
    if (buttonIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_text;
    TextView buttonText = ViewBindings.findChildViewById(rootView, id);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_top_layout;
    LinearLayout buttonTopLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonTopLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dim;
    View dim = ViewBindings.findChildViewById(rootView, id);
    if (dim == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader;
    LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgButtonBinding((ConstraintLayout) rootView, buttonBottomText, buttonFillLayout, buttonIcon, buttonText, buttonTopLayout, dim, loader);
  }
}
