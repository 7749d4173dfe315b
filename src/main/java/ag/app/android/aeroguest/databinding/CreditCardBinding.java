/*
 * Binds a credit card row layout: fee, number and label texts, an icon, a check mark, a card
 * container, a divider and a trash-can container. bind looks up eight children in order and throws
 * a NullPointerException naming the first one missing. It then passes the view it was given as the
 * root to the private constructor. The public constructor instead takes only the children and uses
 * the parent of cardFee as the root, so the two construction paths can yield different roots.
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
 * Binds layout/credit_card.xml.
 */
public final class CreditCardBinding implements ViewBinding {
  /**
   * Typed as ViewGroup, and set either to the view given to bind or to cardFee's parent, depending
   * on which constructor built the binding.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView cardFee;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final LinearLayout creditCard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout trashCan;

  /**
   * Takes the root as cardFee's direct parent at call time, so the root is whichever container
   * holds the fee text, which need not be the inflated layout's top view.
   */
  public CreditCardBinding(@NonNull TextView cardFee, @NonNull ImageView cardIcon, @NonNull TextView cardNumber, @NonNull TextView cardText, @NonNull ImageView checkMarkImage, @NonNull LinearLayout creditCard, @NonNull View divider, @NonNull LinearLayout trashCan) {
    this((ViewGroup) cardFee.getParent(), cardFee, cardIcon, cardNumber, cardText, checkMarkImage, creditCard, divider, trashCan);
  }

  /**
   * Stores all nine references without checks; bind and the public constructor are its only
   * callers.
   */
  private CreditCardBinding(@NonNull ViewGroup rootView, @NonNull TextView cardFee, @NonNull ImageView cardIcon, @NonNull TextView cardNumber, @NonNull TextView cardText, @NonNull ImageView checkMarkImage, @NonNull LinearLayout creditCard, @NonNull View divider, @NonNull LinearLayout trashCan) {
    this.rootView = rootView;
    this.cardFee = cardFee;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.cardText = cardText;
    this.checkMarkImage = checkMarkImage;
    this.creditCard = creditCard;
    this.divider = divider;
    this.trashCan = trashCan;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run card_fee, card_icon, card_number, card_text, check_mark_image, credit_card,
   * divider, trash_can; a tree missing both card_icon and divider fails on card_icon.
   */
  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.card_fee;
    TextView cardFee = ViewBindings.findChildViewById(rootView, id);
    if (cardFee == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_icon;
    ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
    if (cardIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_number;
    TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
    if (cardNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_text;
    TextView cardText = ViewBindings.findChildViewById(rootView, id);
    if (cardText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_mark_image;
    ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
    if (checkMarkImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.credit_card;
    LinearLayout creditCard = ViewBindings.findChildViewById(rootView, id);
    if (creditCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.trash_can;
    LinearLayout trashCan = ViewBindings.findChildViewById(rootView, id);
    if (trashCan == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Uses the private constructor with rootView cast to ViewGroup, so a root that is not a
    // ViewGroup throws ClassCastException here.
    return new CreditCardBinding((ViewGroup) rootView, cardFee, cardIcon, cardNumber, cardText, checkMarkImage, creditCard, divider, trashCan);
  }
}
