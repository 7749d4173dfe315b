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
 * Binds layout/grab_item_layout.xml.
 */
public final class GrabItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView informationTextView;

  @NonNull
  public final TextView availabilityTextView;

  @NonNull
  public final ConstraintLayout grabItemLayout;

  public GrabItemLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.itemImageView = null;
    this.headerTextView = null;
    this.informationTextView = null;
    this.availabilityTextView = null;
    this.grabItemLayout = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    return new GrabItemLayoutBinding((LinearLayout) rootView);
  }
}
