/*
 * Wraps one inflated view tree for a location prompt: inflate builds the tree, bind looks up three
 * required views in order and throws on the first missing one, and the constructor stores them.
 * Two extra fields, headerListText and bookAStayHotelItem, are declared @Nullable but are never
 * looked up, so they stay null in every instance this class creates.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/enable_location_layout.xml.
 */
public final class EnableLocationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton enableLocationButton;

  @NonNull
  public final ImageView enableLocationCloseButton;

  @NonNull
  public final TextView enableLocationText;

  /**
   * Always null here: the constructor assigns null and bind never searches for it, so any reader
   * must check it for null before use.
   */
  @Nullable
  public final TextView headerListText;

  @Nullable
  public final View bookAStayHotelItem;

  public EnableLocationLayoutBinding(@NonNull LinearLayout rootView, @NonNull AgButton enableLocationButton, @NonNull ImageView enableLocationCloseButton, @NonNull TextView enableLocationText) {
    this.rootView = rootView;
    this.enableLocationButton = enableLocationButton;
    this.enableLocationCloseButton = enableLocationCloseButton;
    this.enableLocationText = enableLocationText;
    // Both optional fields are set to null whatever the inflated layout contains.
    this.headerListText = null;
    this.bookAStayHotelItem = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enable_location_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.enable_location_button;
    AgButton enableLocationButton = ViewBindings.findChildViewById(rootView, id);
    if (enableLocationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.enable_location_close_button;
    ImageView enableLocationCloseButton = ViewBindings.findChildViewById(rootView, id);
    if (enableLocationCloseButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.enable_location_text;
    TextView enableLocationText = ViewBindings.findChildViewById(rootView, id);
    if (enableLocationText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Only these three views are checked; the root is cast to LinearLayout last, after every
    // lookup has passed.
    return new EnableLocationLayoutBinding((LinearLayout) rootView, enableLocationButton, enableLocationCloseButton, enableLocationText);
  }
}
