/*
 * Binds personal_details_component_layout into typed fields: a RelativeLayout, a set of text views
 * and a LinearLayout. Views come either from inflate, which builds the tree, or from bind on an
 * existing tree. bind finds each id under the given root and throws on the first missing one. The
 * root that getRoot returns is not the bound View but the parent of changeButtonLayout, worked out
 * in the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/personal_details_component_layout.xml.
 */
public final class PersonalDetailsComponentLayoutBinding implements ViewBinding {
  /**
   * Derived from changeButtonLayout's parent, so it matches the inflated root only while that
   * layout is a direct child of it.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RelativeLayout changeButtonLayout;

  @NonNull
  public final TextView changeButtonText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView streetAddressText;

  @NonNull
  public final LinearLayout textFieldsLayout;

  /**
   * There is no root parameter, so anyone building this by hand must pass a changeButtonLayout
   * that already has a parent; a detached view's getParent is null.
   */
  public PersonalDetailsComponentLayoutBinding(@NonNull RelativeLayout changeButtonLayout, @NonNull TextView changeButtonText, @NonNull TextView cityText, @NonNull TextView countryText, @NonNull TextView emailText, @NonNull TextView header, @NonNull TextView nameText, @NonNull TextView phoneNumberText, @NonNull TextView streetAddressText, @NonNull LinearLayout textFieldsLayout) {
    // On the bind path changeButtonLayout was found inside rootView's tree, so its parent exists.
    // Example: if it sat inside a LinearLayout under the root, getRoot would return that
    // LinearLayout.
    this.rootView = (ViewGroup) changeButtonLayout.getParent();
    this.changeButtonLayout = changeButtonLayout;
    this.changeButtonText = changeButtonText;
    this.cityText = cityText;
    this.countryText = countryText;
    this.emailText = emailText;
    this.header = header;
    this.nameText = nameText;
    this.phoneNumberText = phoneNumberText;
    this.streetAddressText = streetAddressText;
    this.textFieldsLayout = textFieldsLayout;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    // Returns the derived parent, which is not necessarily the View inflated here or passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static PersonalDetailsComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsComponentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. Attaching happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_details_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup still leaves the inflated view inside parent.
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the ids' alphabetical order and stop at the first null, reporting that id's
    // resource name in the exception message.
    id = R.id.change_button_layout;
    RelativeLayout changeButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (changeButtonLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.change_button_text;
    TextView changeButtonText = ViewBindings.findChildViewById(rootView, id);
    if (changeButtonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city_text;
    TextView cityText = ViewBindings.findChildViewById(rootView, id);
    if (cityText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_text;
    TextView countryText = ViewBindings.findChildViewById(rootView, id);
    if (countryText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_text;
    TextView emailText = ViewBindings.findChildViewById(rootView, id);
    if (emailText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header;
    TextView header = ViewBindings.findChildViewById(rootView, id);
    if (header == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.name_text;
    TextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_text;
    TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_address_text;
    TextView streetAddressText = ViewBindings.findChildViewById(rootView, id);
    if (streetAddressText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.text_fields_layout;
    LinearLayout textFieldsLayout = ViewBindings.findChildViewById(rootView, id);
    if (textFieldsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Every argument here is non-null; the root is again left out and recomputed from
    // changeButtonLayout.
    return new PersonalDetailsComponentLayoutBinding(changeButtonLayout, changeButtonText, cityText, countryText, emailText, header, nameText, phoneNumberText, streetAddressText, textFieldsLayout);
  }
}
