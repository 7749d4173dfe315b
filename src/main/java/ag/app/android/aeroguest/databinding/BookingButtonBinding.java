/*
 * Wraps the booking button layout: inflate builds booking_button, and bind finds its three buttons
 * and two inner rows under a LinearLayout root, throwing a NullPointerException that names the
 * first missing ID. Each view reference is final and non-null once construction succeeds, so
 * callers can use them without null checks.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_button.xml.
 */
public final class BookingButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton fullButton;

  @NonNull
  public final AgButton primaryButton;

  @NonNull
  public final AgButton secondaryButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout twoPartButtonLayout;

  /**
   * Assigns the views without checks; building an instance directly skips the ID validation that
   * bind performs.
   */
  public BookingButtonBinding(@NonNull LinearLayout rootView, @NonNull AgButton fullButton, @NonNull AgButton primaryButton, @NonNull AgButton secondaryButton, @NonNull LinearLayout buttonLayout, @NonNull LinearLayout twoPartButtonLayout) {
    this.rootView = rootView;
    this.fullButton = fullButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonLayout = buttonLayout;
    this.twoPartButtonLayout = twoPartButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's own root, which bind
    // needs for its cast and lookups; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.booking_button, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null; the
      // one-argument inflate never reaches this because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingButtonBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which missing view is reported: if full_button and
    // primary_button are both absent, the message names full_button.
    id = R.id.full_button;
    AgButton fullButton = ViewBindings.findChildViewById(rootView, id);
    if (fullButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.primary_button;
    AgButton primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondary_button;
    AgButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_layout;
    LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.two_part_button_layout;
    LinearLayout twoPartButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (twoPartButtonLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException, even after all
    // lookups have succeeded.
    return new BookingButtonBinding((LinearLayout) rootView, fullButton, primaryButton, secondaryButton, buttonLayout, twoPartButtonLayout);
  }
}
