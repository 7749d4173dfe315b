/*
 * Holds typed references to the views of the payment_layout resource, so callers reach them as
 * final fields instead of repeating id lookups. Callers either inflate the resource through one of
 * the two inflate overloads or pass an already inflated tree to bind. Both routes end in bind,
 * which looks up each required id under the given root and throws before construction if any id is
 * absent. Unlike the result and item bindings here, the root is not taken from bind's argument;
 * the constructor derives it from the parent of bookingSummaryText. All fields are final and set
 * once, so a binding refers to one inflated tree for its whole life.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGDivider;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.CreditCardAuthorizationInformationItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_layout.xml.
 */
public final class PaymentLayoutBinding implements ViewBinding {
  /**
   * Set to the parent of bookingSummaryText, not to the View given to bind. It equals the inflated
   * root only when that text view sits directly under it; otherwise getRoot returns an inner
   * container.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView bookingSummaryText;

  @NonNull
  public final AGDivider cardBottomDivider;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AGDivider cardTopDivider;

  @NonNull
  public final AGDivider checkInDivider;

  @NonNull
  public final CheckInOutText checkinCheckout;

  @NonNull
  public final AGDivider creditCardAuthDivider;

  @NonNull
  public final CreditCardAuthorizationInformationItem creditCardAuthItem;

  @NonNull
  public final AGDivider paymentDetailItemsDivider;

  @NonNull
  public final LinearLayout paymentDetailItemsLayout;

  @NonNull
  public final TextView paymentDetailTitle;

  @NonNull
  public final LinearLayout paymentsLayout;

  @NonNull
  public final LinearLayout totalPriceContainer;

  @NonNull
  public final TextView totalPriceContent;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView vatContent;

  @NonNull
  public final LinearLayout vatLayout;

  @NonNull
  public final TextView vatText;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id. No root is passed in, so
   * anyone constructing a binding by hand must pass a bookingSummaryText that already has a
   * parent, because getParent on a detached view is null despite the NonNull mark.
   */
  public PaymentLayoutBinding(@NonNull TextView bookingSummaryText, @NonNull AGDivider cardBottomDivider, @NonNull ConstraintLayout cardLayout, @NonNull AGDivider cardTopDivider, @NonNull AGDivider checkInDivider, @NonNull CheckInOutText checkinCheckout, @NonNull AGDivider creditCardAuthDivider, @NonNull CreditCardAuthorizationInformationItem creditCardAuthItem, @NonNull AGDivider paymentDetailItemsDivider, @NonNull LinearLayout paymentDetailItemsLayout, @NonNull TextView paymentDetailTitle, @NonNull LinearLayout paymentsLayout, @NonNull LinearLayout totalPriceContainer, @NonNull TextView totalPriceContent, @NonNull TextView totalPriceText, @NonNull TextView vatContent, @NonNull LinearLayout vatLayout, @NonNull TextView vatText) {
    // On the bind path this view was found inside rootView's tree, so its parent exists. Example:
    // if booking_summary_text were nested one level inside a LinearLayout under the inflated root,
    // rootView would be that LinearLayout.
    this.rootView = (ViewGroup) bookingSummaryText.getParent();
    this.bookingSummaryText = bookingSummaryText;
    this.cardBottomDivider = cardBottomDivider;
    this.cardLayout = cardLayout;
    this.cardTopDivider = cardTopDivider;
    this.checkInDivider = checkInDivider;
    this.checkinCheckout = checkinCheckout;
    this.creditCardAuthDivider = creditCardAuthDivider;
    this.creditCardAuthItem = creditCardAuthItem;
    this.paymentDetailItemsDivider = paymentDetailItemsDivider;
    this.paymentDetailItemsLayout = paymentDetailItemsLayout;
    this.paymentDetailTitle = paymentDetailTitle;
    this.paymentsLayout = paymentsLayout;
    this.totalPriceContainer = totalPriceContainer;
    this.totalPriceContent = totalPriceContent;
    this.totalPriceText = totalPriceText;
    this.vatContent = vatContent;
    this.vatLayout = vatLayout;
    this.vatText = vatText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the parent computed in the constructor, which is not necessarily the View that was
    // inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes get no LayoutParams until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams of the parent's type
    // while leaving attachment to the next step. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the inflated tree was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    // One variable is reused for every lookup so that each error path can name whichever id
    // failed.
    int id;
    // Each lookup searches under rootView, and a null result stops binding at once. The exception
    // therefore names only the first absent id in this order, and later ids go unchecked.
    // getResourceName turns the int id into its package:type/name form for the message.
    id = R.id.booking_summary_text;
    TextView bookingSummaryText = ViewBindings.findChildViewById(rootView, id);
    if (bookingSummaryText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_bottom_divider;
    AGDivider cardBottomDivider = ViewBindings.findChildViewById(rootView, id);
    if (cardBottomDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_layout;
    ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
    if (cardLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_top_divider;
    AGDivider cardTopDivider = ViewBindings.findChildViewById(rootView, id);
    if (cardTopDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_in_divider;
    AGDivider checkInDivider = ViewBindings.findChildViewById(rootView, id);
    if (checkInDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.checkin_checkout;
    CheckInOutText checkinCheckout = ViewBindings.findChildViewById(rootView, id);
    if (checkinCheckout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.credit_card_auth_divider;
    AGDivider creditCardAuthDivider = ViewBindings.findChildViewById(rootView, id);
    if (creditCardAuthDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.credit_card_auth_item;
    CreditCardAuthorizationInformationItem creditCardAuthItem = ViewBindings.findChildViewById(rootView, id);
    if (creditCardAuthItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_detail_items_divider;
    AGDivider paymentDetailItemsDivider = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailItemsDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_detail_items_layout;
    LinearLayout paymentDetailItemsLayout = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailItemsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_detail_title;
    TextView paymentDetailTitle = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payments_layout;
    LinearLayout paymentsLayout = ViewBindings.findChildViewById(rootView, id);
    if (paymentsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_price_container;
    LinearLayout totalPriceContainer = ViewBindings.findChildViewById(rootView, id);
    if (totalPriceContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_price_content;
    TextView totalPriceContent = ViewBindings.findChildViewById(rootView, id);
    if (totalPriceContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_price_text;
    TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
    if (totalPriceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.vat_content;
    TextView vatContent = ViewBindings.findChildViewById(rootView, id);
    if (vatContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.vat_layout;
    LinearLayout vatLayout = ViewBindings.findChildViewById(rootView, id);
    if (vatLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.vat_text;
    TextView vatText = ViewBindings.findChildViewById(rootView, id);
    if (vatText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reached only when every lookup succeeded, so every argument is non-null. rootView itself is
    // not passed; the constructor recomputes it from bookingSummaryText.
    return new PaymentLayoutBinding(bookingSummaryText, cardBottomDivider, cardLayout, cardTopDivider, checkInDivider, checkinCheckout, creditCardAuthDivider, creditCardAuthItem, paymentDetailItemsDivider, paymentDetailItemsLayout, paymentDetailTitle, paymentsLayout, totalPriceContainer, totalPriceContent, totalPriceText, vatContent, vatLayout, vatText);
  }
}
