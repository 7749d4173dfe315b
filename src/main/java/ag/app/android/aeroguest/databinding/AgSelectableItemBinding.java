/*
 * Binds a selectable item row: an image, a main text, a charge text and a check mark under a
 * LinearLayout root. bind, called directly or through inflate, resolves all four children by id
 * before construction, so a missing one aborts with a NullPointerException naming the id. The
 * check mark is kept as a plain View, so nothing here ties it to a particular widget type.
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
 * Binds layout/ag_selectable_item.xml.
 */
public final class AgSelectableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Typed only as View, so callers can set visibility or click state on it but need a cast for
   * widget-specific calls.
   */
  @NonNull
  public final View checkMark;

  /**
   * chargeText and text are both TextView parameters, so exchanging them compiles and points each
   * field at the other view.
   */
  public AgSelectableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chargeText, @NonNull ImageView image, @NonNull TextView text, @NonNull View checkMark) {
    this.rootView = rootView;
    this.chargeText = chargeText;
    this.image = image;
    this.text = text;
    this.checkMark = checkMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgSelectableItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    // charge_text is searched first, before the image and the main text; the search order only
    // decides which id a failure reports.
    id = R.id.charge_text;
    TextView chargeText = ViewBindings.findChildViewById(rootView, id);
    if (chargeText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_mark;
    View checkMark = ViewBindings.findChildViewById(rootView, id);
    if (checkMark == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new AgSelectableItemBinding((LinearLayout) rootView, chargeText, image, text, checkMark);
  }
}
