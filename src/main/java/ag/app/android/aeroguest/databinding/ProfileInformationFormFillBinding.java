/*
 * Gives typed, non-null access to every input and container of the profile information form. That
 * covers text headers, title and gender choice bubbles, name, address, contact and company edit
 * fields, a phone field, a date field and an identity document component. It also covers spacer
 * and divider views and plain Views for the country, state, nationality and purpose entries.
 * Inflation builds the profile_information_form_fill tree and passes it to bind, which resolves
 * each child by id in field order and throws a NullPointerException naming the first id it cannot
 * find. The LinearLayout root is cast only after all lookups pass, and the constructor stores
 * every reference in a final field; the binding itself sets no text, visibility or listener.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.IdentityDocumentComponent;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/profile_information_form_fill.xml.
 */
public final class ProfileInformationFormFillBinding implements ViewBinding {
  /**
   * The root handed to bind and cast to LinearLayout; it is never looked up by id, so it needs no
   * required id of its own.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView genderHeader;

  @NonNull
  public final TextView titleHeader;

  /**
   * companyTitle and the other header text views are required even though they only label
   * sections; removing any one from the layout makes bind fail for the whole form.
   */
  @NonNull
  public final TextView companyTitle;

  /**
   * A TextView separate from phoneNumberField, so its text can change without touching the field's
   * content.
   */
  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView contactTitle;

  /**
   * First of four title bubbles (mr, mrs, ms, mx). Each is an independent view, and nothing in the
   * binding makes selecting one clear the others, so any single-choice rule is not enforced here.
   */
  @NonNull
  public final SelectableBubbleItem mrSelectable;

  @NonNull
  public final SelectableBubbleItem mrsSelectable;

  @NonNull
  public final SelectableBubbleItem msSelectable;

  @NonNull
  public final SelectableBubbleItem mxSelectable;

  /**
   * Gender bubbles are a second, separate set of three (male, female, non-binary); the binding
   * does not connect them to the title bubbles above.
   */
  @NonNull
  public final SelectableBubbleItem maleSelectable;

  @NonNull
  public final SelectableBubbleItem femaleSelectable;

  @NonNull
  public final SelectableBubbleItem nonBinarySelectable;

  /**
   * The name, address and contact fields from here on share the MaterialEditText type, so the
   * compiler cannot catch two of them swapped in the constructor's argument list.
   */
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

  /**
   * The e-mail field is a MaterialEditText like the address fields; nothing in this binding
   * restricts its input type.
   */
  @NonNull
  public final MaterialEditText emailField;

  /**
   * Country, nationality and state each have a matching clickable View further down, and
   * nationality and state also have a container field; those are distinct views found by separate
   * ids.
   */
  @NonNull
  public final MaterialEditText countryField;

  @NonNull
  public final MaterialEditText nationalityField;

  @NonNull
  public final MaterialEditText stateField;

  /**
   * The company fields are looked up from the root like every other view, not from inside
   * companyLayout. A lookup succeeds whatever the view's visibility, since findViewById ignores
   * it.
   */
  @NonNull
  public final LinearLayout companyLayout;

  /**
   * One of four divider Views (company, identity document, personal info, address info). Each is a
   * separate field, so a divider's state must be set apart from the section it follows.
   */
  @NonNull
  public final View companyInfoDivider;

  @NonNull
  public final LinearLayout companyStateContainer;

  @NonNull
  public final MaterialEditText companyNameField;

  @NonNull
  public final MaterialEditText companyCvrField;

  @NonNull
  public final LinearLayout companyStreetInformationLayout;

  @NonNull
  public final LinearLayout companyCountryContainer;

  @NonNull
  public final LinearLayout companyCityInformationLayout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  /**
   * A custom PhoneNumberField, distinct from the plain edit fields; phoneNumberBlockingView below
   * is found by its own id, and the binding creates no link between the two.
   */
  @NonNull
  public final PhoneNumberField phoneNumberField;

  /**
   * A plain View kept next to phoneNumberField; nothing in this class sets its state, so its
   * effect depends wholly on the layout and on callers.
   */
  @NonNull
  public final View phoneNumberBlockingView;

  @NonNull
  public final MaterialEditText streetNumberField;

  /**
   * A DateField rather than a MaterialEditText, so callers work with the date through that
   * component's own methods.
   */
  @NonNull
  public final DateField dateOfBirthField;

  /**
   * A single IdentityDocumentComponent bound as one view; anything inside it is not exposed as
   * fields here and must be reached through the component itself.
   */
  @NonNull
  public final IdentityDocumentComponent identityComponent;

