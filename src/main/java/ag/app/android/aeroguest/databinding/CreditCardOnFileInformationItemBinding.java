/*
 * Resolves the three required children of the on-file card information row, a label, a header text
 * and a body text, under a LinearLayout root. The views are looked up in that order. The first
 * missing one aborts binding with a NullPointerException carrying its resource name, and the later
 * lookups never run. A returned binding has all three fields non-null.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGLabel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/credit_card_on_file_information_item.xml.
 */
public final class CreditCardOnFileInformationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AGLabel label;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView text;

  public CreditCardOnFileInformationItemBinding(@NonNull LinearLayout rootView, @NonNull AGLabel label, @NonNull TextView headerText, @NonNull TextView text) {
    this.rootView = rootView;
    this.label = label;
    this.headerText = headerText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardOnFileInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's own layout_* attributes are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardOnFileInformationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_on_file_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardOnFileInformationItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.label;
    AGLabel label = ViewBindings.findChildViewById(rootView, id);
    // Reaching this throw means the label is missing. Header and text are not checked, so the
    // message names only the first absent id.
    if (label == null) {
      // getResourceName turns the integer id into a readable package:type/name string for the
      // exception message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CreditCardOnFileInformationItemBinding((LinearLayout) rootView, label, headerText, text);
  }
}
