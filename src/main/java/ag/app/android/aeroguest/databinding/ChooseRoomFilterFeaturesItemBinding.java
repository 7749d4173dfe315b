/*
 * Binds one feature entry of the room filter: a LinearLayout root wrapping a ConstraintLayout, a
 * text and an image. bind resolves the three views by id beneath the root, in the order layout,
 * text, image. The inflate overloads only create the view tree before delegating to it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_room_filter_features_item.xml.
 */
public final class ChooseRoomFilterFeaturesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id beneath rootView, so it is a descendant ConstraintLayout and never the root.
   */
  @NonNull
  public final ConstraintLayout featureLayout;

  /**
   * featureText and featureImage are looked up from the root, not from featureLayout, so bind
   * succeeds even if they are not its children.
   */
  @NonNull
  public final TextView featureText;

  @NonNull
  public final ImageView featureImage;

  public ChooseRoomFilterFeaturesItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout featureLayout, @NonNull TextView featureText, @NonNull ImageView featureImage) {
    this.rootView = rootView;
    this.featureLayout = featureLayout;
    this.featureText = featureText;
    this.featureImage = featureImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomFilterFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML are ignored by the inflater. Use
    // the other overload with a parent and false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseRoomFilterFeaturesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_filter_features_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseRoomFilterFeaturesItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.feature_layout;
    ConstraintLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
    if (featureLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // If feature_layout is present but feature_text is not, the message names feature_text, and
    // the view already found is dropped with the thrown exception.
    id = R.id.feature_text;
    TextView featureText = ViewBindings.findChildViewById(rootView, id);
    if (featureText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.feature_image;
    ImageView featureImage = ViewBindings.findChildViewById(rootView, id);
    if (featureImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ChooseRoomFilterFeaturesItemBinding((LinearLayout) rootView, featureLayout, featureText, featureImage);
  }
}
