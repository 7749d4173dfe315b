package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/toggle_button.xml.
 */
public final class ToggleButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView activationIndicator;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final CardView chooseRoomFilterCardView;

  @NonNull
  public final ImageView chooseRoomFilterActivationIndicator;

  public ToggleButtonBinding(@NonNull ImageView activationIndicator, @NonNull CardView cardView, @NonNull ConstraintLayout indicatorLayout) {
    this.rootView = (LinearLayout) activationIndicator.getParent();
    this.activationIndicator = activationIndicator;
    this.cardView = cardView;
    this.indicatorLayout = indicatorLayout;
    this.chooseRoomFilterCardView = null;
    this.chooseRoomFilterActivationIndicator = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.choose_room_filter_activation_indicator;
    ImageView activationIndicator = ViewBindings.findChildViewById(rootView, id);
    if (activationIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.choose_room_filter_card_view;
    CardView cardView = ViewBindings.findChildViewById(rootView, id);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filter_indicator_layout;
    ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (indicatorLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ToggleButtonBinding(activationIndicator, cardView, indicatorLayout);
  }
}
