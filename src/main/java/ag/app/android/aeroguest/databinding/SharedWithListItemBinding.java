/*
 * Binds a shared-with list row: a LinearLayout root holding a name, a circular image from a
 * third-party image view library, and a removal area made of a CardView, an inner ConstraintLayout
 * and a text. Callers get a binding from inflate, or from bind on an existing row. bind looks up
 * all five children in a fixed order and stops at the first one that is absent. The fields are
 * final, so one binding stays tied to one row for its whole life.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds layout/shared_with_list_item.xml.
 */
public final class SharedWithListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout removeInnerLayout;

  @NonNull
  public final TextView sharedWithItemName;

  /**
   * Declared as the library's CircleImageView, so the view found under this id must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView sharedWithItemImage;

  /**
   * The remove area is split across three fields: this card, removeInnerLayout and removeText,
   * each bound by its own id.
   */
  @NonNull
  public final CardView removeLayout;

  @NonNull
  public final TextView removeText;

  public SharedWithListItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout removeInnerLayout, @NonNull TextView sharedWithItemName, @NonNull CircleImageView sharedWithItemImage, @NonNull CardView removeLayout, @NonNull TextView removeText) {
    this.rootView = rootView;
    this.removeInnerLayout = removeInnerLayout;
    this.sharedWithItemName = sharedWithItemName;
    this.sharedWithItemImage = sharedWithItemImage;
    this.removeLayout = removeLayout;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedWithListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedWithListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params of that parent's type, even
    // though the root is not attached yet.
    View root = inflater.inflate(R.layout.shared_with_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedWithListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.remove_inner_layout;
    // Lookups run in this order, so a row missing both remove_inner_layout and remove_text is
    // reported only for the former.
    ConstraintLayout removeInnerLayout = ViewBindings.findChildViewById(rootView, id);
    if (removeInnerLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shared_with_item_name;
    TextView sharedWithItemName = ViewBindings.findChildViewById(rootView, id);
    if (sharedWithItemName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shared_with_item_image;
    CircleImageView sharedWithItemImage = ViewBindings.findChildViewById(rootView, id);
    if (sharedWithItemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.remove_layout;
    CardView removeLayout = ViewBindings.findChildViewById(rootView, id);
    if (removeLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.remove_text;
    TextView removeText = ViewBindings.findChildViewById(rootView, id);
    if (removeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new SharedWithListItemBinding((LinearLayout) rootView, removeInnerLayout, sharedWithItemName, sharedWithItemImage, removeLayout, removeText);
  }
}
