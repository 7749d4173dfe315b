/*
 * Binds one inflated address form and keeps typed references to its sixteen child views, which
 * include input fields, wrapping layouts, a phone field, a button and two plain views. Callers
 * either inflate, which builds the tree and then calls bind, or call bind directly on a tree they
 * already have. bind checks each required id in turn and throws a NullPointerException naming the
 * first one it cannot find; otherwise it passes all sixteen views, plus the root cast to
 * LinearLayout, to the constructor. Once built, the object only exposes these final references and
 * the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.PhoneNumberField;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fill_pay_address_fragment.xml.
 */
public final class FillPayAddressFragmentBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Ten of the fields are MaterialEditText, so the compiler cannot tell one from another when they
   * are passed to the constructor; argument order alone decides which field holds which view.
   */
  @NonNull
  public final MaterialEditText zipCodeField;

  @NonNull
  public final MaterialEditText lastNameField;

  @NonNull
  public final MaterialEditText firstNameField;

  @NonNull
  public final MaterialEditText streetNumberField;

  @NonNull
  public final MaterialEditText cityField;

  @NonNull
  public final MaterialEditText streetField;

  @NonNull
  public final MaterialEditText emailEditText;

  /**
   * PhoneNumberField is a separate component type, not a MaterialEditText, so code that handles
   * every text field of the form alike must treat it on its own.
   */
  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final MaterialEditText stateField;

  /**
   * The field and its lookup both use the plain id name button, so an error message for it names
   * id/button.
   */
  @NonNull
  public final AgButton button;

  @NonNull
  public final MaterialEditText countryField;

  /**
   * The stateField, emailEditText and phoneNumberField inputs each have a matching LinearLayout
   * container held as its own field, so callers can work on a container apart from the input
   * inside it.
   */
  @NonNull
  public final LinearLayout stateFieldLayout;

  @NonNull
  public final LinearLayout emailInformationLayout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  /**
   * Held as a bare View; only View methods such as click listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View countryClickableView;

  @NonNull
  public final View stateClickableView;

  /**
   * Assigns all seventeen references without any check; only bind ensures none of them is null.
   */
  public FillPayAddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText zipCodeField, @NonNull MaterialEditText lastNameField, @NonNull MaterialEditText firstNameField, @NonNull MaterialEditText streetNumberField, @NonNull MaterialEditText cityField, @NonNull MaterialEditText streetField, @NonNull MaterialEditText emailEditText, @NonNull PhoneNumberField phoneNumberField, @NonNull MaterialEditText stateField, @NonNull AgButton button, @NonNull MaterialEditText countryField, @NonNull LinearLayout stateFieldLayout, @NonNull LinearLayout emailInformationLayout, @NonNull LinearLayout phoneNumberLayout, @NonNull View countryClickableView, @NonNull View stateClickableView) {
    this.rootView = rootView;
    this.zipCodeField = zipCodeField;
    this.lastNameField = lastNameField;
    this.firstNameField = firstNameField;
    this.streetNumberField = streetNumberField;
    this.cityField = cityField;
    this.streetField = streetField;
    this.emailEditText = emailEditText;
    this.phoneNumberField = phoneNumberField;
    this.stateField = stateField;
    this.button = button;
    this.countryField = countryField;
    this.stateFieldLayout = stateFieldLayout;
    this.emailInformationLayout = emailInformationLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.countryClickableView = countryClickableView;
    this.stateClickableView = stateClickableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillPayAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so its layout_*
    // attributes take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillPayAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.fill_pay_address_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillPayAddressFragmentBinding bind(@NonNull View rootView) {
    // The single id variable is updated before each lookup, so the error path always reports the
    // id that failed.
    int id;
    id = R.id.zip_code_field;
    // findChildViewById looks only beneath rootView, never at rootView itself.
    MaterialEditText zipCodeField = ViewBindings.findChildViewById(rootView, id);
    if (zipCodeField == null) {
      // Example: a layout without zip_code_field fails here, before any other id is checked, with
      // a message holding the full resource name of zip_code_field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name_field;
    MaterialEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
    if (lastNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name_field;
    MaterialEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
    if (firstNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number_field;
    MaterialEditText streetNumberField = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city_field;
    MaterialEditText cityField = ViewBindings.findChildViewById(rootView, id);
    if (cityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_field;
    MaterialEditText streetField = ViewBindings.findChildViewById(rootView, id);
    if (streetField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_edit_text;
    MaterialEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
    if (emailEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_field;
    PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_field;
    MaterialEditText stateField = ViewBindings.findChildViewById(rootView, id);
    if (stateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Looked up by R.id.button; this must be an AgButton in the layout for the assignment to hold.
    id = R.id.button;
    AgButton button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_field;
    MaterialEditText countryField = ViewBindings.findChildViewById(rootView, id);
    if (countryField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_field_layout;
    LinearLayout stateFieldLayout = ViewBindings.findChildViewById(rootView, id);
    if (stateFieldLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_information_layout;
    LinearLayout emailInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (emailInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_layout;
    LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The two trailing plain views are checked last, so a layout missing only these still passes
    // the fifteen lookups before them.
    id = R.id.country_clickable_view;
    View countryClickableView = ViewBindings.findChildViewById(rootView, id);
    if (countryClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_clickable_view;
    View stateClickableView = ViewBindings.findChildViewById(rootView, id);
    if (stateClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Arguments follow the constructor's parameter order; changing either side without the other
    // would put views in the wrong fields, and the compiler would not catch it for views of the
    // same type.
    return new FillPayAddressFragmentBinding((LinearLayout) rootView, zipCodeField, lastNameField, firstNameField, streetNumberField, cityField, streetField, emailEditText, phoneNumberField, stateField, button, countryField, stateFieldLayout, emailInformationLayout, phoneNumberLayout, countryClickableView, stateClickableView);
  }
}
