package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.FloatingButtonComponent;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.ProfileInformationForm;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/registration_card_fragment.xml.
 */
public final class RegistrationCardFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton signRegistrationButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final UnderlinedItem termsAndConditionsField;

  @NonNull
  public final UnderlinedItem privacyPolicyField;

  @NonNull
  public final ProfileInformationForm profileInformation;

  @NonNull
  public final UnderlinedItem covidField;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView checkBoxRecyclerView;

  @NonNull
  public final MaterialEditText firstNameField;

  @NonNull
  public final MaterialEditText lastNameField;

  @NonNull
  public final MaterialEditText streetField;

  @NonNull
  public final MaterialEditText cityField;

  @NonNull
  public final MaterialEditText zipCodeField;

  @NonNull
  public final DateField identityComponent;

  @NonNull
  public final MaterialEditText number;

  @NonNull
  public final MaterialEditText type;

  @NonNull
  public final MaterialEditText countryField;

  @NonNull
  public final MaterialEditText nationalityField;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final TextView legalInformationText;

  @NonNull
  public final LinearLayout additionalGuestsLayout;

  @NonNull
  public final AgSingleStepper additionalGuestsStepper;

  @NonNull
  public final FloatingButtonComponent scanPassportBtn;

  @NonNull
  public final TextView covidText;

  @NonNull
  public final View covidDivider;

  @NonNull
  public final DateField dateOfBirthField;

  @NonNull
  public final View phoneNumberField;

  @NonNull
  public final MaterialEditText companyStateField;

  @NonNull
  public final MaterialEditText companyCountryField;

  @NonNull
  public final MaterialEditText companyZipField;

  @NonNull
  public final MaterialEditText companyCityField;

  @NonNull
  public final MaterialEditText companyStreetNameField;

  @NonNull
  public final MaterialEditText companyStreetNumberField;

  @NonNull
  public final MaterialEditText companyNameField;

  @NonNull
  public final MaterialEditText companyCvrField;

  public RegistrationCardFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgButton signRegistrationButton, @NonNull ProgressBar progressBar, @NonNull UnderlinedItem termsAndConditionsField, @NonNull UnderlinedItem privacyPolicyField, @NonNull ProfileInformationForm profileInformation, @NonNull UnderlinedItem covidField, @NonNull NestedScrollView scrollView, @NonNull RecyclerView checkBoxRecyclerView, @NonNull MaterialEditText firstNameField, @NonNull MaterialEditText lastNameField, @NonNull MaterialEditText streetField, @NonNull MaterialEditText cityField, @NonNull MaterialEditText zipCodeField, @NonNull DateField identityComponent, @NonNull MaterialEditText number, @NonNull MaterialEditText type, @NonNull MaterialEditText countryField, @NonNull MaterialEditText nationalityField, @NonNull MaterialEditText emailField, @NonNull TextView legalInformationText, @NonNull LinearLayout additionalGuestsLayout, @NonNull AgSingleStepper additionalGuestsStepper, @NonNull FloatingButtonComponent scanPassportBtn, @NonNull TextView covidText, @NonNull View covidDivider, @NonNull DateField dateOfBirthField, @NonNull View phoneNumberField, @NonNull MaterialEditText companyStateField, @NonNull MaterialEditText companyCountryField, @NonNull MaterialEditText companyZipField, @NonNull MaterialEditText companyCityField, @NonNull MaterialEditText companyStreetNameField, @NonNull MaterialEditText companyStreetNumberField, @NonNull MaterialEditText companyNameField, @NonNull MaterialEditText companyCvrField) {
    this.rootView = rootView;
    this.signRegistrationButton = signRegistrationButton;
    this.progressBar = progressBar;
    this.termsAndConditionsField = termsAndConditionsField;
    this.privacyPolicyField = privacyPolicyField;
    this.profileInformation = profileInformation;
    this.covidField = covidField;
    this.scrollView = scrollView;
    this.checkBoxRecyclerView = checkBoxRecyclerView;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.streetField = streetField;
    this.cityField = cityField;
    this.zipCodeField = zipCodeField;
    this.identityComponent = identityComponent;
    this.number = number;
    this.type = type;
    this.countryField = countryField;
    this.nationalityField = nationalityField;
    this.emailField = emailField;
    this.legalInformationText = legalInformationText;
    this.additionalGuestsLayout = additionalGuestsLayout;
    this.additionalGuestsStepper = additionalGuestsStepper;
    this.scanPassportBtn = scanPassportBtn;
    this.covidText = covidText;
    this.covidDivider = covidDivider;
    this.dateOfBirthField = dateOfBirthField;
    this.phoneNumberField = phoneNumberField;
    this.companyStateField = companyStateField;
    this.companyCountryField = companyCountryField;
    this.companyZipField = companyZipField;
    this.companyCityField = companyCityField;
    this.companyStreetNameField = companyStreetNameField;
    this.companyStreetNumberField = companyStreetNumberField;
    this.companyNameField = companyNameField;
    this.companyCvrField = companyCvrField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationCardFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.sign_registration_button;
    AgButton signRegistrationButton = ViewBindings.findChildViewById(rootView, id);
    if (signRegistrationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.progress_bar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.terms_and_conditions_field;
    UnderlinedItem termsAndConditionsField = ViewBindings.findChildViewById(rootView, id);
    if (termsAndConditionsField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.privacy_policy_field;
    UnderlinedItem privacyPolicyField = ViewBindings.findChildViewById(rootView, id);
    if (privacyPolicyField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.profile_information;
    ProfileInformationForm profileInformation = ViewBindings.findChildViewById(rootView, id);
    if (profileInformation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.covid_field;
    UnderlinedItem covidField = ViewBindings.findChildViewById(rootView, id);
    if (covidField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.check_box_recycler_view;
    RecyclerView checkBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (checkBoxRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name_field;
    MaterialEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
    if (firstNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name_field;
    MaterialEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
    if (lastNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_field;
    MaterialEditText streetField = ViewBindings.findChildViewById(rootView, id);
    if (streetField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city_field;
    MaterialEditText cityField = ViewBindings.findChildViewById(rootView, id);
    if (cityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zip_code_field;
    MaterialEditText zipCodeField = ViewBindings.findChildViewById(rootView, id);
    if (zipCodeField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.identity_component;
    DateField identityComponent = ViewBindings.findChildViewById(rootView, id);
    if (identityComponent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.number;
    MaterialEditText number = ViewBindings.findChildViewById(rootView, id);
    if (number == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.type;
    MaterialEditText type = ViewBindings.findChildViewById(rootView, id);
    if (type == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_field;
    MaterialEditText countryField = ViewBindings.findChildViewById(rootView, id);
    if (countryField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nationality_field;
    MaterialEditText nationalityField = ViewBindings.findChildViewById(rootView, id);
    if (nationalityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_field;
    MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
    if (emailField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.legal_information_text;
    TextView legalInformationText = ViewBindings.findChildViewById(rootView, id);
    if (legalInformationText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.additional_guests_layout;
    LinearLayout additionalGuestsLayout = ViewBindings.findChildViewById(rootView, id);
    if (additionalGuestsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.additional_guests_stepper;
    AgSingleStepper additionalGuestsStepper = ViewBindings.findChildViewById(rootView, id);
    if (additionalGuestsStepper == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.scan_passport_btn;
    FloatingButtonComponent scanPassportBtn = ViewBindings.findChildViewById(rootView, id);
    if (scanPassportBtn == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.covid_text;
    TextView covidText = ViewBindings.findChildViewById(rootView, id);
    if (covidText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.covid_divider;
    View covidDivider = ViewBindings.findChildViewById(rootView, id);
    if (covidDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date_of_birth_field;
    DateField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
    if (dateOfBirthField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_field;
    View phoneNumberField = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_state_field;
    MaterialEditText companyStateField = ViewBindings.findChildViewById(rootView, id);
    if (companyStateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_country_field;
    MaterialEditText companyCountryField = ViewBindings.findChildViewById(rootView, id);
    if (companyCountryField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_zip_field;
    MaterialEditText companyZipField = ViewBindings.findChildViewById(rootView, id);
    if (companyZipField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_city_field;
    MaterialEditText companyCityField = ViewBindings.findChildViewById(rootView, id);
    if (companyCityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_street_name_field;
    MaterialEditText companyStreetNameField = ViewBindings.findChildViewById(rootView, id);
    if (companyStreetNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_street_number_field;
    MaterialEditText companyStreetNumberField = ViewBindings.findChildViewById(rootView, id);
    if (companyStreetNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_name_field;
    MaterialEditText companyNameField = ViewBindings.findChildViewById(rootView, id);
    if (companyNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_cvr_field;
    MaterialEditText companyCvrField = ViewBindings.findChildViewById(rootView, id);
    if (companyCvrField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new RegistrationCardFragmentBinding((LinearLayout) rootView, signRegistrationButton, progressBar, termsAndConditionsField, privacyPolicyField, profileInformation, covidField, scrollView, checkBoxRecyclerView, firstNameField, lastNameField, streetField, cityField, zipCodeField, identityComponent, number, type, countryField, nationalityField, emailField, legalInformationText, additionalGuestsLayout, additionalGuestsStepper, scanPassportBtn, covidText, covidDivider, dateOfBirthField, phoneNumberField, companyStateField, companyCountryField, companyZipField, companyCityField, companyStreetNameField, companyStreetNumberField, companyNameField, companyCvrField);
  }
}
