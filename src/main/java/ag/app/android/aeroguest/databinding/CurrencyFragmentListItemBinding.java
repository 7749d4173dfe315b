/*
 * Binds one currency list row holding a name text and a code text under a LinearLayout root. The
 * three-argument inflate with attachToParent false gives a row that gets layout params from the
 * given parent without being added to it. bind can also wrap an already inflated row. A row
 * lacking either id throws before any binding is built.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/currency_fragment_list_item.xml.
 */
public final class CurrencyFragmentListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currencyListItemName;

  @NonNull
  public final TextView currencyListItemCode;

  public CurrencyFragmentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView currencyListItemName, @NonNull TextView currencyListItemCode) {
    this.rootView = rootView;
    this.currencyListItemName = currencyListItemName;
    this.currencyListItemCode = currencyListItemCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyFragmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The row is inflated standalone, and its layout_*
    // attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyFragmentListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_fragment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyFragmentListItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.currency_list_item_name;
    // findChildViewById searches only the descendants of rootView's children. The root's own id is
    // never matched.
    TextView currencyListItemName = ViewBindings.findChildViewById(rootView, id);
    if (currencyListItemName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.currency_list_item_code;
    TextView currencyListItemCode = ViewBindings.findChildViewById(rootView, id);
    // A missing code view throws here even though the name view was already found; nothing partial
    // is returned.
    if (currencyListItemCode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CurrencyFragmentListItemBinding((LinearLayout) rootView, currencyListItemName, currencyListItemCode);
  }
}
