/*
 * Binds a single facility entry made of an image and a text. Unlike most bindings, it stores no
 * root passed in by the caller. The root is taken from the image's parent when the constructor
 * runs, and bind drops the view it was given once both lookups succeed.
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
 * Binds layout/room_facility_layout.xml.
 */
public final class RoomFacilityLayoutBinding implements ViewBinding {
  /**
   * Parent of facilityImage at construction time, which is the bound view only when the image sits
   * directly under it. If the image is nested in an inner container, getRoot returns that
   * container instead.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView facilityImage;

  @NonNull
  public final TextView facilityText;

  public RoomFacilityLayoutBinding(@NonNull ImageView facilityImage, @NonNull TextView facilityText) {
    // getParent returns a ViewParent, so this cast needs the parent to be a ViewGroup. An image
    // with no parent leaves this field null.
    this.rootView = (ViewGroup) facilityImage.getParent();
    this.facilityImage = facilityImage;
    this.facilityText = facilityText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFacilityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFacilityLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so bind always starts from the inflated root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.room_facility_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFacilityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups search below the given view, and the first missing ID ends bind with
    // NullPointerException naming it.
    id = R.id.facility_image;
    ImageView facilityImage = ViewBindings.findChildViewById(rootView, id);
    if (facilityImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.facility_text;
    TextView facilityText = ViewBindings.findChildViewById(rootView, id);
    if (facilityText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The rootView argument is not passed on; the constructor works out the root again from the
    // image's parent.
    return new RoomFacilityLayoutBinding(facilityImage, facilityText);
  }
}
