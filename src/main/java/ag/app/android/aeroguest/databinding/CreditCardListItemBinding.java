/*
 * Binds a credit card list row whose only looked-up child is the card item view, under a
 * LinearLayout root. Five more view fields are declared nullable, and the single constructor sets
 * each of them to null. Any binding built here therefore returns null for headerText, bodyText,
 * checkMarkImage, cardText and creditCard. bind throws if credit_card_item is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CreditCardItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/credit_card_list_item.xml.
 */
public final class CreditCardListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CreditCardItem creditCardItem;

  @Nullable
  public final TextView headerText;

  @Nullable
  public final TextView bodyText;

  @Nullable
  public final ImageView checkMarkImage;

  @Nullable
  public final TextView cardText;

  @Nullable
  public final View creditCard;

  /**
   * Only the root and the card item are taken as arguments; the other five fields get fixed null
   * values rather than looked-up views.
   */
  public CreditCardListItemBinding(@NonNull LinearLayout rootView, @NonNull CreditCardItem creditCardItem) {
    this.rootView = rootView;
    this.creditCardItem = creditCardItem;
    this.headerText = null;
    this.bodyText = null;
    this.checkMarkImage = null;
    this.cardText = null;
    this.creditCard = null;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater's attach flag, means bind always
    // receives the row's own root. With that flag set, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.credit_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.credit_card_item;
    // The unchecked generic lookup casts to CreditCardItem, so a view with this id of another type
    // would throw a ClassCastException at this assignment.
    CreditCardItem creditCardItem = ViewBindings.findChildViewById(rootView, id);
    if (creditCardItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CreditCardListItemBinding((LinearLayout) rootView, creditCardItem);
  }
}
