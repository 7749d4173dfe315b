/*
 * Holds the views of the floating button component: its ConstraintLayout root, an AgButton, a
 * nested CircularCloseButtonBinding, an image and a LinearLayout named imageColor. It has only a
 * constructor, so whoever creates it must find every view and pass each one in.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FloatingButtonComponentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  @NonNull
  public final CircularCloseButtonBinding closeButtonView;

  @NonNull
  public final ImageView drawableImage;

  @NonNull
  public final LinearLayout imageColor;

  public FloatingButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull CircularCloseButtonBinding closeButtonView,
      @NonNull ImageView drawableImage, @NonNull LinearLayout imageColor) {
    this.rootView = rootView;
    this.button = button;
    this.closeButtonView = closeButtonView;
    this.drawableImage = drawableImage;
    this.imageColor = imageColor;
  }

}
