/*
 * Binds an icon component made of a description text, an icon image and a grey-out line image.
 * bind requires all three ids; the root is then read from the description's parent instead of
 * being cast from the view given to bind.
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
 * Binds layout/ag_icon_with_description_component.xml.
 */
public final class AgIconWithDescriptionComponentBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView iconDescription;

  /**
   * Held as an ImageView of its own, separate from iconImageView; this class never changes its
   * visibility.
   */
  @NonNull
  public final ImageView iconGreyoutLine;

  @NonNull
  public final ImageView iconImageView;

  public AgIconWithDescriptionComponentBinding(@NonNull TextView iconDescription, @NonNull ImageView iconGreyoutLine, @NonNull ImageView iconImageView) {
    // The root comes from iconDescription's direct parent at construction time, so getRoot
    // reflects where that text view sits, not which view was passed to bind; if the text view were
    // nested in an inner group, that group would be returned.
    this.rootView = (ViewGroup) iconDescription.getParent();
    this.iconDescription = iconDescription;
    this.iconGreyoutLine = iconGreyoutLine;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AgIconWithDescriptionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgIconWithDescriptionComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_icon_with_description_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgIconWithDescriptionComponentBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id of the three aborts bind with a NullPointerException naming it, and no
    // binding is produced.
    id = R.id.icon_description;
    TextView iconDescription = ViewBindings.findChildViewById(rootView, id);
    if (iconDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.icon_greyout_line;
    ImageView iconGreyoutLine = ViewBindings.findChildViewById(rootView, id);
    if (iconGreyoutLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.icon_image_view;
    ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
    if (iconImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgIconWithDescriptionComponentBinding(iconDescription, iconGreyoutLine, iconImageView);
  }
}
