/*
 * Binds an already inflated message image layout. bind takes an existing root, finds a progress
 * bar, a card and an image below it in that order, and returns a holder with all three. The first
 * absent child ends the search with a NullPointerException naming it. The caller passes the root
 * as a View, while rootView keeps it as a RelativeLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

public final class MessageImageLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imageLoader;

  @NonNull
  public final CardView imageParentLayout;

  @NonNull
  public final ImageView messageImage;

  public MessageImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar imageLoader, @NonNull CardView imageParentLayout,
      @NonNull ImageView messageImage) {
    this.rootView = rootView;
    this.imageLoader = imageLoader;
    this.imageParentLayout = imageParentLayout;
    this.messageImage = messageImage;
  }

  @NonNull
  public static MessageImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_loader;
      ProgressBar imageLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.image_parent_layout;
      CardView imageParentLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (imageParentLayout == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      return new MessageImageLayoutBinding((RelativeLayout) rootView, imageLoader,
          imageParentLayout, messageImage);
    }
    // For example, a root holding the loader and the card but not message_image gets a message
    // naming message_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
