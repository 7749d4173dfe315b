/*
 * Holds a property image card: the CardView root, a second CardView reference and the image view,
 * all set once through the constructor, with getRoot returning the root.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class PropertyImageListItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView propertyCardview;

  @NonNull
  public final ImageView propertyImage;

  public PropertyImageListItemBinding(@NonNull CardView rootView,
      @NonNull CardView propertyCardview, @NonNull ImageView propertyImage) {
    this.rootView = rootView;
    this.propertyCardview = propertyCardview;
    this.propertyImage = propertyImage;
  }

  public CardView getRoot() {
    return rootView;
  }
}
