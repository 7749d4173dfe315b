/*
 * Gives typed access to the card-choosing screen: a NavBar, a list of type
 * AgSideScrollerRecyclerView and a pay button, all under a LinearLayout root. Every instance is
 * built through bind, either directly or via inflate. bind resolves the three children in the
 * order navbar, list, button and throws for the first one that is missing. The fields are final,
 * so a binding stays tied to the view tree it was built from, and inflating again yields a new
 * binding.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSideScrollerRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/choose_credit_card_fragment.xml.
 */
public final class ChooseCreditCardFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavBar chooseCardNavbar;

  @NonNull
  public final AgSideScrollerRecyclerView creditCardsList;

  @NonNull
  public final AgButton payBtn;

  public ChooseCreditCardFragmentBinding(@NonNull LinearLayout rootView, @NonNull NavBar chooseCardNavbar, @NonNull AgSideScrollerRecyclerView creditCardsList, @NonNull AgButton payBtn) {
    this.rootView = rootView;
    this.chooseCardNavbar = chooseCardNavbar;
    this.creditCardsList = creditCardsList;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCreditCardFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_credit_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCreditCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names: if both the navbar and the pay button are
    // absent, the message names choose_card_navbar.
    id = R.id.choose_card_navbar;
    NavBar chooseCardNavbar = ViewBindings.findChildViewById(rootView, id);
    if (chooseCardNavbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.credit_cards_list;
    AgSideScrollerRecyclerView creditCardsList = ViewBindings.findChildViewById(rootView, id);
    if (creditCardsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.pay_btn;
    AgButton payBtn = ViewBindings.findChildViewById(rootView, id);
    if (payBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Reaching this line means all three children were found, so every @NonNull field receives a
    // real view.
    return new ChooseCreditCardFragmentBinding((LinearLayout) rootView, chooseCardNavbar, creditCardsList, payBtn);
  }
}
