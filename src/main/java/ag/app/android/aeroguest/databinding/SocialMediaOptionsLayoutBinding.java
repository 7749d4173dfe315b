/*
 * Gives typed access to the social media options layout. inflate builds
 * R.layout.social_media_options_layout, optionally adds it to a parent, and passes it to bind.
 * bind resolves two buttons, two logos and two loader views by ID, then casts the root to
 * LinearLayout. Any missing ID stops binding with a NullPointerException that names it. The fields
 * are final references taken once, so they describe only the view tree that was bound.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/social_media_options_layout.xml.
 */
public final class SocialMediaOptionsLayoutBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to LinearLayout; a layout whose root is another
   * ViewGroup type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Buttons and loaders are typed as plain View, while the two logos are ImageView. Image calls
   * therefore work on the logos without a cast but not on the other four.
   */
  @NonNull
  public final View facebookButton;

  @NonNull
  public final View linkedInButton;

  @NonNull
  public final View linkedInButtonLoader;

  @NonNull
  public final ImageView linkedInLogo;

  @NonNull
  public final ImageView facebookLogo;

  @NonNull
  public final View facebookButtonLoader;

  public SocialMediaOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull View facebookButton, @NonNull View linkedInButton, @NonNull View linkedInButtonLoader, @NonNull ImageView linkedInLogo, @NonNull ImageView facebookLogo, @NonNull View facebookButtonLoader) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.linkedInButton = linkedInButton;
    this.linkedInButtonLoader = linkedInButtonLoader;
    this.linkedInLogo = linkedInLogo;
    this.facebookLogo = facebookLogo;
    this.facebookButtonLoader = facebookButtonLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static SocialMediaOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent but the returned
   * view is the new root. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static SocialMediaOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_media_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six IDs in a fixed order, facebook_button first and facebook_button_loader last;
   * the first absent one throws, and the reused id makes the message name it. The lookup's generic
   * return type casts at each assignment. A view of another class under linked_in_logo, for
   * example, throws ClassCastException there.
   */
  @NonNull
  public static SocialMediaOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.facebook_button;
    View facebookButton = ViewBindings.findChildViewById(rootView, id);
    if (facebookButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.linked_in_button;
    View linkedInButton = ViewBindings.findChildViewById(rootView, id);
    if (linkedInButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.linked_in_button_loader;
    View linkedInButtonLoader = ViewBindings.findChildViewById(rootView, id);
    if (linkedInButtonLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.linked_in_logo;
    ImageView linkedInLogo = ViewBindings.findChildViewById(rootView, id);
    if (linkedInLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.facebook_logo;
    ImageView facebookLogo = ViewBindings.findChildViewById(rootView, id);
    if (facebookLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.facebook_button_loader;
    View facebookButtonLoader = ViewBindings.findChildViewById(rootView, id);
    if (facebookButtonLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast runs only after every child has been found, so a missing ID is reported before
    // a wrong root type.
    return new SocialMediaOptionsLayoutBinding((LinearLayout) rootView, facebookButton, linkedInButton, linkedInButtonLoader, linkedInLogo, facebookLogo, facebookButtonLoader);
  }
}
