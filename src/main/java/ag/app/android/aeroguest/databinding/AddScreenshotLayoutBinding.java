/*
 * Binds an already inflated view tree. bind checks four child views by id in a fixed order and
 * keeps the root and the striped oval image; if any of the four is absent it throws instead of
 * returning.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class AddScreenshotLayoutBinding {
  public final ConstraintLayout rootView;
  
  public final ImageView stripedOval;
  
  public AddScreenshotLayoutBinding(ConstraintLayout rootView, ImageView stripedOval) {
    this.rootView = rootView;
    this.stripedOval = stripedOval;
  }
  
  /**
   * id is reassigned before each lookup, so on failure it still holds the id that failed; with
   * icon absent, the message names R.id.icon's resource. The add button, its card and the icon
   * must exist but are not stored. rootView must be a ConstraintLayout or the cast throws.
   */
  public static AddScreenshotLayoutBinding bind(View rootView) {
    int id = R.id.add_button;
    ImageView addButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (addButton != null) {
      id = R.id.add_button_layout;
      CardView addButtonLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (addButtonLayout != null) {
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
          id = R.id.striped_oval;
          ImageView stripedOval = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (stripedOval != null)
            return new AddScreenshotLayoutBinding((ConstraintLayout)rootView, stripedOval); 
        } 
      } 
    } 
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
