/*
 * Binds the joined success layout: a welcome text, an AgButton, an image and a plain View under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind requires all four
 * children, throws NullPointerException with the resource name of the first missing one, and then
 * builds the binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/joined_success_layout.xml.
 */
public final class JoinedSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final AgButton continueButton;

  @NonNull
  public final ImageView hotelImage;

  /**
   * Plain View, so no specific widget type is required at image_top_level.
   */
  @NonNull
  public final View imageTopLevel;

  /**
   * Stores the views as passed, in the same order bind supplies them.
   */
  public JoinedSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView welcomeText, @NonNull AgButton continueButton, @NonNull ImageView hotelImage, @NonNull View imageTopLevel) {
    this.rootView = rootView;
    this.welcomeText = welcomeText;
    this.continueButton = continueButton;
    this.hotelImage = hotelImage;
    this.imageTopLevel = imageTopLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinedSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinedSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.joined_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinedSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.welcome_text;
    TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
    if (welcomeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.continue_button;
    AgButton continueButton = ViewBindings.findChildViewById(rootView, id);
    if (continueButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image;
    // Cast to ImageView on assignment, so a different view type here throws ClassCastException.
    ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_top_level;
    View imageTopLevel = ViewBindings.findChildViewById(rootView, id);
    if (imageTopLevel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new JoinedSuccessLayoutBinding((LinearLayout) rootView, welcomeText, continueButton, hotelImage, imageTopLevel);
  }
}
