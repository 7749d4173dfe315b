package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the card front as its own binding, so its views are reached through cardFrontLayout.
 */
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
}
