/*
 * Binds the large room feature layout's image and two text views. Unlike the other bindings here,
 * it does not keep the view given to bind as its root. Its constructor takes only the three
 * children and derives the root from the image's parent. Otherwise bind follows the same pattern,
 * looking up each child and throwing NullPointerException naming the first missing id.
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
 * Binds layout/large_room_feature.xml.
 */
public final class LargeRoomFeatureBinding implements ViewBinding {
  /**
   * Typed ViewGroup rather than a specific layout class because it comes from getParent.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView featureImage;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView roomCount;

  /**
   * The root is featureImage's direct parent. This equals the view passed to bind only when the
   * image is a direct child of it; if the image sits deeper, this is an inner group.
   */
  public LargeRoomFeatureBinding(@NonNull ImageView featureImage, @NonNull TextView featureText, @NonNull TextView roomCount) {
    this.rootView = (ViewGroup) featureImage.getParent();
    this.featureImage = featureImage;
    this.featureText = featureText;
    this.roomCount = roomCount;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeRoomFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeRoomFeatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.large_room_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeRoomFeatureBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.feature_image;
    ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
    if (featureImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_text;
    TextView featureText = ViewBindings.findChildViewById(rootView, id);
    if (featureText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_count;
    // The last lookup. Both text views must be TextView or a subclass, since each result is cast
    // on assignment.
    TextView roomCount = ViewBindings.findChildViewById(rootView, id);
    if (roomCount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is used only for the lookups, because the constructor works out its own root.
    return new LargeRoomFeatureBinding(featureImage, featureText, roomCount);
  }
}
