/*
 * Binds the icon-with-description list item: a LinearLayout root holding an IconWithDescription
 * component and three other views found by ID. inflate builds the item from its layout resource
 * and passes the root to bind. bind resolves all four IDs in order, throws on the first absent
 * one, and then casts the root to LinearLayout for the constructor. The resulting object only
 * exposes these references.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.IconWithDescription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/icon_with_description_list_item.xml.
 */
public final class IconWithDescriptionListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconWithDescription iconWithDescription;

  @NonNull
  public final TextView iconDescription;

  /**
   * iconGreyoutLine and iconImageView are typed View, so any view class in the layout satisfies
   * bind, and view-specific methods need a cast.
   */
  @NonNull
  public final View iconGreyoutLine;

  @NonNull
  public final View iconImageView;

  public IconWithDescriptionListItemBinding(@NonNull LinearLayout rootView, @NonNull IconWithDescription iconWithDescription, @NonNull TextView iconDescription, @NonNull View iconGreyoutLine, @NonNull View iconImageView) {
    this.rootView = rootView;
    this.iconWithDescription = iconWithDescription;
    this.iconDescription = iconDescription;
    this.iconGreyoutLine = iconGreyoutLine;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconWithDescriptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When the caller adds the row itself, as list adapters do, pass the container as parent with
   * attachToParent false. The parent then supplies layout params but the row is not added. Passing
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static IconWithDescriptionListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_with_description_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconWithDescriptionListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.icon_with_description;
    IconWithDescription iconWithDescription = ViewBindings.findChildViewById(rootView, id);
    if (iconWithDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.icon_description;
    TextView iconDescription = ViewBindings.findChildViewById(rootView, id);
    if (iconDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.icon_greyout_line;
    View iconGreyoutLine = ViewBindings.findChildViewById(rootView, id);
    if (iconGreyoutLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.icon_image_view;
    View iconImageView = ViewBindings.findChildViewById(rootView, id);
    if (iconImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast happens after all four lookups, so a root that is not a LinearLayout passes the ID
    // checks and then fails with ClassCastException.
    return new IconWithDescriptionListItemBinding((LinearLayout) rootView, iconWithDescription, iconDescription, iconGreyoutLine, iconImageView);
  }
}
