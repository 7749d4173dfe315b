/*
 * Holds direct references to the views of the room_service_payment_layout resource, so callers
 * reach them without repeated lookups. An instance comes from one of the two inflate methods or
 * from bind. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * resolves each of the 25 required child IDs in turn and hands the results to the constructor.
 * Every field is final and set once, so an instance stays tied to the tree it was bound to;
 * binding a new tree gives a new object. Any absent ID stops binding with a NullPointerException,
 * so no instance exists with a missing view.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CommentItem;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.HotelInformationBlock;
import ag.app.android.view.Components.PaymentAddressItem;
import ag.app.android.view.Components.PaymentSelectorItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/room_service_payment_layout.xml.
 */
public final class RoomServicePaymentLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout. It is typed LinearLayout because bind casts the view it receives
   * to that class, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PaymentAddressItem billingAddressItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AgButton payBtn;

  /**
   * payNowButton and addToBillButton share the PaymentSelectorItem type, so both expose the same
   * component API. Nothing in this class links the two or tracks which one is selected.
   */
  @NonNull
  public final PaymentSelectorItem payNowButton;

  @NonNull
  public final PaymentSelectorItem addToBillButton;

  @NonNull
  public final TextView whereWhenText;

  @NonNull
  public final TextView header;

  /**
   * changeButton, editCartButton, backButton and support are held as plain View, so only the base
   * View API is available on them without a cast. Their concrete classes come from whatever the
   * layout declares under those IDs.
   */
  @NonNull
  public final View changeButton;

  @NonNull
  public final View editCartButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final View support;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final HotelInformationBlock hotelInformationBlock;

  @NonNull
  public final TextView totalPriceContent;

  @NonNull
  public final TextView vatContent;

  @NonNull
  public final LinearLayout vatLayout;

  @NonNull
  public final LinearLayout paymentDetailItemsLayout;

  @NonNull
  public final LinearLayout paymentMethodSection;

  @NonNull
  public final View paymentDetailDivider;

  @NonNull
  public final TextView paymentDetailItemsText;

  @NonNull
  public final TextView paymentMethodText;

  /**
   * Like paymentDetailDivider and fillerView, progressLoader is typed only as View, so showing or
   * hiding it is the natural use without casting.
   */
  @NonNull
  public final View progressLoader;

  @NonNull
  public final CommentItem commentItem;

  @NonNull
  public final LinearLayout payBtnContainer;

  @NonNull
  public final View fillerView;

  /**
   * Stores each view exactly as given, with no lookup or check. bind is the path that ensures
   * every argument was found under one root. A caller constructing this directly must keep that
   * match itself, because nothing here verifies that the views belong to rootView.
   */
  public RoomServicePaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull PaymentAddressItem billingAddressItem, @NonNull NestedScrollView scrollView, @NonNull AgButton payBtn, @NonNull PaymentSelectorItem payNowButton, @NonNull PaymentSelectorItem addToBillButton, @NonNull TextView whereWhenText, @NonNull TextView header, @NonNull View changeButton, @NonNull View editCartButton, @NonNull View backButton, @NonNull View support, @NonNull LinearLayout itemsLayout, @NonNull HotelInformationBlock hotelInformationBlock, @NonNull TextView totalPriceContent, @NonNull TextView vatContent, @NonNull LinearLayout vatLayout, @NonNull LinearLayout paymentDetailItemsLayout, @NonNull LinearLayout paymentMethodSection, @NonNull View paymentDetailDivider, @NonNull TextView paymentDetailItemsText, @NonNull TextView paymentMethodText, @NonNull View progressLoader, @NonNull CommentItem commentItem, @NonNull LinearLayout payBtnContainer, @NonNull View fillerView) {
    this.rootView = rootView;
    this.billingAddressItem = billingAddressItem;
    this.scrollView = scrollView;
    this.payBtn = payBtn;
    this.payNowButton = payNowButton;
    this.addToBillButton = addToBillButton;
    this.whereWhenText = whereWhenText;
    this.header = header;
    this.changeButton = changeButton;
    this.editCartButton = editCartButton;
    this.backButton = backButton;
    this.support = support;
    this.itemsLayout = itemsLayout;
    this.hotelInformationBlock = hotelInformationBlock;
    this.totalPriceContent = totalPriceContent;
    this.vatContent = vatContent;
    this.vatLayout = vatLayout;
    this.paymentDetailItemsLayout = paymentDetailItemsLayout;
    this.paymentMethodSection = paymentMethodSection;
    this.paymentDetailDivider = paymentDetailDivider;
    this.paymentDetailItemsText = paymentDetailItemsText;
    this.paymentMethodText = paymentMethodText;
    this.progressLoader = progressLoader;
    this.commentItem = commentItem;
    this.payBtnContainer = payBtnContainer;
    this.fillerView = fillerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call. This is the view a caller attaches or returns
    // as the screen content.
    return rootView;
  }

  @NonNull
  public static RoomServicePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root is not attached, and its layout_ attributes
    // are not turned into layout params, so the caller must add it to a container to make it
    // visible.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomServicePaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that match the parent's type.
    // attachToRoot is always false, so the inflater never adds the view itself, and the result
    // stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.room_service_payment_layout, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required ID is missing, the exception comes only
    // after the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RoomServicePaymentLayoutBinding bind(@NonNull View rootView) {
    // A single id variable is reused for every lookup, so each failure message names the ID that
    // was just searched for.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. The message therefore
    // reports only that one, even if later IDs are absent too.
    id = R.id.billing_address_item;
    // findChildViewById searches below rootView and returns the match cast to the declared type. A
    // view of another class under this ID fails with ClassCastException at this assignment, before
    // the null check is reached.
    PaymentAddressItem billingAddressItem = ViewBindings.findChildViewById(rootView, id);
    if (billingAddressItem == null) {
      // The message joins the fixed prefix with getResourceName. For example, it reads Missing
      // required view with ID: followed by the package, :id/ and billing_address_item.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_btn;
    AgButton payBtn = ViewBindings.findChildViewById(rootView, id);
    if (payBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_now_button;
    PaymentSelectorItem payNowButton = ViewBindings.findChildViewById(rootView, id);
    if (payNowButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_to_bill_button;
    PaymentSelectorItem addToBillButton = ViewBindings.findChildViewById(rootView, id);
    if (addToBillButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.where_when_text;
    TextView whereWhenText = ViewBindings.findChildViewById(rootView, id);
    if (whereWhenText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header;
    TextView header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.change_button;
    View changeButton = ViewBindings.findChildViewById(rootView, id);
    if (changeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.edit_cart_button;
    View editCartButton = ViewBindings.findChildViewById(rootView, id);
    if (editCartButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.back_button;
    View backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support;
    View support = ViewBindings.findChildViewById(rootView, id);
    if (support == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.items_layout;
    LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
    if (itemsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Custom components such as HotelInformationBlock are found the same way as framework views;
    // only the declared type differs.
    id = R.id.hotel_information_block;
    HotelInformationBlock hotelInformationBlock = ViewBindings.findChildViewById(rootView, id);
    if (hotelInformationBlock == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.total_price_content;
    TextView totalPriceContent = ViewBindings.findChildViewById(rootView, id);
    if (totalPriceContent == null) {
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
    id = R.id.payment_detail_items_layout;
    LinearLayout paymentDetailItemsLayout = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailItemsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_method_section;
    LinearLayout paymentMethodSection = ViewBindings.findChildViewById(rootView, id);
    if (paymentMethodSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_detail_divider;
    View paymentDetailDivider = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_detail_items_text;
    TextView paymentDetailItemsText = ViewBindings.findChildViewById(rootView, id);
    if (paymentDetailItemsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_method_text;
    TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
    if (paymentMethodText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_loader;
    View progressLoader = ViewBindings.findChildViewById(rootView, id);
    if (progressLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.comment_item;
    CommentItem commentItem = ViewBindings.findChildViewById(rootView, id);
    if (commentItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_btn_container;
    LinearLayout payBtnContainer = ViewBindings.findChildViewById(rootView, id);
    if (payBtnContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.filler_view;
    View fillerView = ViewBindings.findChildViewById(rootView, id);
    if (fillerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the bound root itself to be a LinearLayout. Because it runs only after all
    // 25 lookups succeed, a wrong root type shows up here as a ClassCastException.
    return new RoomServicePaymentLayoutBinding((LinearLayout) rootView, billingAddressItem, scrollView, payBtn, payNowButton, addToBillButton, whereWhenText, header, changeButton, editCartButton, backButton, support, itemsLayout, hotelInformationBlock, totalPriceContent, vatContent, vatLayout, paymentDetailItemsLayout, paymentMethodSection, paymentDetailDivider, paymentDetailItemsText, paymentMethodText, progressLoader, commentItem, payBtnContainer, fillerView);
  }
}
