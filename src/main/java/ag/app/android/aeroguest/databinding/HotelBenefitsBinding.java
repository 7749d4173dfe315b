/*
 * Holds references to the six required views of the hotel_benefits layout. The inflate overloads
 * create the layout and hand its root to bind, which looks each view up by ID in order and throws
 * a NullPointerException naming the first absent one. The constructor takes no root argument: it
 * derives the root from the parent of the benefits description view, and getRoot returns that
 * ViewGroup.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/hotel_benefits.xml.
 */
public final class HotelBenefitsBinding implements ViewBinding {
  /**
   * Not the view passed to bind but benefitsDescription's direct parent, set in the constructor;
   * it is null if that view has no parent.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView benefitsDescription;

  @NonNull
  public final ImageView benefitsImage;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final TextView benefitsSubtitle;

  @NonNull
  public final TextView benefitsTitle;

  @NonNull
  public final ProgressBar imageProgress;

  public HotelBenefitsBinding(@NonNull TextView benefitsDescription, @NonNull ImageView benefitsImage, @NonNull LinearLayout benefitsLayout, @NonNull TextView benefitsSubtitle, @NonNull TextView benefitsTitle, @NonNull ProgressBar imageProgress) {
    // Example: if bind receives a root whose child LinearLayout holds the description, rootView
    // becomes that LinearLayout rather than the root bind received; a parent that is not a
    // ViewGroup throws ClassCastException.
    this.rootView = (ViewGroup) benefitsDescription.getParent();
    this.benefitsDescription = benefitsDescription;
    this.benefitsImage = benefitsImage;
    this.benefitsLayout = benefitsLayout;
    this.benefitsSubtitle = benefitsSubtitle;
    this.benefitsTitle = benefitsTitle;
    this.imageProgress = imageProgress;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelBenefitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, because attachToRoot is forced false; attaching is done
    // by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelBenefitsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.benefits_description;
    // Each lookup searches below rootView only; the first null result aborts binding and reports
    // that ID's resource name.
    TextView benefitsDescription = ViewBindings.findChildViewById(rootView, id);
    if (benefitsDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.benefits_image;
    ImageView benefitsImage = ViewBindings.findChildViewById(rootView, id);
    if (benefitsImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.benefits_layout;
    LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
    if (benefitsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.benefits_subtitle;
    TextView benefitsSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (benefitsSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.benefits_title;
    TextView benefitsTitle = ViewBindings.findChildViewById(rootView, id);
    if (benefitsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_progress;
    ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
    if (imageProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // No root is passed here, because the constructor recovers it from benefitsDescription. Three
    // arguments share the TextView type, so their order must match the constructor's parameters.
    return new HotelBenefitsBinding(benefitsDescription, benefitsImage, benefitsLayout, benefitsSubtitle, benefitsTitle, imageProgress);
  }
}
