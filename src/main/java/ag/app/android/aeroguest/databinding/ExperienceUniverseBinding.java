/*
 * Holds typed references to the eight views of one inflated layout used to show a single
 * experience: time, title, location, description, a link line, an image with its progress view,
 * and a nav bar. inflate creates the tree and always hands it to bind, and bind searches for each
 * id in the order the fields are declared. A missing id stops bind with a NullPointerException
 * that names the resource, so no partly filled instance is ever returned. getRoot gives back the
 * LinearLayout root that bind was given.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.FullScreenNavbar;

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
 * Binds layout/experience_universe.xml.
 */
public final class ExperienceUniverseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView experienceTime;

  @NonNull
  public final TextView experienceTitle;

  @NonNull
  public final TextView experienceLocation;

  @NonNull
  public final TextView experienceDescription;

  @NonNull
  public final TextView linkUrl;

  /**
   * Typed as a plain View, so callers can change its visibility but need a cast for anything more
   * specific.
   */
  @NonNull
  public final View imageProgress;

  /**
   * Reaches callers as an ImageView, ready to receive a bitmap or drawable through the usual
   * ImageView setters.
   */
  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final FullScreenNavbar navBar;

  /**
   * Arguments are positional and five of them are TextView, so swapping two text arguments would
   * still compile and wire the wrong views; bind passes them in the declared order.
   */
  public ExperienceUniverseBinding(@NonNull LinearLayout rootView, @NonNull TextView experienceTime, @NonNull TextView experienceTitle, @NonNull TextView experienceLocation, @NonNull TextView experienceDescription, @NonNull TextView linkUrl, @NonNull View imageProgress, @NonNull ImageView hotelImage, @NonNull FullScreenNavbar navBar) {
    this.rootView = rootView;
    this.experienceTime = experienceTime;
    this.experienceTitle = experienceTitle;
    this.experienceLocation = experienceLocation;
    this.experienceDescription = experienceDescription;
    this.linkUrl = linkUrl;
    this.imageProgress = imageProgress;
    this.hotelImage = hotelImage;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceUniverseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.experience_universe, parent, false);
    // A true attachToParent needs a non-null parent; the view is added only after inflating with
    // attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceUniverseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first id that cannot be found ends bind, and later ids are
    // never searched.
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
    id = R.id.experience_location;
    TextView experienceLocation = ViewBindings.findChildViewById(rootView, id);
    if (experienceLocation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.experience_description;
    TextView experienceDescription = ViewBindings.findChildViewById(rootView, id);
    if (experienceDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.link_url;
    TextView linkUrl = ViewBindings.findChildViewById(rootView, id);
    if (linkUrl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image_progress;
    View imageProgress = ViewBindings.findChildViewById(rootView, id);
    if (imageProgress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image;
    ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nav_bar;
    // FullScreenNavbar comes from the app's own component package and must sit beneath the root in
    // the layout, like every other id checked here.
    FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout comes after all eight lookups, so a wrong root type fails here with
    // ClassCastException and not with the missing-view message.
    return new ExperienceUniverseBinding((LinearLayout) rootView, experienceTime, experienceTitle, experienceLocation, experienceDescription, linkUrl, imageProgress, hotelImage, navBar);
  }
}
