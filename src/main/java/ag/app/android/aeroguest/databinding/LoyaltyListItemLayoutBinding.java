/*
 * Binds one loyalty list item: a CardView root wrapping a LoyaltyLayout component. bind finds the
 * component by id and returns it together with the card, so callers hold both the card root and
 * the inner component.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.LoyaltyLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/loyalty_list_item_layout.xml.
 */
public final class LoyaltyListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Found beneath the card under the id list_item_loyalty_layout; the card itself never matches.
   */
  @NonNull
  public final LoyaltyLayout listItemLoyaltyLayout;

  public LoyaltyListItemLayoutBinding(@NonNull CardView rootView, @NonNull LoyaltyLayout listItemLoyaltyLayout) {
    this.rootView = rootView;
    this.listItemLoyaltyLayout = listItemLoyaltyLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.list_item_loyalty_layout;
    LoyaltyLayout listItemLoyaltyLayout = ViewBindings.findChildViewById(rootView, id);
    // A missing id surfaces here as a NullPointerException at bind time rather than later as a
    // null field.
    if (listItemLoyaltyLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Unlike its sibling bindings, this root must be a CardView, or the cast throws
    // ClassCastException.
    return new LoyaltyListItemLayoutBinding((CardView) rootView, listItemLoyaltyLayout);
  }
}
