/*
 * Binds the currency screen: a header, a description, an input text and a separate overlay kept as
 * a plain View, all under a LinearLayout root. bind checks the four ids in layout order and stops
 * at the first absent one. The fields are final, so a binding stays tied to the view tree it was
 * created from. A newly inflated tree needs its own bind call.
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
 * Binds layout/currency_fragment.xml.
 */
public final class CurrencyFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView currencyHeader;

  @NonNull
  public final TextView currencyDescription;

  /**
   * Typed only as View, so callers get just View methods on it. It is a separate id from
   * currency_input, and both must exist for bind to succeed.
   */
  @NonNull
  public final View currencyInputOverlay;

  @NonNull
  public final TextView currencyInput;

  public CurrencyFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView currencyHeader, @NonNull TextView currencyDescription, @NonNull View currencyInputOverlay, @NonNull TextView currencyInput) {
    this.rootView = rootView;
    this.currencyHeader = currencyHeader;
    this.currencyDescription = currencyDescription;
    this.currencyInputOverlay = currencyInputOverlay;
    this.currencyInput = currencyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_fragment, parent, false);
    // When attachToParent is true and parent is null, this call throws a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.currency_header;
    // The lookup searches the subtrees under rootView's children, so a matching id on the root
    // view itself would not be found.
    TextView currencyHeader = ViewBindings.findChildViewById(rootView, id);
    if (currencyHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.currency_description;
    TextView currencyDescription = ViewBindings.findChildViewById(rootView, id);
    if (currencyDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.currency_input_overlay;
    View currencyInputOverlay = ViewBindings.findChildViewById(rootView, id);
    if (currencyInputOverlay == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.currency_input;
    TextView currencyInput = ViewBindings.findChildViewById(rootView, id);
    if (currencyInput == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The arguments follow the constructor's parameter order. Three of them are TextViews, so
    // swapping two of those would still compile.
    return new CurrencyFragmentBinding((LinearLayout) rootView, currencyHeader, currencyDescription, currencyInputOverlay, currencyInput);
  }
}
