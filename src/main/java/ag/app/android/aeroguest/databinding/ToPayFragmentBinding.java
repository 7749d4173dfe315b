/*
 * Binds the to-pay screen, giving typed access to its payment, address, booking and hotel
 * information components plus the pay button and app bar under a LinearLayout root. Both inflate
 * overloads pass the tree to bind. bind resolves six required children in a fixed order and throws
 * on the first missing ID before casting the root. The binding only holds references; it sets no
 * listeners or content.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.BookAStay.SecureCheckOut.BookingPaymentLayout;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.HotelInformationBlock;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.PaymentAddressItem;
import ag.app.android.view.Components.PaymentLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/to_pay_fragment.xml.
 */
public final class ToPayFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PaymentLayout paymentComponentLayout;

  @NonNull
  public final PaymentAddressItem paymentAddress;

  /**
   * Filled from the book_astay_layout ID, whose spelling differs from the field name. Any change
   * to the layout must keep that ID for the lookup to succeed.
   */
  @NonNull
  public final BookingPaymentLayout bookAStayLayout;

  @NonNull
  public final AgButton payBtn;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final HotelInformationBlock informationLayout;

  public ToPayFragmentBinding(@NonNull LinearLayout rootView, @NonNull PaymentLayout paymentComponentLayout, @NonNull PaymentAddressItem paymentAddress, @NonNull BookingPaymentLayout bookAStayLayout, @NonNull AgButton payBtn, @NonNull NavBar appBar, @NonNull HotelInformationBlock informationLayout) {
    this.rootView = rootView;
    this.paymentComponentLayout = paymentComponentLayout;
    this.paymentAddress = paymentAddress;
    this.bookAStayLayout = bookAStayLayout;
    this.payBtn = payBtn;
    this.appBar = appBar;
    this.informationLayout = informationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToPayFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.to_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToPayFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.payment_component_layout;
    PaymentLayout paymentComponentLayout = ViewBindings.findChildViewById(rootView, id);
    if (paymentComponentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_address;
    PaymentAddressItem paymentAddress = ViewBindings.findChildViewById(rootView, id);
    if (paymentAddress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.book_astay_layout;
    BookingPaymentLayout bookAStayLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookAStayLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_btn;
    AgButton payBtn = ViewBindings.findChildViewById(rootView, id);
    if (payBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.app_bar;
    NavBar appBar = ViewBindings.findChildViewById(rootView, id);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.information_layout;
    HotelInformationBlock informationLayout = ViewBindings.findChildViewById(rootView, id);
    if (informationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a LinearLayout. The six children are passed by position, so any reordering
    // of the constructor's parameters must be matched here.
    return new ToPayFragmentBinding((LinearLayout) rootView, paymentComponentLayout, paymentAddress, bookAStayLayout, payBtn, appBar, informationLayout);
  }
}