  /**
   * The company country and state fields have their own clickable Views and containers
   * (companyCountryContainer, companyStateContainer), distinct from the personal ones.
   */
  @NonNull
  public final MaterialEditText companyCountryField;

  @NonNull
  public final MaterialEditText companyStateField;

  @NonNull
  public final LinearLayout stateFieldContainer;

  /**
   * Typed as plain View, like nameSpace and the divider and clickable fields, so only the View API
   * is available without a cast.
   */
  @NonNull
  public final View stateSpace;

  /**
   * A TextView, not an edit field, unlike the other entries of the form; purposeContainer and
   * purposeClickableView are separate views bound further down.
   */
  @NonNull
  public final TextView purposeOfStay;










  /**
   * The company address fields mirror the personal ones but are separate views with their own ids,
   * so filling one set never changes the other.
   */
  @NonNull
  public final MaterialEditText companyZipField;

  @NonNull
  public final MaterialEditText companyCityField;

  @NonNull
  public final MaterialEditText companyStreetNameField;

  @NonNull
  public final MaterialEditText companyStreetNumberField;

  /**
   * The InformationLayout and Container groups are bound as LinearLayouts; any parent-child
   * relation between a group and the fields comes only from the layout, not from this binding.
   */
  @NonNull
  public final LinearLayout nameInformationLayout;

  @NonNull
  public final View nameSpace;

  @NonNull
  public final LinearLayout countryInformationLayout;

  @NonNull
  public final LinearLayout streetInformationLayout;

  @NonNull
  public final LinearLayout zipInformationLayout;

  @NonNull
  public final LinearLayout nationalityContainer;

  @NonNull
  public final View identityDocumentDivider;

  @NonNull
  public final LinearLayout genderInformationLayout;

  @NonNull
  public final LinearLayout titleInformationLayout;

  @NonNull
  public final LinearLayout purposeContainer;

  @NonNull
  public final View personalInfoDivider;

  @NonNull
  public final View addressInfoDivider;

  /**
   * The six ClickableView fields are plain Views; the binding attaches no click listener, so they
   * react to taps only once callers set one.
   */
  @NonNull
  public final View companyCountryClickableView;

  @NonNull
  public final View companyStateClickableView;

  @NonNull
  public final View countryClickableView;

  @NonNull
  public final View stateClickableView;

  @NonNull
  public final View purposeClickableView;

  @NonNull
  public final View nationalityClickableView;

  /**
   * An inner LinearLayout found by id, different from rootView, which bind receives directly and
   * casts rather than looks up.
   */
  @NonNull
  public final LinearLayout profileFormLayout;

