/*
 * Inflates one cart item row, adds it to parent at once and binds its price text, title text and
 * sub-items container. The binding keeps no field for the row's root, so callers reach the row
 * only through these three views or through parent. Lookups run price, title, container, and the
 * first one not found ends inflate with an exception naming its id.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class CartItemLayoutBinding {
  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout subItemsContainer;

  public CartItemLayoutBinding(@NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull LinearLayout subItemsContainer) {
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.subItemsContainer = subItemsContainer;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.cart_item_layout, parent, false);
    // Adding happens on every call and before the lookups, so each call adds one child to parent,
    // and the row stays in parent even if a lookup below then throws.
    parent.addView(rootView);
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.sub_items_container;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new CartItemLayoutBinding(itemPrice, itemTitle, subItemsContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
