/*
 * Wraps the receipt_layout layout and exposes twenty-six of its descendants, from address and
 * contact texts to price, VAT, disclaimer and image views. Unlike the other bindings here, it does
 * not keep the view passed to bind as its root. The constructor takes no root parameter and
 * derives the root from the parent of the check-in/out view. bind never casts its argument, but
 * that argument must be a ViewGroup for the lookups to find anything; otherwise the first lookup
 * returns null and bind throws. Lookups run in field order and stop at the first missing id.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CheckInOutText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds layout/receipt_layout.xml.
 */
public final class ReceiptLayoutBinding implements ViewBinding {
  /**
   * Declared as ViewGroup rather than a concrete layout type because it is not taken from bind's
   * argument. It is computed in the constructor from checkinCheckout's parent.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final CheckInOutText checkinCheckout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView country;

  /**
   * The disclaimer container and its header and content texts are bound as three independent
   * fields; nothing here checks that the texts sit inside this container.
   */
  @NonNull
  public final ConstraintLayout disclaimer;

  @NonNull
  public final TextView disclaimerContent;

  @NonNull
  public final TextView disclaimerHeader;

  @NonNull
  public final LinearLayout localPriceLayout;

  /**
   * Typed as a plain ImageView, so only ImageView methods are reachable through this field,
   * whatever subclass the XML declares.
   */
  @NonNull
  public final ImageView lottieDoneView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout paidItemsLayout;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library. The lookup result is cast
   * to it, so a view of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView payOnArrivalImage;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView receiptDate;

  @NonNull
  public final TextView receiptId;

  @NonNull
  public final ImageView receiptLogo;

  @NonNull
  public final LinearLayout receiptOverallLayout;

  @NonNull
  public final TextView receiptTotalAmount;

  @NonNull
  public final TextView specialRequest;

  @NonNull
  public final TextView streetname;

  @NonNull
  public final TextView totalAmountContent;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalPriceLocalPrice;

  @NonNull
  public final TextView vatAmount;

  @NonNull
  public final LinearLayout vatLayout;

  @NonNull
  public final TextView zipcode;

  /**
   * The constructor needs every view already resolved. Because the root is read from
   * checkinCheckout, that view must already have a parent, or rootView ends up null. If its parent
   * is not a ViewGroup, the cast throws.
   */
  public ReceiptLayoutBinding(@NonNull CheckInOutText checkinCheckout, @NonNull TextView completeText, @NonNull TextView country, @NonNull ConstraintLayout disclaimer, @NonNull TextView disclaimerContent, @NonNull TextView disclaimerHeader, @NonNull LinearLayout localPriceLayout, @NonNull ImageView lottieDoneView, @NonNull TextView name, @NonNull LinearLayout paidItemsLayout, @NonNull CircleImageView payOnArrivalImage, @NonNull TextView paymentType, @NonNull TextView phoneNumber, @NonNull TextView receiptDate, @NonNull TextView receiptId, @NonNull ImageView receiptLogo, @NonNull LinearLayout receiptOverallLayout, @NonNull TextView receiptTotalAmount, @NonNull TextView specialRequest, @NonNull TextView streetname, @NonNull TextView totalAmountContent, @NonNull TextView totalAmountText, @NonNull TextView totalPriceLocalPrice, @NonNull TextView vatAmount, @NonNull LinearLayout vatLayout, @NonNull TextView zipcode) {
    // Example: bind receives a FrameLayout F whose direct child is a LinearLayout L, and L holds
    // checkin_checkout; rootView then becomes L, not F. getRoot returns the bound view only when
    // checkin_checkout is that view's direct child.
    this.rootView = (ViewGroup) checkinCheckout.getParent();
    this.checkinCheckout = checkinCheckout;
    this.completeText = completeText;
    this.country = country;
    this.disclaimer = disclaimer;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerHeader = disclaimerHeader;
    this.localPriceLayout = localPriceLayout;
    this.lottieDoneView = lottieDoneView;
    this.name = name;
    this.paidItemsLayout = paidItemsLayout;
    this.payOnArrivalImage = payOnArrivalImage;
    this.paymentType = paymentType;
    this.phoneNumber = phoneNumber;
    this.receiptDate = receiptDate;
    this.receiptId = receiptId;
    this.receiptLogo = receiptLogo;
    this.receiptOverallLayout = receiptOverallLayout;
    this.receiptTotalAmount = receiptTotalAmount;
    this.specialRequest = specialRequest;
    this.streetname = streetname;
    this.totalAmountContent = totalAmountContent;
    this.totalAmountText = totalAmountText;
    this.totalPriceLocalPrice = totalPriceLocalPrice;
    this.vatAmount = vatAmount;
    this.vatLayout = vatLayout;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the derived parent group, which can differ from the view passed to bind or returned
    // by inflate, as traced in the constructor.
    return rootView;
  }

