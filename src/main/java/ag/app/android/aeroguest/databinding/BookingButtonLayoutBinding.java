package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_button_layout.xml.
 */
public final class BookingButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookingButton;

  @NonNull
  public final AgButton bookingButton_fullButton;

  @NonNull
  public final AgButton bookingButton_primaryButton;

  @NonNull
  public final AgButton bookingButton_secondaryButton;

  @NonNull
  public final ConstraintLayout bookingButton_twoPartButtonLayout;

  public BookingButtonLayoutBinding(@NonNull LinearLayout bookingButton, @NonNull AgButton bookingButton_fullButton, @NonNull AgButton bookingButton_primaryButton, @NonNull AgButton bookingButton_secondaryButton, @NonNull ConstraintLayout bookingButton_twoPartButtonLayout) {
    this.rootView = (LinearLayout) bookingButton.getParent();
    this.bookingButton = bookingButton;
    this.bookingButton_fullButton = bookingButton_fullButton;
    this.bookingButton_primaryButton = bookingButton_primaryButton;
    this.bookingButton_secondaryButton = bookingButton_secondaryButton;
    this.bookingButton_twoPartButtonLayout = bookingButton_twoPartButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.booking_button;
    LinearLayout bookingButton = ViewBindings.findChildViewById(rootView, id);
    if (bookingButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.full_button;
    AgButton bookingButton_fullButton = ViewBindings.findChildViewById(rootView, id);
    if (bookingButton_fullButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.primary_button;
    AgButton bookingButton_primaryButton = ViewBindings.findChildViewById(rootView, id);
    if (bookingButton_primaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.secondary_button;
    AgButton bookingButton_secondaryButton = ViewBindings.findChildViewById(rootView, id);
    if (bookingButton_secondaryButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.two_part_button_layout;
    ConstraintLayout bookingButton_twoPartButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingButton_twoPartButtonLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingButtonLayoutBinding(bookingButton, bookingButton_fullButton, bookingButton_primaryButton, bookingButton_secondaryButton, bookingButton_twoPartButtonLayout);
  }
}
