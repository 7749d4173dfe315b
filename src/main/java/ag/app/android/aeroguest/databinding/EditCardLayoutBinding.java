/*
 * Binds the card editing form under a LinearLayout root. The form has an included card front, a
 * delete text button, a primary card switch, a description field, four PasswordField inputs for
 * holder name, number, expiry and security code, and a save button. The card front is found by id
 * like the others, but its view is then handed to CardFrontLayoutBinding.bind. The nested
 * binding's own checks therefore run before the rest of the form is looked up. A failure there or
 * any missing id here aborts binding, so a returned instance has every field non-null.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.PasswordField;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/edit_card_layout.xml.
 */
public final class EditCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View. Callers reach the included card front views through
   * its fields.
   */
  @NonNull
  public final CardFrontLayoutBinding cardFront;

  @NonNull
  public final AgTextButton deleteCardText;

  @NonNull
  public final SwitchCompat primaryCardSwitch;

  @NonNull
  public final MaterialEditText descriptionField;

  /**
   * Holder name, number, expiry and security code share the PasswordField type. The constructor's
   * four adjacent PasswordField parameters can be swapped without a compile error.
   */
  @NonNull
  public final PasswordField cardHolderNameField;

  @NonNull
  public final PasswordField cardNumberField;

  @NonNull
  public final PasswordField expiryDateField;

  @NonNull
  public final PasswordField securityCodeField;

  @NonNull
  public final AgButton saveButton;

  /**
   * Takes ten arguments in field order. cardFront must be a binding already built from the
   * included view, not the raw view.
   */
  public EditCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardFrontLayoutBinding cardFront, @NonNull AgTextButton deleteCardText, @NonNull SwitchCompat primaryCardSwitch, @NonNull MaterialEditText descriptionField, @NonNull PasswordField cardHolderNameField, @NonNull PasswordField cardNumberField, @NonNull PasswordField expiryDateField, @NonNull PasswordField securityCodeField, @NonNull AgButton saveButton) {
    this.rootView = rootView;
    this.cardFront = cardFront;
    this.deleteCardText = deleteCardText;
    this.primaryCardSwitch = primaryCardSwitch;
    this.descriptionField = descriptionField;
    this.cardHolderNameField = cardHolderNameField;
    this.cardNumberField = cardNumberField;
    this.expiryDateField = expiryDateField;
    this.securityCodeField = securityCodeField;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCardLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the form's own LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.edit_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.card_front;
    // The included layout is fetched as a plain View first, because it is wrapped by its own
    // binding instead of being cast to a widget type.
    View cardFrontView = ViewBindings.findChildViewById(rootView, id);
    if (cardFrontView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs before the remaining lookups. Any exception thrown by the nested bind propagates
    // unchanged, even if every id in this form is present.
    CardFrontLayoutBinding cardFront = CardFrontLayoutBinding.bind(cardFrontView);
    id = R.id.delete_card_text;
    AgTextButton deleteCardText = ViewBindings.findChildViewById(rootView, id);
    if (deleteCardText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.primary_card_switch;
    // The unchecked lookup casts to SwitchCompat, so a view with this id of another switch class
    // throws a ClassCastException here.
    SwitchCompat primaryCardSwitch = ViewBindings.findChildViewById(rootView, id);
    if (primaryCardSwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.description_field;
    MaterialEditText descriptionField = ViewBindings.findChildViewById(rootView, id);
    if (descriptionField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_holder_name_field;
    PasswordField cardHolderNameField = ViewBindings.findChildViewById(rootView, id);
    if (cardHolderNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.card_number_field;
    PasswordField cardNumberField = ViewBindings.findChildViewById(rootView, id);
    if (cardNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.expiry_date_field;
    PasswordField expiryDateField = ViewBindings.findChildViewById(rootView, id);
    if (expiryDateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.security_code_field;
    PasswordField securityCodeField = ViewBindings.findChildViewById(rootView, id);
    if (securityCodeField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.save_button;
    AgButton saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Argument order must match the constructor. The four PasswordFields here are passed as holder
    // name, number, expiry and security code.
    return new EditCardLayoutBinding((LinearLayout) rootView, cardFront, deleteCardText, primaryCardSwitch, descriptionField, cardHolderNameField, cardNumberField, expiryDateField, securityCodeField, saveButton);
  }
}