  @NonNull
  public static ReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the whole inflated tree is added to parent. The binding's root is
    // still recomputed from the check-in/out view rather than being this inflated view.
    View root = inflater.inflate(R.layout.receipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptLayoutBinding bind(@NonNull View rootView) {
    // No cast is applied to rootView, so the layout may use any ViewGroup as its root, as long as
    // its descendants carry all twenty-six ids.
    int id;
    id = R.id.checkin_checkout;
    // Each lookup is generic, so its result is cast to the declared local type on assignment. A
    // view of a different class under one of these ids makes bind throw ClassCastException instead
    // of the NullPointerException used for absent views.
    CheckInOutText checkinCheckout = ViewBindings.findChildViewById(rootView, id);
    if (checkinCheckout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.complete_text;
    TextView completeText = ViewBindings.findChildViewById(rootView, id);
    if (completeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country;
    TextView country = ViewBindings.findChildViewById(rootView, id);
    if (country == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.disclaimer;
    ConstraintLayout disclaimer = ViewBindings.findChildViewById(rootView, id);
    if (disclaimer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.disclaimer_content;
    TextView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
    if (disclaimerContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.disclaimer_header;
    TextView disclaimerHeader = ViewBindings.findChildViewById(rootView, id);
    if (disclaimerHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // localPriceLayout, paidItemsLayout, receiptOverallLayout and vatLayout must all be
    // LinearLayout instances, since their ids are resolved into LinearLayout locals.
    id = R.id.local_price_layout;
    LinearLayout localPriceLayout = ViewBindings.findChildViewById(rootView, id);
    if (localPriceLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.lottie_done_view;
    ImageView lottieDoneView = ViewBindings.findChildViewById(rootView, id);
    if (lottieDoneView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // If the same id occurs more than once beneath the root, the search walks the root's children
    // in order and returns the first match found, so the earlier child subtree wins.
    id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.paid_items_layout;
    LinearLayout paidItemsLayout = ViewBindings.findChildViewById(rootView, id);
    if (paidItemsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_on_arrival_image;
    CircleImageView payOnArrivalImage = ViewBindings.findChildViewById(rootView, id);
    if (payOnArrivalImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_type;
    TextView paymentType = ViewBindings.findChildViewById(rootView, id);
    if (paymentType == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number;
    TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_date;
    TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
    if (receiptDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_id;
    TextView receiptId = ViewBindings.findChildViewById(rootView, id);
    if (receiptId == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_logo;
    ImageView receiptLogo = ViewBindings.findChildViewById(rootView, id);
    if (receiptLogo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_overall_layout;
    LinearLayout receiptOverallLayout = ViewBindings.findChildViewById(rootView, id);
    if (receiptOverallLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_total_amount;
    TextView receiptTotalAmount = ViewBindings.findChildViewById(rootView, id);
    if (receiptTotalAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.special_request;
    TextView specialRequest = ViewBindings.findChildViewById(rootView, id);
    if (specialRequest == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.streetname;
    TextView streetname = ViewBindings.findChildViewById(rootView, id);
    if (streetname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_amount_content;
    TextView totalAmountContent = ViewBindings.findChildViewById(rootView, id);
    if (totalAmountContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // totalAmountText, totalAmountContent, receiptTotalAmount and totalPriceLocalPrice are four
    // distinct TextViews; this class only holds them and never sets their values.
    id = R.id.total_amount_text;
    TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
    if (totalAmountText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_price_local_price;
    TextView totalPriceLocalPrice = ViewBindings.findChildViewById(rootView, id);
    if (totalPriceLocalPrice == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.vat_amount;
    TextView vatAmount = ViewBindings.findChildViewById(rootView, id);
    if (vatAmount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.vat_layout;
    LinearLayout vatLayout = ViewBindings.findChildViewById(rootView, id);
    if (vatLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // zipcode is the last id checked, so a layout missing only this view still runs all
    // twenty-five earlier lookups before throwing.
    id = R.id.zipcode;
    TextView zipcode = ViewBindings.findChildViewById(rootView, id);
    if (zipcode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Argument order must match the constructor's parameter order exactly. Many neighbouring
    // parameters are all TextView, so swapping two of them would still compile but bind the wrong
    // views.
    return new ReceiptLayoutBinding(checkinCheckout, completeText, country, disclaimer, disclaimerContent, disclaimerHeader, localPriceLayout, lottieDoneView, name, paidItemsLayout, payOnArrivalImage, paymentType, phoneNumber, receiptDate, receiptId, receiptLogo, receiptOverallLayout, receiptTotalAmount, specialRequest, streetname, totalAmountContent, totalAmountText, totalPriceLocalPrice, vatAmount, vatLayout, zipcode);
  }
}
