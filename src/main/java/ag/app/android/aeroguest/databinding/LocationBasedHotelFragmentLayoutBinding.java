/*
 * Binds the location-based hotel fragment layout: six text views, a plain View, an image and an
 * inner LinearLayout under a LinearLayout root. Callers create it with an inflate overload or call
 * bind on an existing root. Either way, bind resolves the nine children in the order the fields
 * are declared. The first child that cannot be found stops the process with a NullPointerException
 * naming its resource, so a returned binding has every field set. Nothing here changes the views;
 * reading and updating them is up to the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/location_based_hotel_fragment_layout.xml.
 */
public final class LocationBasedHotelFragmentLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView yourHotelTitle;

  @NonNull
  public final TextView hotelNameText;

  @NonNull
  public final TextView hotelLocationDescription;

  @NonNull
  public final TextView notMyHotelText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView locationText;

  /**
   * Stored as plain View, so the view at yes_button may be any widget. Callers that need methods
   * of a particular widget must cast it themselves.
   */
  @NonNull
  public final View yesButton;

  /**
   * The view at hotel_image must be an ImageView or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ImageView hotelImage;

  /**
   * An inner LinearLayout, found by the location_layout id and separate from the root.
   */
  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Parameters are positional and follow the field order. bind passes the views in exactly this
   * order, so reordering one side requires changing the other.
   */
  public LocationBasedHotelFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView yourHotelTitle, @NonNull TextView hotelNameText, @NonNull TextView hotelLocationDescription, @NonNull TextView notMyHotelText, @NonNull TextView distanceText, @NonNull TextView locationText, @NonNull View yesButton, @NonNull ImageView hotelImage, @NonNull LinearLayout locationLayout) {
    this.rootView = rootView;
    this.yourHotelTitle = yourHotelTitle;
    this.hotelNameText = hotelNameText;
    this.hotelLocationDescription = hotelLocationDescription;
    this.notMyHotelText = notMyHotelText;
    this.distanceText = distanceText;
    this.locationText = locationText;
    this.yesButton = yesButton;
    this.hotelImage = hotelImage;
    this.locationLayout = locationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBasedHotelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets only the layout params the inflater can
    // build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBasedHotelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the inflated root. The parent is added to only
    // when attachToParent is true, and it must be non-null in that case.
    View root = inflater.inflate(R.layout.location_based_hotel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBasedHotelFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so each failure message names the right resource.
    int id;
    id = R.id.your_hotel_title;
    // The first lookup. If your_hotel_title is missing, the exception names it and no later id is
    // checked.
    TextView yourHotelTitle = ViewBindings.findChildViewById(rootView, id);
    if (yourHotelTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_name_text;
    TextView hotelNameText = ViewBindings.findChildViewById(rootView, id);
    if (hotelNameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_location_description;
    TextView hotelLocationDescription = ViewBindings.findChildViewById(rootView, id);
    if (hotelLocationDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.not_my_hotel_text;
    TextView notMyHotelText = ViewBindings.findChildViewById(rootView, id);
    if (notMyHotelText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.distance_text;
    TextView distanceText = ViewBindings.findChildViewById(rootView, id);
    if (distanceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_text;
    TextView locationText = ViewBindings.findChildViewById(rootView, id);
    if (locationText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.yes_button;
    // The only cast here is to View, so this step fails only when the id is absent.
    View yesButton = ViewBindings.findChildViewById(rootView, id);
    if (yesButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.hotel_image;
    ImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
    if (hotelImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_layout;
    // The last lookup. Reaching the constructor means all nine ids resolved to views of their
    // declared types.
    LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
    if (locationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new LocationBasedHotelFragmentLayoutBinding((LinearLayout) rootView, yourHotelTitle, hotelNameText, hotelLocationDescription, notMyHotelText, distanceText, locationText, yesButton, hotelImage, locationLayout);
  }
}
