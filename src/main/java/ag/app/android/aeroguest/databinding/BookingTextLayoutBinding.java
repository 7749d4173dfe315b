/*
 * Wraps a RelativeLayout-rooted view that holds a divider and a text view. inflate creates the
 * tree and hands it to bind. bind returns an instance only when both children are found; otherwise
 * it throws a NullPointerException naming the id that failed. getRoot and buttonTextLayout both
 * refer to the root object.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_text_layout.xml, whose root is the booking text layout itself.
 */
public final class BookingTextLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bookingDivider;

  @NonNull
  public final TextView bookingText;

  @NonNull
  public final RelativeLayout buttonTextLayout;

  public BookingTextLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bookingDivider, @NonNull TextView bookingText, @NonNull RelativeLayout buttonTextLayout) {
    this.rootView = rootView;
    this.bookingDivider = bookingDivider;
    this.bookingText = bookingText;
    this.buttonTextLayout = buttonTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingTextLayoutBinding bind(@NonNull View rootView) {
    // id starts at booking_divider and moves to booking_text only after the divider is found, so
    // the single throw reports the right view. A missing divider reports booking_divider; a
    // present divider with a missing text reports booking_text.
    int id = R.id.booking_divider;
    View bookingDivider = ViewBindings.findChildViewById(rootView, id);
    if (bookingDivider != null) {
      id = R.id.booking_text;
      TextView bookingText = ViewBindings.findChildViewById(rootView, id);
      if (bookingText != null) {
        // bind casts the given view to RelativeLayout, so a root of any other type fails here with
        // a ClassCastException. The same object fills both rootView and buttonTextLayout.
        return new BookingTextLayoutBinding((RelativeLayout) rootView, bookingDivider, bookingText, (RelativeLayout) rootView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
