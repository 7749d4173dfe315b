/*
 * Wraps an inflated screen-shot item view, holding its RelativeLayout root and its one ImageView
 * child so callers reach the image without looking it up again. Both inflate overloads end in
 * bind, which finds the child and builds the binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/screen_shot_item_layout.xml.
 */
public final class ScreenShotItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView screenShotImage;

  public ScreenShotItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView screenShotImage) {
    this.rootView = rootView;
    this.screenShotImage = screenShotImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShotItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShotItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_shot_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShotItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.screen_shot_image;
    ImageView screenShotImage = ViewBindings.findChildViewById(rootView, id);
    if (screenShotImage == null) {
      // A missing image child fails here with its resource name in the message, rather than
      // leaving a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ScreenShotItemLayoutBinding((RelativeLayout) rootView, screenShotImage);
  }
}