  /**
   * Arguments bind to fields purely by position. With dozens of MaterialEditText, LinearLayout and
   * View parameters side by side, reordering the call in bind compiles but wires fields to the
   * wrong widgets. Any added field must appear at the same place in the field list, this parameter
   * list, the assignments and the call at the end of bind.
   */
  public ProfileInformationFormFillBinding(@NonNull LinearLayout rootView, @NonNull TextView informationTitle, @NonNull TextView addressTitle, @NonNull TextView genderHeader, @NonNull TextView titleHeader, @NonNull TextView companyTitle, @NonNull TextView phoneNumberLabel, @NonNull TextView contactTitle, @NonNull SelectableBubbleItem mrSelectable, @NonNull SelectableBubbleItem mrsSelectable, @NonNull SelectableBubbleItem msSelectable, @NonNull SelectableBubbleItem mxSelectable, @NonNull SelectableBubbleItem maleSelectable, @NonNull SelectableBubbleItem femaleSelectable, @NonNull SelectableBubbleItem nonBinarySelectable, @NonNull MaterialEditText firstNameField, @NonNull MaterialEditText lastNameField, @NonNull MaterialEditText streetField, @NonNull MaterialEditText cityField, @NonNull MaterialEditText zipCodeField, @NonNull MaterialEditText emailField, @NonNull MaterialEditText countryField, @NonNull MaterialEditText nationalityField, @NonNull MaterialEditText stateField, @NonNull LinearLayout companyLayout, @NonNull View companyInfoDivider, @NonNull LinearLayout companyStateContainer, @NonNull MaterialEditText companyNameField, @NonNull MaterialEditText companyCvrField, @NonNull LinearLayout companyStreetInformationLayout, @NonNull LinearLayout companyCountryContainer, @NonNull LinearLayout companyCityInformationLayout, @NonNull LinearLayout phoneNumberLayout, @NonNull PhoneNumberField phoneNumberField, @NonNull View phoneNumberBlockingView, @NonNull MaterialEditText streetNumberField, @NonNull DateField dateOfBirthField, @NonNull IdentityDocumentComponent identityComponent, @NonNull MaterialEditText companyCountryField, @NonNull MaterialEditText companyStateField, @NonNull LinearLayout stateFieldContainer, @NonNull View stateSpace, @NonNull TextView purposeOfStay, @NonNull MaterialEditText companyZipField, @NonNull MaterialEditText companyCityField, @NonNull MaterialEditText companyStreetNameField, @NonNull MaterialEditText companyStreetNumberField, @NonNull LinearLayout nameInformationLayout, @NonNull View nameSpace, @NonNull LinearLayout countryInformationLayout, @NonNull LinearLayout streetInformationLayout, @NonNull LinearLayout zipInformationLayout, @NonNull LinearLayout nationalityContainer, @NonNull View identityDocumentDivider, @NonNull LinearLayout genderInformationLayout, @NonNull LinearLayout titleInformationLayout, @NonNull LinearLayout purposeContainer, @NonNull View personalInfoDivider, @NonNull View addressInfoDivider, @NonNull View companyCountryClickableView, @NonNull View companyStateClickableView, @NonNull View countryClickableView, @NonNull View stateClickableView, @NonNull View purposeClickableView, @NonNull View nationalityClickableView, @NonNull LinearLayout profileFormLayout) {
    this.rootView = rootView;
    this.informationTitle = informationTitle;
    this.addressTitle = addressTitle;
    this.genderHeader = genderHeader;
    this.titleHeader = titleHeader;
    this.companyTitle = companyTitle;
    this.phoneNumberLabel = phoneNumberLabel;
    this.contactTitle = contactTitle;
    this.mrSelectable = mrSelectable;
    this.mrsSelectable = mrsSelectable;
    this.msSelectable = msSelectable;
    this.mxSelectable = mxSelectable;
    this.maleSelectable = maleSelectable;
    this.femaleSelectable = femaleSelectable;
    this.nonBinarySelectable = nonBinarySelectable;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.streetField = streetField;
    this.cityField = cityField;
    this.zipCodeField = zipCodeField;
    this.emailField = emailField;
    this.countryField = countryField;
    this.nationalityField = nationalityField;
    this.stateField = stateField;
    this.companyLayout = companyLayout;
    this.companyInfoDivider = companyInfoDivider;
    this.companyStateContainer = companyStateContainer;
    this.companyNameField = companyNameField;
    this.companyCvrField = companyCvrField;
    this.companyStreetInformationLayout = companyStreetInformationLayout;
    this.companyCountryContainer = companyCountryContainer;
    this.companyCityInformationLayout = companyCityInformationLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberField = phoneNumberField;
    this.phoneNumberBlockingView = phoneNumberBlockingView;
    this.streetNumberField = streetNumberField;
    this.dateOfBirthField = dateOfBirthField;
    this.identityComponent = identityComponent;
    this.companyCountryField = companyCountryField;
    this.companyStateField = companyStateField;
    this.stateFieldContainer = stateFieldContainer;
    this.stateSpace = stateSpace;
    this.purposeOfStay = purposeOfStay;
    this.companyZipField = companyZipField;
    this.companyCityField = companyCityField;
    this.companyStreetNameField = companyStreetNameField;
    this.companyStreetNumberField = companyStreetNumberField;
    this.nameInformationLayout = nameInformationLayout;
    this.nameSpace = nameSpace;
    this.countryInformationLayout = countryInformationLayout;
    this.streetInformationLayout = streetInformationLayout;
    this.zipInformationLayout = zipInformationLayout;
    this.nationalityContainer = nationalityContainer;
    this.identityDocumentDivider = identityDocumentDivider;
    this.genderInformationLayout = genderInformationLayout;
    this.titleInformationLayout = titleInformationLayout;
    this.purposeContainer = purposeContainer;
    this.personalInfoDivider = personalInfoDivider;
    this.addressInfoDivider = addressInfoDivider;
    this.companyCountryClickableView = companyCountryClickableView;
    this.companyStateClickableView = companyStateClickableView;
    this.countryClickableView = countryClickableView;
    this.stateClickableView = stateClickableView;
    this.purposeClickableView = purposeClickableView;
    this.nationalityClickableView = nationalityClickableView;
    this.profileFormLayout = profileFormLayout;
  }

