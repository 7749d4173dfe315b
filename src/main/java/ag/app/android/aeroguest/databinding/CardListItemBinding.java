/*
 * Binds one card list row: its root LinearLayout, a nested binding for the included card front,
 * and the edit text view. inflate creates the row and hands it to bind, which finds both children
 * and leaves the card front's own children to CardFrontLayoutBinding.bind.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class CardListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardFrontLayoutBinding cardFrontLayout;

  @NonNull
  public final TextView editCardText;

  public CardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardFrontLayoutBinding cardFrontLayout, @NonNull TextView editCardText) {
    this.rootView = rootView;
    this.cardFrontLayout = cardFrontLayout;
    this.editCardText = editCardText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates layout/card_list_item.xml, the card front with its edit text below. */
  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards still gives the root parent's layout
    // parameters, while attachToParent alone decides whether it joins parent.
    View root = inflater.inflate(R.layout.card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so if either fails the message names card_front_layout
    // when the first fails and edit_card_text otherwise.
    int id = R.id.card_front_layout;
    View cardFront = ViewBindings.findChildViewById(rootView, id);
    if (cardFront != null) {
      id = R.id.edit_card_text;
      TextView editCardText = ViewBindings.findChildViewById(rootView, id);
      if (editCardText != null) {
        // CardFrontLayoutBinding.bind may throw in turn if the card front lacks one of its own
        // children.
        return new CardListItemBinding((LinearLayout) rootView, CardFrontLayoutBinding.bind(cardFront), editCardText);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
