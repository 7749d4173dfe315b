/*
 * Inflates or wraps the toggle_button layout and exposes its indicator image, card view and
 * indicator layout as final fields, so callers need no lookups of their own. Both inflate
 * overloads end in bind, which finds each child by id and throws on the first one missing. bind
 * then passes the three views to the constructor, which does not keep the view bind was given. It
 * takes the root as the indicator's direct parent instead.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/toggle_button.xml.
 */
public final class ToggleButtonBinding implements ViewBinding {
  /**
   * Set from the indicator's parent in the constructor, not from the view passed to bind.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView chooseRoomFilterActivationIndicator;

  @NonNull
  public final CardView chooseRoomFilterCardView;

  @NonNull
  public final ConstraintLayout filterIndicatorLayout;

  public ToggleButtonBinding(@NonNull ImageView chooseRoomFilterActivationIndicator, @NonNull CardView chooseRoomFilterCardView, @NonNull ConstraintLayout filterIndicatorLayout) {
    // The root is whichever ViewGroup directly holds the indicator. For example, if the indicator
    // is a direct child of the inflated root, getRoot returns that same root.
    this.rootView = (ViewGroup) chooseRoomFilterActivationIndicator.getParent();
    this.chooseRoomFilterActivationIndicator = chooseRoomFilterActivationIndicator;
    this.chooseRoomFilterCardView = chooseRoomFilterCardView;
    this.filterIndicatorLayout = filterIndicatorLayout;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. With true, it would return the
    // parent, and bind would search the wrong view. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing id. That id's resource name goes
    // into the exception message.
    id = R.id.choose_room_filter_activation_indicator;
    ImageView chooseRoomFilterActivationIndicator = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFilterActivationIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_filter_card_view;
    CardView chooseRoomFilterCardView = ViewBindings.findChildViewById(rootView, id);
    if (chooseRoomFilterCardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_indicator_layout;
    ConstraintLayout filterIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (filterIndicatorLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ToggleButtonBinding(chooseRoomFilterActivationIndicator, chooseRoomFilterCardView, filterIndicatorLayout);
  }
}
