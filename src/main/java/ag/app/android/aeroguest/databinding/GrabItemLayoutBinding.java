/*
 * Holds typed references to a row's root, an inner ConstraintLayout, three text views and an
 * image. It has no inflate or bind, so instances come only from the public constructor, with views
 * the caller has already found.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/grab_item_layout.xml, whose root is also the row's click area; its adapter looks the views up.
 */
public final class GrabItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityTextView;

  @NonNull
  public final ConstraintLayout grabItemLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView informationTextView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * Stores the arguments as given and checks nothing; grabItemLayout is a separate parameter, so
   * it is whichever ConstraintLayout the caller passes, root or child.
   */
  public GrabItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView availabilityTextView, @NonNull ConstraintLayout grabItemLayout,
      @NonNull TextView headerTextView, @NonNull TextView informationTextView, @NonNull ImageView itemImageView) {
    this.rootView = rootView;
    this.availabilityTextView = availabilityTextView;
    this.grabItemLayout = grabItemLayout;
    this.headerTextView = headerTextView;
    this.informationTextView = informationTextView;
    this.itemImageView = itemImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
