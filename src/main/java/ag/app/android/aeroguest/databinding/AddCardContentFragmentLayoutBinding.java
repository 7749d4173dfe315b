/*
 * Binds the add-card screen's layout: fifteen views, including four MaterialEditText card fields,
 * the done button, the navigation bar and several labels. inflate builds the layout without
 * attaching it, adds it to the parent when asked, then passes it to bind. bind looks up the
 * fourteen child views by id in a fixed order and throws a NullPointerException naming the first
 * one missing. Only when all are found does it build the binding, with the root cast to
 * LinearLayout.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/add_card_content_fragment_layout.xml.
 */
public final class AddCardContentFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialEditText cardNumberField;

  @NonNull
  public final MaterialEditText cardholderNameField;

  @NonNull
  public final MaterialEditText cvcField;

  @NonNull
  public final MaterialEditText expiryDateField;

  @NonNull
  public final AgButton doneButton;

  @NonNull
  public final NavBar addCardNavbar;

  /**
   * Typed as a plain View, so a caller needs a cast to use any scrolling methods.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final TextView memberName;

  /**
   * backView and layoutCvv are also plain Views; only their visibility and common View behaviour
   * are reachable without a cast.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final View layoutCvv;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView validity;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none is
   * null.
   */
  public AddCardContentFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText cardNumberField, @NonNull MaterialEditText cardholderNameField, @NonNull MaterialEditText cvcField, @NonNull MaterialEditText expiryDateField, @NonNull AgButton doneButton, @NonNull NavBar addCardNavbar, @NonNull View scrollView, @NonNull TextView memberName, @NonNull View backView, @NonNull View layoutCvv, @NonNull TextView tvCvv, @NonNull LinearLayout fragmentContainer, @NonNull TextView tvCardNumber, @NonNull TextView validity) {
    this.rootView = rootView;
    this.cardNumberField = cardNumberField;
    this.cardholderNameField = cardholderNameField;
    this.cvcField = cvcField;
    this.expiryDateField = expiryDateField;
    this.doneButton = doneButton;
    this.addCardNavbar = addCardNavbar;
    this.scrollView = scrollView;
    this.memberName = memberName;
    this.backView = backView;
    this.layoutCvv = layoutCvv;
    this.tvCvv = tvCvv;
    this.fragmentContainer = fragmentContainer;
    this.tvCardNumber = tvCardNumber;
    this.validity = validity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardContentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from the XML are not applied, because no
    // container is there to read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardContentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets it supply the root's layout parameters,
    // while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.add_card_content_fragment_layout, parent, false);
    // parent must be non-null here; a null parent is only accepted when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardContentFragmentLayoutBinding bind(@NonNull View rootView) {
    // The same id variable is reused for every lookup, so each exception message names the view
    // whose lookup just failed.
    int id;
    id = R.id.card_number_field;
    // findChildViewById searches rootView's descendants for the id, so a view nested at any depth
    // under the root is found.
    MaterialEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
    if (cardNumberField == null) {
      // getResourceName turns the numeric id into its full resource name, which makes a missing
      // view easy to match to the layout XML.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cardholder_name_field;
    MaterialEditText cardholderNameField = ViewBindings.findChildViewById(rootView, id);
    if (cardholderNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cvc_field;
    MaterialEditText cvcField = ViewBindings.findChildViewById(rootView, id);
    if (cvcField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.expiry_date_field;
    MaterialEditText expiryDateField = ViewBindings.findChildViewById(rootView, id);
    if (expiryDateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.done_button;
    // The result is cast to AgButton when assigned, so a view of another type under done_button
    // throws ClassCastException rather than returning null.
    AgButton doneButton = ViewBindings.findChildViewById(rootView, id);
    if (doneButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_card_navbar;
    NavBar addCardNavbar = ViewBindings.findChildViewById(rootView, id);
    if (addCardNavbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scroll_view;
    View scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.member_name;
    TextView memberName = ViewBindings.findChildViewById(rootView, id);
    if (memberName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.back_view;
    View backView = ViewBindings.findChildViewById(rootView, id);
    if (backView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.layout_cvv;
    View layoutCvv = ViewBindings.findChildViewById(rootView, id);
    if (layoutCvv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_cvv;
    TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
    if (tvCvv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.fragment_container;
    // fragment_container has to be a LinearLayout; as with every field typed more narrowly than
    // View, another type fails with ClassCastException here.
    LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.tv_card_number;
    TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvCardNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.validity;
    TextView validity = ViewBindings.findChildViewById(rootView, id);
    if (validity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast throws ClassCastException if the layout's top view is not a LinearLayout; this
    // runs only after all fourteen lookups have succeeded.
    return new AddCardContentFragmentLayoutBinding((LinearLayout) rootView, cardNumberField, cardholderNameField, cvcField, expiryDateField, doneButton, addCardNavbar, scrollView, memberName, backView, layoutCvv, tvCvv, fragmentContainer, tvCardNumber, validity);
  }
}
