package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/full_screen_nav_bar.xml.
 */
public final class FullScreenNavBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View notificationDot;

  @NonNull
  public final View shadowBotView;

  @NonNull
  public final View shadowTopView;

  @NonNull
  public final View closeButtonView;

  @NonNull
  public final View closeImageNoBorder;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView supportActionIcon;

  public FullScreenNavBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage, @NonNull View notificationDot, @NonNull View shadowBotView, @NonNull View shadowTopView, @NonNull View closeButtonView, @NonNull View closeImageNoBorder, @NonNull TextView textView, @NonNull ImageView supportActionIcon) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.notificationDot = notificationDot;
    this.shadowBotView = shadowBotView;
    this.shadowTopView = shadowTopView;
    this.closeButtonView = closeButtonView;
    this.closeImageNoBorder = closeImageNoBorder;
    this.textView = textView;
    this.supportActionIcon = supportActionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNavBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenNavBarBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.close_image;
    ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
    if (closeImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notification_dot;
    View notificationDot = ViewBindings.findChildViewById(rootView, id);
    if (notificationDot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shadow_bot_view;
    View shadowBotView = ViewBindings.findChildViewById(rootView, id);
    if (shadowBotView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shadow_top_view;
    View shadowTopView = ViewBindings.findChildViewById(rootView, id);
    if (shadowTopView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_button_view;
    View closeButtonView = ViewBindings.findChildViewById(rootView, id);
    if (closeButtonView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.close_image_no_border;
    View closeImageNoBorder = ViewBindings.findChildViewById(rootView, id);
    if (closeImageNoBorder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_view;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_action_icon;
    ImageView supportActionIcon = ViewBindings.findChildViewById(rootView, id);
    if (supportActionIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FullScreenNavBarBinding((LinearLayout) rootView, closeImage, notificationDot, shadowBotView, shadowTopView, closeButtonView, closeImageNoBorder, textView, supportActionIcon);
  }
}
