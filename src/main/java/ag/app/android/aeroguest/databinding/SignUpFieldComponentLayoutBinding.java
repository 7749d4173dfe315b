/*
 * Binds the sign-up fields layout: a terms text and an accept checkbox, password and phone number
 * fields with a label and a wrong-number warning, and a sign-up button. Callers inflate the layout
 * or hand an existing view to bind, which resolves seven children by id and throws on the first
 * one that is absent. Unlike the other bindings here, the root is not passed in. The constructor
 * takes it from the parent of the terms text, so which view getRoot returns depends on where
 * agTerms sits in the hierarchy.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.PasswordField;
import ag.app.android.view.Components.PhoneNumberField;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/sign_up_field_component_layout.xml.
 */
public final class SignUpFieldComponentLayoutBinding implements ViewBinding {
  /**
   * Typed as ViewGroup rather than a specific layout class, because it is read from a parent at
   * construction time.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView agTerms;

  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final AgButton signUpButton;

  @NonNull
  public final CheckBox signupAcceptTermsCheckbox;

  @NonNull
  public final TextView wrongPhoneNumberWarn;

  public SignUpFieldComponentLayoutBinding(@NonNull TextView agTerms, @NonNull PasswordField passwordField, @NonNull PhoneNumberField phoneNumberField, @NonNull TextView phoneNumberLabel, @NonNull AgButton signUpButton, @NonNull CheckBox signupAcceptTermsCheckbox, @NonNull TextView wrongPhoneNumberWarn) {
    // The root is the direct parent of agTerms. When agTerms sits directly under the inflated root
    // these are the same view, but if it is nested deeper, getRoot returns that inner container
    // instead. A detached agTerms has a null parent, which leaves rootView null.
    this.rootView = (ViewGroup) agTerms.getParent();
    this.agTerms = agTerms;
    this.passwordField = passwordField;
    this.phoneNumberField = phoneNumberField;
    this.phoneNumberLabel = phoneNumberLabel;
    this.signUpButton = signUpButton;
    this.signupAcceptTermsCheckbox = signupAcceptTermsCheckbox;
    this.wrongPhoneNumberWarn = wrongPhoneNumberWarn;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFieldComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFieldComponentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.sign_up_field_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFieldComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order below, so with several views absent, only the earliest,
    // here ag_terms, is named in the exception.
    id = R.id.ag_terms;
    TextView agTerms = ViewBindings.findChildViewById(rootView, id);
    if (agTerms == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.password_field;
    PasswordField passwordField = ViewBindings.findChildViewById(rootView, id);
    if (passwordField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_field;
    PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_label;
    TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sign_up_button;
    AgButton signUpButton = ViewBindings.findChildViewById(rootView, id);
    if (signUpButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.signup_accept_terms_checkbox;
    CheckBox signupAcceptTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (signupAcceptTermsCheckbox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.wrong_phone_number_warn;
    TextView wrongPhoneNumberWarn = ViewBindings.findChildViewById(rootView, id);
    if (wrongPhoneNumberWarn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // rootView is not passed on; the constructor works out the root from agTerms alone.
    return new SignUpFieldComponentLayoutBinding(agTerms, passwordField, phoneNumberField, phoneNumberLabel, signUpButton, signupAcceptTermsCheckbox, wrongPhoneNumberWarn);
  }
}
