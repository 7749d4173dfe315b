/*
 * Gives typed access to one onboarding page: an image, a title and a description text. inflate
 * builds the tree and passes it to bind, which finds the three views by id and throws
 * NullPointerException for the first missing one. The constructor then takes the description's
 * parent as the root, not the view bind was given.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/on_boarding_item_layout.xml.
 */
public final class OnBoardingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView onBoardingItemImageView;

  @NonNull
  public final TextView titleText;

  public OnBoardingItemLayoutBinding(@NonNull TextView descriptionText, @NonNull ImageView onBoardingItemImageView, @NonNull TextView titleText) {
    // getRoot returns descriptionText's direct parent, which is the inflated root only when the
    // description sits directly under it.
    this.rootView = (ViewGroup) descriptionText.getParent();
    this.descriptionText = descriptionText;
    this.onBoardingItemImageView = onBoardingItemImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when asked, addView attaches the page, and this requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.on_boarding_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.description_text;
    TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.on_boarding_item_image_view;
    ImageView onBoardingItemImageView = ViewBindings.findChildViewById(rootView, id);
    if (onBoardingItemImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Argument order is description, image, title, matching the constructor; the two TextViews
    // could be swapped without a compile error, so this order must be kept.
    return new OnBoardingItemLayoutBinding(descriptionText, onBoardingItemImageView, titleText);
  }
}
