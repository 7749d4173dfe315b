/*
 * Groups the trip card's button views in one immutable holder. Unlike the inflatable bindings it
 * has no root, inflate or bind, so whoever constructs it must find and pass all five views.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The trip card's buttons (layout/booking_info_layout.xml's booking_button): one full-width button, or a primary
 * and a secondary one side by side.
 */
public final class BookingButtonLayoutBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AgButton fullButton;

  @NonNull
  public final AgButton primaryButton;

  @NonNull
  public final AgButton secondaryButton;

  @NonNull
  public final ConstraintLayout twoPartButtonLayout;

  /**
   * Stores each view as given, with no checks beyond the declared parameter types.
   */
  public BookingButtonLayoutBinding(@NonNull LinearLayout buttonLayout, @NonNull AgButton fullButton, @NonNull AgButton primaryButton, @NonNull AgButton secondaryButton, @NonNull ConstraintLayout twoPartButtonLayout) {
    this.buttonLayout = buttonLayout;
    this.fullButton = fullButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.twoPartButtonLayout = twoPartButtonLayout;
  }
}