  /**
   * Returns the root passed to bind, which is the inflated layout root, not profileFormLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInformationFormFillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so its layout_*
    // attributes are dropped and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInformationFormFillBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the form's own root, which bind must receive;
    // with true it would return parent instead, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.profile_information_form_fill, parent, false);
    // addView needs a non-null parent when attachToParent is true; the view is attached before
    // bind, so a missing child still leaves it in the parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInformationFormFillBinding bind(@NonNull View rootView) {
    // Each step sets id, searches below rootView and throws on null, so the first missing id in
    // this order ends bind. For example, a layout lacking only gender_header fails after
    // information_title and address_title resolve, and the message is built from getResourceName
    // for gender_header.
    int id;
    id = R.id.information_title;
    // The lookup's generic result is cast to the declared local type at assignment, so a view
    // under this id that is not a TextView fails with ClassCastException, not at the null check.
    TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
    if (informationTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.address_title;
    TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
    if (addressTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.gender_header;
    TextView genderHeader = ViewBindings.findChildViewById(rootView, id);
    if (genderHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_header;
    TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
    if (titleHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_title;
    TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
    if (companyTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_label;
    TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contact_title;
    TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
    if (contactTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mr_selectable;
    // The title bubble lookups run before any edit field, so a layout missing both a bubble and a
    // field reports the bubble.
    SelectableBubbleItem mrSelectable = ViewBindings.findChildViewById(rootView, id);
    if (mrSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mrs_selectable;
    SelectableBubbleItem mrsSelectable = ViewBindings.findChildViewById(rootView, id);
    if (mrsSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ms_selectable;
    SelectableBubbleItem msSelectable = ViewBindings.findChildViewById(rootView, id);
    if (msSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mx_selectable;
    SelectableBubbleItem mxSelectable = ViewBindings.findChildViewById(rootView, id);
    if (mxSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.male_selectable;
    SelectableBubbleItem maleSelectable = ViewBindings.findChildViewById(rootView, id);
    if (maleSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.female_selectable;
    SelectableBubbleItem femaleSelectable = ViewBindings.findChildViewById(rootView, id);
    if (femaleSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.non_binary_selectable;
    SelectableBubbleItem nonBinarySelectable = ViewBindings.findChildViewById(rootView, id);
    if (nonBinarySelectable == null) {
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
    id = R.id.email_field;
    MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
    if (emailField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // country_field is resolved independently of country_clickable_view later on; both must exist,
    // even if callers use only one of them.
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
    id = R.id.state_field;
    MaterialEditText stateField = ViewBindings.findChildViewById(rootView, id);
    if (stateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_layout;
    // Company views are required like all others: a layout variant without the company block fails
    // here with company_layout in the message, even if no company data is ever shown.
    LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
    if (companyLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_info_divider;
    View companyInfoDivider = ViewBindings.findChildViewById(rootView, id);
    if (companyInfoDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_state_container;
    LinearLayout companyStateContainer = ViewBindings.findChildViewById(rootView, id);
    if (companyStateContainer == null) {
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
    id = R.id.company_street_information_layout;
    LinearLayout companyStreetInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (companyStreetInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_country_container;
    LinearLayout companyCountryContainer = ViewBindings.findChildViewById(rootView, id);
    if (companyCountryContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_city_information_layout;
    LinearLayout companyCityInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (companyCityInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_layout;
    LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_field;
    PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_blocking_view;
    // phone_number_blocking_view only needs to be some View; the lookup checks presence, not type.
    View phoneNumberBlockingView = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberBlockingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number_field;
    MaterialEditText streetNumberField = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date_of_birth_field;
    // DateField and IdentityDocumentComponent are custom classes; a layout that declares these ids
    // with other view classes fails on the assignment, not on the null check.
    DateField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
    if (dateOfBirthField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.identity_component;
    // The identity component is resolved by its own id only; views it contains are not searched
    // for here, so their absence does not stop bind.
    IdentityDocumentComponent identityComponent = ViewBindings.findChildViewById(rootView, id);
    if (identityComponent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_country_field;
    // company_country_field is searched from the root, not inside company_country_container, so it
    // still binds wherever it sits in the tree.
    MaterialEditText companyCountryField = ViewBindings.findChildViewById(rootView, id);
    if (companyCountryField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_state_field;
    MaterialEditText companyStateField = ViewBindings.findChildViewById(rootView, id);
    if (companyStateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_field_container;
    // state_field_container and state_space are both required, so a layout that drops the state
    // row must still keep these ids.
    LinearLayout stateFieldContainer = ViewBindings.findChildViewById(rootView, id);
    if (stateFieldContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_space;
    View stateSpace = ViewBindings.findChildViewById(rootView, id);
    if (stateSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.purpose_of_stay;
    // purpose_of_stay must be a TextView or a subclass; an EditText would also pass, since it
    // extends TextView.
    TextView purposeOfStay = ViewBindings.findChildViewById(rootView, id);
    if (purposeOfStay == null) {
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
    // Company street name and number are two separate fields, matching streetField and
    // streetNumberField on the personal side.
    MaterialEditText companyStreetNameField = ViewBindings.findChildViewById(rootView, id);
    if (companyStreetNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_street_number_field;
    MaterialEditText companyStreetNumberField = ViewBindings.findChildViewById(rootView, id);
    if (companyStreetNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.name_information_layout;
    LinearLayout nameInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (nameInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.name_space;
    // name_space is fetched as View, so any view type under that id satisfies the lookup; only its
    // absence fails.
    View nameSpace = ViewBindings.findChildViewById(rootView, id);
    if (nameSpace == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_information_layout;
    LinearLayout countryInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (countryInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_information_layout;
    LinearLayout streetInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (streetInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zip_information_layout;
    LinearLayout zipInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (zipInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nationality_container;
    // nationality_container is required independently of nationality_field, found earlier; both
    // ids must stay in the layout.
    LinearLayout nationalityContainer = ViewBindings.findChildViewById(rootView, id);
    if (nationalityContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.identity_document_divider;
    View identityDocumentDivider = ViewBindings.findChildViewById(rootView, id);
    if (identityDocumentDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.gender_information_layout;
    LinearLayout genderInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (genderInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.title_information_layout;
    // The title and gender groups are looked up after all their bubbles, so a missing bubble is
    // reported before a missing group.
    LinearLayout titleInformationLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleInformationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.purpose_container;
    LinearLayout purposeContainer = ViewBindings.findChildViewById(rootView, id);
    if (purposeContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_info_divider;
    View personalInfoDivider = ViewBindings.findChildViewById(rootView, id);
    if (personalInfoDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.address_info_divider;
    View addressInfoDivider = ViewBindings.findChildViewById(rootView, id);
    if (addressInfoDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The clickable views are looked up after all containers and dividers; their order here does
    // not change the result, only which id a failure reports first.
    id = R.id.company_country_clickable_view;
    View companyCountryClickableView = ViewBindings.findChildViewById(rootView, id);
    if (companyCountryClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.company_state_clickable_view;
    View companyStateClickableView = ViewBindings.findChildViewById(rootView, id);
    if (companyStateClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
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
    id = R.id.purpose_clickable_view;
    // purpose_clickable_view is separate from purpose_of_stay and purpose_container; all three
    // must exist.
    View purposeClickableView = ViewBindings.findChildViewById(rootView, id);
    if (purposeClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nationality_clickable_view;
    View nationalityClickableView = ViewBindings.findChildViewById(rootView, id);
    if (nationalityClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Last lookup; profile_form_layout is searched below the root like the rest, so it cannot be
    // the root itself.
    id = R.id.profile_form_layout;
    LinearLayout profileFormLayout = ViewBindings.findChildViewById(rootView, id);
    if (profileFormLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs only after every lookup succeeds and throws ClassCastException if the layout's
    // root is not a LinearLayout. The long argument list must follow the constructor's parameter
    // order exactly; for example, swapping companyZipField and companyCityField would compile and
    // bind each to the other's widget.
    return new ProfileInformationFormFillBinding((LinearLayout) rootView, informationTitle, addressTitle, genderHeader, titleHeader, companyTitle, phoneNumberLabel, contactTitle, mrSelectable, mrsSelectable, msSelectable, mxSelectable, maleSelectable, femaleSelectable, nonBinarySelectable, firstNameField, lastNameField, streetField, cityField, zipCodeField, emailField, countryField, nationalityField, stateField, companyLayout, companyInfoDivider, companyStateContainer, companyNameField, companyCvrField, companyStreetInformationLayout, companyCountryContainer, companyCityInformationLayout, phoneNumberLayout, phoneNumberField, phoneNumberBlockingView, streetNumberField, dateOfBirthField, identityComponent, companyCountryField, companyStateField, stateFieldContainer, stateSpace, purposeOfStay, companyZipField, companyCityField, companyStreetNameField, companyStreetNumberField, nameInformationLayout, nameSpace, countryInformationLayout, streetInformationLayout, zipInformationLayout, nationalityContainer, identityDocumentDivider, genderInformationLayout, titleInformationLayout, purposeContainer, personalInfoDivider, addressInfoDivider, companyCountryClickableView, companyStateClickableView, countryClickableView, stateClickableView, purposeClickableView, nationalityClickableView, profileFormLayout);
  }
}
