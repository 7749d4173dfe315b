/*
 * Gives typed, non-null access to the profile screen's views under a LinearLayout root, from the
 * name and version labels to a run of LinearLayout sections, two images and a NestedScrollView.
 * Both inflate overloads turn the profile_fragment layout into a tree and pass it to bind. Bind
 * resolves each child by id in declaration order and throws a NullPointerException naming the
 * first id it cannot find. Only when every lookup succeeds is the root cast and the constructor
 * called, so a binding never exists with a missing view. The binding only stores references and
 * changes nothing in the tree.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/profile_fragment.xml.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so callers must cast before using any widget-specific methods.
   */
  @NonNull
  public final View activityContent;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView travelIdentityText;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView shortcutsText;

  /**
   * This and the other Section fields are LinearLayouts found one by one; the binding keeps no
   * list of them, so adding a section means adding a new field, a constructor parameter and a
   * lookup.
   */
  @NonNull
  public final LinearLayout personalInformationSection;

  @NonNull
  public final View privacyPolicy;

  @NonNull
  public final View termsOfService;

  @NonNull
  public final LinearLayout addressInformationSection;

  @NonNull
  public final LinearLayout contactInformationSection;

  @NonNull
  public final LinearLayout calendarSection;

  @NonNull
  public final LinearLayout notificationPreferencesSection;

  @NonNull
  public final LinearLayout socialAccountsSection;

  @NonNull
  public final View currency;

  @NonNull
  public final LinearLayout receiptsSection;

  @NonNull
  public final LinearLayout passportSection;

  /**
   * Resolved by a different id from profileCaptureImage, so the two are always separate views.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profileCaptureImage;

  @NonNull
  public final LinearLayout paymentMethodsSection;

  /**
   * Held as NestedScrollView so callers can scroll it or read its scroll position directly; it is
   * found below the root, never as the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Arguments match fields purely by position, and many share a type. Swapping two TextView or
   * LinearLayout arguments still compiles but wires each field to the wrong widget, so keep this
   * order aligned with the call at the end of bind.
   */
  public ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull View activityContent, @NonNull TextView versionText, @NonNull TextView logoutText, @NonNull TextView nameText, @NonNull TextView travelIdentityText, @NonNull TextView settingsText, @NonNull TextView supportText, @NonNull TextView shortcutsText, @NonNull LinearLayout personalInformationSection, @NonNull View privacyPolicy, @NonNull View termsOfService, @NonNull LinearLayout addressInformationSection, @NonNull LinearLayout contactInformationSection, @NonNull LinearLayout calendarSection, @NonNull LinearLayout notificationPreferencesSection, @NonNull LinearLayout socialAccountsSection, @NonNull View currency, @NonNull LinearLayout receiptsSection, @NonNull LinearLayout passportSection, @NonNull ImageView profileImage, @NonNull ImageView profileCaptureImage, @NonNull LinearLayout paymentMethodsSection, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.activityContent = activityContent;
    this.versionText = versionText;
    this.logoutText = logoutText;
    this.nameText = nameText;
    this.travelIdentityText = travelIdentityText;
    this.settingsText = settingsText;
    this.supportText = supportText;
    this.shortcutsText = shortcutsText;
    this.personalInformationSection = personalInformationSection;
    this.privacyPolicy = privacyPolicy;
    this.termsOfService = termsOfService;
    this.addressInformationSection = addressInformationSection;
    this.contactInformationSection = contactInformationSection;
    this.calendarSection = calendarSection;
    this.notificationPreferencesSection = notificationPreferencesSection;
    this.socialAccountsSection = socialAccountsSection;
    this.currency = currency;
    this.receiptsSection = receiptsSection;
    this.passportSection = passportSection;
    this.profileImage = profileImage;
    this.profileCaptureImage = profileCaptureImage;
    this.paymentMethodsSection = paymentMethodsSection;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams from a container and
    // nothing is attached; callers place the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is done separately, so the same root is returned in both
    // cases.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // When this is true, parent must be non-null or addView throws. The root is added before bind
    // runs, so a later lookup failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so the exception text always names the id of the step
    // that failed. For example, if version_text is missing, activity_content has already been
    // found and the message reports version_text.
    int id;
    id = R.id.activity_content;
    View activityContent = ViewBindings.findChildViewById(rootView, id);
    if (activityContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.version_text;
    // findChildViewById returns a generic type that is cast to TextView at this assignment, so a
    // view under this id of another class fails with ClassCastException rather than at the null
    // check.
    TextView versionText = ViewBindings.findChildViewById(rootView, id);
    if (versionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.logout_text;
    TextView logoutText = ViewBindings.findChildViewById(rootView, id);
    if (logoutText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.name_text;
    TextView nameText = ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.travel_identity_text;
    TextView travelIdentityText = ViewBindings.findChildViewById(rootView, id);
    if (travelIdentityText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.settings_text;
    TextView settingsText = ViewBindings.findChildViewById(rootView, id);
    if (settingsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.support_text;
    TextView supportText = ViewBindings.findChildViewById(rootView, id);
    if (supportText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.shortcuts_text;
    TextView shortcutsText = ViewBindings.findChildViewById(rootView, id);
    if (shortcutsText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_information_section;
    LinearLayout personalInformationSection = ViewBindings.findChildViewById(rootView, id);
    if (personalInformationSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.privacy_policy;
    // privacy_policy, terms_of_service and currency are fetched as plain View, so any widget class
    // under these ids passes the lookup.
    View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
    if (privacyPolicy == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.terms_of_service;
    View termsOfService = ViewBindings.findChildViewById(rootView, id);
    if (termsOfService == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.address_information_section;
    LinearLayout addressInformationSection = ViewBindings.findChildViewById(rootView, id);
    if (addressInformationSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contact_information_section;
    LinearLayout contactInformationSection = ViewBindings.findChildViewById(rootView, id);
    if (contactInformationSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.calendar_section;
    LinearLayout calendarSection = ViewBindings.findChildViewById(rootView, id);
    if (calendarSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.notification_preferences_section;
    LinearLayout notificationPreferencesSection = ViewBindings.findChildViewById(rootView, id);
    if (notificationPreferencesSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.social_accounts_section;
    LinearLayout socialAccountsSection = ViewBindings.findChildViewById(rootView, id);
    if (socialAccountsSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.currency;
    View currency = ViewBindings.findChildViewById(rootView, id);
    if (currency == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.receipts_section;
    LinearLayout receiptsSection = ViewBindings.findChildViewById(rootView, id);
    if (receiptsSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passport_section;
    LinearLayout passportSection = ViewBindings.findChildViewById(rootView, id);
    if (passportSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The two ImageView lookups are checked like the rest; nothing here loads or sets an image, so
    // both show whatever the layout declares until callers change them.
    id = R.id.profile_image;
    ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
    if (profileImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.profile_capture_image;
    ImageView profileCaptureImage = ViewBindings.findChildViewById(rootView, id);
    if (profileCaptureImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.payment_methods_section;
    LinearLayout paymentMethodsSection = ViewBindings.findChildViewById(rootView, id);
    if (paymentMethodsSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Last lookup; reaching the return below means every id resolved, since each earlier miss
    // leaves bind by an exception.
    id = R.id.nested_scroll_view;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast to LinearLayout runs only after all lookups and throws ClassCastException if the
    // layout's root is another ViewGroup type; the argument list must mirror the constructor's
    // parameter order exactly.
    return new ProfileFragmentBinding((LinearLayout) rootView, activityContent, versionText, logoutText, nameText, travelIdentityText, settingsText, supportText, shortcutsText, personalInformationSection, privacyPolicy, termsOfService, addressInformationSection, contactInformationSection, calendarSection, notificationPreferencesSection, socialAccountsSection, currency, receiptsSection, passportSection, profileImage, profileCaptureImage, paymentMethodsSection, nestedScrollView);
  }
}
