/*
 * Keeps references to the seven required views of the hotel_experience layout: four text views, an
 * image, a progress bar and a LinearLayout container. The inflate overloads build the layout and
 * pass its root to bind, which resolves each ID in turn and throws a NullPointerException naming
 * the first missing one. The constructor takes no root; it uses experienceDescription's parent as
 * the root, which getRoot returns.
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
 * Binds layout/hotel_experience.xml.
 */
public final class HotelExperienceBinding implements ViewBinding {
  /**
   * Taken from experienceDescription's parent in the constructor; the rootView argument given to
   * bind is not stored.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView experienceDescription;

  @NonNull
  public final ImageView experienceImage;

  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final TextView experienceLocation;

  @NonNull
  public final TextView experienceTime;

  @NonNull
  public final TextView experienceTitle;

  /**
   * Looked up with R.id.image_progress, the same ID name HotelBenefitsBinding uses; each lookup is
   * scoped to its own rootView, so the two do not clash.
   */
  @NonNull
  public final ProgressBar imageProgress;

  public HotelExperienceBinding(@NonNull TextView experienceDescription, @NonNull ImageView experienceImage, @NonNull LinearLayout experienceLayout, @NonNull TextView experienceLocation, @NonNull TextView experienceTime, @NonNull TextView experienceTitle, @NonNull ProgressBar imageProgress) {
    // For example, if experienceDescription sits inside experienceLayout, the root becomes
    // experienceLayout rather than the inflated root; it is null when the view has no parent.
    this.rootView = (ViewGroup) experienceDescription.getParent();
    this.experienceDescription = experienceDescription;
    this.experienceImage = experienceImage;
    this.experienceLayout = experienceLayout;
    this.experienceLocation = experienceLocation;
    this.experienceTime = experienceTime;
    this.experienceTitle = experienceTitle;
    this.imageProgress = imageProgress;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelExperienceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used to build layout params while attachToRoot stays false; if attaching is
    // requested, it is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelExperienceBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.experience_description;
    // Searches below rootView only; on a null result the message includes the full resource name
    // of the ID.
    TextView experienceDescription = ViewBindings.findChildViewById(rootView, id);
    if (experienceDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_image;
    ImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
    if (experienceImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_layout;
    LinearLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
    if (experienceLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_location;
    TextView experienceLocation = ViewBindings.findChildViewById(rootView, id);
    if (experienceLocation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_time;
    TextView experienceTime = ViewBindings.findChildViewById(rootView, id);
    if (experienceTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_title;
    TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
    if (experienceTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_progress;
    // This is the last lookup, so reaching the constructor means all seven views were found.
    ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
    if (imageProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The four TextView arguments share a type, so their order must follow the constructor's
    // parameters to avoid silently binding the wrong views.
    return new HotelExperienceBinding(experienceDescription, experienceImage, experienceLayout, experienceLocation, experienceTime, experienceTitle, imageProgress);
  }
}
