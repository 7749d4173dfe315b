/*
 * Wraps the full-screen nav bar: a close button in a card with two close images, a notification
 * dot, top and bottom shadow images, a support action with its icon, and a title text. bind finds
 * the nine children under the given view and throws on the first one absent. Unlike the other
 * bindings here, the constructor takes no root; it derives rootView from the close button's
 * parent, so the root is whatever ViewGroup directly contains that card.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/full_screen_nav_bar.xml.
 */
public final class FullScreenNavBarBinding implements ViewBinding {
  /**
   * Typed as ViewGroup rather than a specific layout, since it comes from getParent and not from a
   * cast of the view bind was given.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CardView closeButtonView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView closeImageNoBorder;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final ImageView shadowBotView;

  @NonNull
  public final ImageView shadowTopView;

  @NonNull
  public final ConstraintLayout supportAction;

  @NonNull
  public final ImageView supportActionIcon;

  @NonNull
  public final TextView textView;

  public FullScreenNavBarBinding(@NonNull CardView closeButtonView, @NonNull ImageView closeImage, @NonNull ImageView closeImageNoBorder, @NonNull ImageView notificationDot, @NonNull ImageView shadowBotView, @NonNull ImageView shadowTopView, @NonNull ConstraintLayout supportAction, @NonNull ImageView supportActionIcon, @NonNull TextView textView) {
    // getParent is read once, here. If the close button sits deeper than a direct child of the
    // bound view, rootView is that inner container rather than the view passed to bind, and the
    // cast throws if the parent is not a ViewGroup.
    this.rootView = (ViewGroup) closeButtonView.getParent();
    this.closeButtonView = closeButtonView;
    this.closeImage = closeImage;
    this.closeImageNoBorder = closeImageNoBorder;
    this.notificationDot = notificationDot;
    this.shadowBotView = shadowBotView;
    this.shadowTopView = shadowTopView;
    this.supportAction = supportAction;
    this.supportActionIcon = supportActionIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the close button's parent as captured in the constructor; it is not read again
    // later.
    return rootView;
  }

  @NonNull
  public static FullScreenNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNavBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_nav_bar, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenNavBarBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.close_button_view;
    // Checks run in field order from close_button_view to text_view, and the first missing id ends
    // bind with a NullPointerException naming its resource.
    CardView closeButtonView = ViewBindings.findChildViewById(rootView, id);
    if (closeButtonView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_image;
    ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
    if (closeImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_image_no_border;
    ImageView closeImageNoBorder = ViewBindings.findChildViewById(rootView, id);
    if (closeImageNoBorder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notification_dot;
    ImageView notificationDot = ViewBindings.findChildViewById(rootView, id);
    if (notificationDot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shadow_bot_view;
    ImageView shadowBotView = ViewBindings.findChildViewById(rootView, id);
    if (shadowBotView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shadow_top_view;
    ImageView shadowTopView = ViewBindings.findChildViewById(rootView, id);
    if (shadowTopView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_action;
    ConstraintLayout supportAction = ViewBindings.findChildViewById(rootView, id);
    if (supportAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_action_icon;
    ImageView supportActionIcon = ViewBindings.findChildViewById(rootView, id);
    if (supportActionIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_view;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // bind's own rootView is not passed; the binding's root comes from closeButtonView.getParent()
    // instead.
    return new FullScreenNavBarBinding(closeButtonView, closeImage, closeImageNoBorder, notificationDot, shadowBotView, shadowTopView, supportAction, supportActionIcon, textView);
  }
}
