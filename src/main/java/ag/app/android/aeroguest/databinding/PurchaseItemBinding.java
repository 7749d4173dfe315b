/*
 * Holds the views of a purchase row: the constructor takes a ConstraintLayout root and five text
 * views and stores them in fields typed as Object.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PurchaseItemBinding {
  @NonNull
  public final Object rootView;

  /**
   * Typed as Object and not final, so readers must cast back to TextView, and the field can be
   * reassigned after construction.
   */
  @NonNull
  public Object headerText;

  @NonNull
  public Object itemContent;

  @NonNull
  public Object itemName;

  @NonNull
  public Object subItemContent;

  @NonNull
  public Object subItemName;

  public PurchaseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull TextView itemContent, @NonNull TextView itemName,
      @NonNull TextView subItemContent, @NonNull TextView subItemName) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.itemContent = itemContent;
    this.itemName = itemName;
    this.subItemContent = subItemContent;
    this.subItemName = subItemName;
  }
}
