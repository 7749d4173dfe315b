/*
 * Binds a list header with a header text and a body text under a ConstraintLayout root. bind
 * resolves only these two children and throws a NullPointerException naming the first missing id.
 * The constructor sets the four other public fields to null. inflate creates the view tree and
 * routes it through bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.CreditCardItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_list_header.xml.
 */
public final class CardListHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView headerText;

  /**
   * This field and the three below it are nullable, and the sole constructor assigns null to each,
   * so every instance holds null in all four; check before use.
   */
  @Nullable
  public final CreditCardItem creditCardItem;

  @Nullable
  public final ImageView checkMarkImage;

  @Nullable
  public final TextView cardText;

  @Nullable
  public final View creditCard;

  public CardListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerText = headerText;
    // These fields are set to null rather than looked up, so bind succeeds even when the layout
    // contains no views with these names.
    this.creditCardItem = null;
    this.checkMarkImage = null;
    this.cardText = null;
    this.creditCard = null;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated header, which bind casts as the root. A given
    // parent still supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.card_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListHeaderBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.body_text;
    TextView bodyText = ViewBindings.findChildViewById(rootView, id);
    if (bodyText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CardListHeaderBinding((ConstraintLayout) rootView, bodyText, headerText);
  }
}
