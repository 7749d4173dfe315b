/*
 * Binds a loyalty program screen. A FrameLayout root holds a NavBar, seven AgButtons (terms,
 * activity, join, pause, cancel, reactivate, read more), description and card-status TextViews,
 * and a loader view. bind looks up these eleven ids in order and throws on the first one absent,
 * so all buttons exist in every binding whatever state the screen later shows. The binding itself
 * sets no visibility or listeners.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/loyalty_universe_activity.xml.
 */
public final class LoyaltyUniverseActivityBinding implements ViewBinding {
  /**
   * A FrameLayout root, unlike the LinearLayout roots of the loyalty sub-layouts; bind casts to
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final AgButton termsButton;

  @NonNull
  public final AgButton activityButton;

  /**
   * Join, pause, cancel and reactivate are separate required views, and none is optional. A layout
   * variant that omits one fails in bind.
   */
  @NonNull
  public final AgButton joinButton;

  @NonNull
  public final AgButton pauseButton;

  @NonNull
  public final AgButton cancelButton;

  @NonNull
  public final AgButton reactivateButton;

  @NonNull
  public final AgButton informationReadMoreButton;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView cardStatus;

  /**
   * Held as a plain View, so its concrete widget type is left to the layout, and any caller must
   * cast it.
   */
  @NonNull
  public final View loader;

  /**
   * Stores references only and changes no view, so it can also take views a caller found some
   * other way.
   */
  public LoyaltyUniverseActivityBinding(@NonNull FrameLayout rootView, @NonNull NavBar navBar, @NonNull AgButton termsButton, @NonNull AgButton activityButton, @NonNull AgButton joinButton, @NonNull AgButton pauseButton, @NonNull AgButton cancelButton, @NonNull AgButton reactivateButton, @NonNull AgButton informationReadMoreButton, @NonNull TextView programDescription, @NonNull TextView cardStatus, @NonNull View loader) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.termsButton = termsButton;
    this.activityButton = activityButton;
    this.joinButton = joinButton;
    this.pauseButton = pauseButton;
    this.cancelButton = cancelButton;
    this.reactivateButton = reactivateButton;
    this.informationReadMoreButton = informationReadMoreButton;
    this.programDescription = programDescription;
    this.cardStatus = cardStatus;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyUniverseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyUniverseActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching. Attaching, when asked for,
    // is a separate addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.loyalty_universe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyUniverseActivityBinding bind(@NonNull View rootView) {
    int id;
    // nav_bar is the same id used by LoyaltyActivitiesFragmentLayoutBinding. Each lookup is scoped
    // to its own rootView, so the shared id does not clash.
    id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(rootView, id);
    if (navBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.terms_button;
    AgButton termsButton = ViewBindings.findChildViewById(rootView, id);
    if (termsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.activity_button;
    AgButton activityButton = ViewBindings.findChildViewById(rootView, id);
    if (activityButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Buttons are checked in the order terms, activity, join, pause, cancel, reactivate, read
    // more. With several absent, the message names only the first in that order.
    id = R.id.join_button;
    AgButton joinButton = ViewBindings.findChildViewById(rootView, id);
    if (joinButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pause_button;
    AgButton pauseButton = ViewBindings.findChildViewById(rootView, id);
    if (pauseButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cancel_button;
    AgButton cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.reactivate_button;
    AgButton reactivateButton = ViewBindings.findChildViewById(rootView, id);
    if (reactivateButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.information_read_more_button;
    AgButton informationReadMoreButton = ViewBindings.findChildViewById(rootView, id);
    if (informationReadMoreButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.program_description;
    TextView programDescription = ViewBindings.findChildViewById(rootView, id);
    if (programDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_status;
    TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
    if (cardStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader;
    // Because findChildViewById is generic, assigning to View accepts any widget under the loader
    // id without a narrower cast.
    View loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Only the root is cast here. The child types were already fixed by the typed locals above,
    // where a wrong widget type would have thrown ClassCastException.
    return new LoyaltyUniverseActivityBinding((FrameLayout) rootView, navBar, termsButton, activityButton, joinButton, pauseButton, cancelButton, reactivateButton, informationReadMoreButton, programDescription, cardStatus, loader);
  }
}
