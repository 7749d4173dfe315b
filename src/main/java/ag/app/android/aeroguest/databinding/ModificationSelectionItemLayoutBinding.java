/*
 * Exposes the checkbox and price text of a single modification selection item whose root is a
 * LinearLayout. inflate creates the view and calls bind. bind looks up both children by id, throws
 * a NullPointerException naming a missing one, and then casts the root, so a returned binding
 * holds three non-null references.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/modification_selection_item_layout.xml.
 */
public final class ModificationSelectionItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView priceText;

  public ModificationSelectionItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModificationSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModificationSelectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item's own top view for bind, while parent only
    // informs layout params. The explicit add needs a non-null parent.
    View root = inflater.inflate(R.layout.modification_selection_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModificationSelectionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.check_box;
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.price_text;
    TextView priceText = ViewBindings.findChildViewById(rootView, id);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Raises ClassCastException if the view given to bind is not a LinearLayout, after both
    // children were found.
    return new ModificationSelectionItemLayoutBinding((LinearLayout) rootView, checkBox, priceText);
  }
}
