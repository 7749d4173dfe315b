package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/booking_text_layout.xml.
 */
public final class BookingTextLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bookingTextLayout;

  @NonNull
  public final View bookingTextLayout_bookingDivider;

  @NonNull
  public final TextView bookingTextLayout_bookingText;

  public BookingTextLayoutBinding(@NonNull RelativeLayout bookingTextLayout, @NonNull View bookingTextLayout_bookingDivider, @NonNull TextView bookingTextLayout_bookingText, @NonNull RelativeLayout bookingTextLayout) {
    this.rootView = (LinearLayout) bookingTextLayout.getParent();
    this.bookingTextLayout = bookingTextLayout;
    this.bookingTextLayout_bookingDivider = bookingTextLayout_bookingDivider;
    this.bookingTextLayout_bookingText = bookingTextLayout_bookingText;
    this.bookingTextLayout = bookingTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingTextLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.booking_text_layout;
    RelativeLayout bookingTextLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingTextLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_divider;
    View bookingTextLayout_bookingDivider = ViewBindings.findChildViewById(rootView, id);
    if (bookingTextLayout_bookingDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_text;
    TextView bookingTextLayout_bookingText = ViewBindings.findChildViewById(rootView, id);
    if (bookingTextLayout_bookingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.booking_text_layout;
    RelativeLayout bookingTextLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookingTextLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new BookingTextLayoutBinding(bookingTextLayout, bookingTextLayout_bookingDivider, bookingTextLayout_bookingText, bookingTextLayout);
  }
}
