/*
 * Gives typed access to the views of the receipt list item layout so callers skip repeated
 * lookups. Both inflate overloads build the view tree and then hand it to bind. bind can also wrap
 * a tree that was built elsewhere. bind looks up six views by resource ID, throws on the first one
 * that is absent, and casts the root to LinearLayout before it builds the instance.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/receipt_list_item.xml.
 */
public final class ReceiptListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind fills it by casting the view it was
   * given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateHeaderText;

  @NonNull
  public final TextView locationTitleText;

  @NonNull
  public final TextView roomTypeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView receiptImageView;

  @NonNull
  public final LinearLayout receiptItemView;

  /**
   * Stores the views as given and checks none of them. Only bind makes sure each view is present.
   */
  public ReceiptListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateHeaderText, @NonNull TextView locationTitleText, @NonNull TextView roomTypeText, @NonNull TextView priceText, @NonNull ImageView receiptImageView, @NonNull LinearLayout receiptItemView) {
    this.rootView = rootView;
    this.dateHeaderText = dateHeaderText;
    this.locationTitleText = locationTitleText;
    this.roomTypeText = roomTypeText;
    this.priceText = priceText;
    this.receiptImageView = receiptImageView;
    this.receiptItemView = receiptItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the child is added by hand below. This means
    // bind receives the layout root and not the parent. A non-null parent still lets the inflater
    // build layout parameters for it. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.receipt_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.date_header_text;
    // Lookups run in field order and each failure throws at once, so the message names only the
    // first missing ID. For example, a tree lacking both price_text and receipt_item_view reports
    // price_text.
    TextView dateHeaderText = ViewBindings.findChildViewById(rootView, id);
    if (dateHeaderText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.location_title_text;
    TextView locationTitleText = ViewBindings.findChildViewById(rootView, id);
    if (locationTitleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_type_text;
    TextView roomTypeText = ViewBindings.findChildViewById(rootView, id);
    if (roomTypeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_text;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_image_view;
    ImageView receiptImageView = ViewBindings.findChildViewById(rootView, id);
    if (receiptImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipt_item_view;
    LinearLayout receiptItemView = ViewBindings.findChildViewById(rootView, id);
    if (receiptItemView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if the bound root is not a LinearLayout.
    return new ReceiptListItemBinding((LinearLayout) rootView, dateHeaderText, locationTitleText, roomTypeText, priceText, receiptImageView, receiptItemView);
  }
}
