/*
 * Inflates or attaches the credit card list screen and resolves its two required children, the
 * side-scrolling list and a progress view, into final fields. Every inflate path ends in bind.
 * bind throws a NullPointerException naming the first id it cannot find, so a returned binding
 * never holds a null field.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/credit_card_list_fragment.xml.
 */
public final class CreditCardListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgSideScrollerRecyclerView creditCardList;

  @NonNull
  public final View progressBar;

  public CreditCardListFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgSideScrollerRecyclerView creditCardList, @NonNull View progressBar) {
    this.rootView = rootView;
    this.creditCardList = creditCardList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardListFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
    // happens separately below, and that step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.credit_card_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardListFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.credit_card_list;
    AgSideScrollerRecyclerView creditCardList = ViewBindings.findChildViewById(rootView, id);
    if (creditCardList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root element is a LinearLayout; any other root type fails here
    // with a ClassCastException.
    return new CreditCardListFragmentBinding((LinearLayout) rootView, creditCardList, progressBar);
  }
}
