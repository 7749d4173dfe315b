/*
 * Holds typed references to the fourteen views of the registration card layout under a FrameLayout
 * root. inflate builds the tree and passes it to bind, or bind can wrap a tree built elsewhere.
 * Every one of the fourteen IDs must be present below the root. bind throws on the first one
 * missing, so a layout that drops any of them, even just the divider, cannot be bound here. The
 * fields are final and set once, so a binding always points at the tree it was built from.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.FloatingButtonComponent;
import ag.app.android.view.Components.ProfileInformationForm;
import ag.app.android.view.Components.UnderlinedItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
  /**
   * Root of the bound tree and the value getRoot returns. bind obtains it by casting the view
   * passed in to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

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

  /**
   * A NestedScrollView found by ID below the root, separate from the FrameLayout root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView checkBoxRecyclerView;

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

  /**
   * Typed as a plain View, so any view class placed under covid_divider satisfies bind.
   */
  @NonNull
  public final View covidDivider;

  /**
   * Takes the views in the same order bind passes them. Adding or reordering a field means
   * changing the field list, this signature and the call at the end of bind together.
   */
  public RegistrationCardFragmentBinding(@NonNull FrameLayout rootView, @NonNull AgButton signRegistrationButton, @NonNull ProgressBar progressBar, @NonNull UnderlinedItem termsAndConditionsField, @NonNull UnderlinedItem privacyPolicyField, @NonNull ProfileInformationForm profileInformation, @NonNull UnderlinedItem covidField, @NonNull NestedScrollView scrollView, @NonNull RecyclerView checkBoxRecyclerView, @NonNull TextView legalInformationText, @NonNull LinearLayout additionalGuestsLayout, @NonNull AgSingleStepper additionalGuestsStepper, @NonNull FloatingButtonComponent scanPassportBtn, @NonNull TextView covidText, @NonNull View covidDivider) {
    this.rootView = rootView;
    this.signRegistrationButton = signRegistrationButton;
    this.progressBar = progressBar;
    this.termsAndConditionsField = termsAndConditionsField;
    this.privacyPolicyField = privacyPolicyField;
    this.profileInformation = profileInformation;
    this.covidField = covidField;
    this.scrollView = scrollView;
    this.checkBoxRecyclerView = checkBoxRecyclerView;
    this.legalInformationText = legalInformationText;
    this.additionalGuestsLayout = additionalGuestsLayout;
    this.additionalGuestsStepper = additionalGuestsStepper;
    this.scanPassportBtn = scanPassportBtn;
    this.covidText = covidText;
    this.covidDivider = covidDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationCardFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand after, so bind is handed the
    // inflated root, never the parent. Passing a parent while leaving attachToParent false still
    // gives the root layout parameters for that parent. attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.registration_card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run one after another, and the first failure ends bind. If both
    // progress_bar and covid_text are absent, the exception names progress_bar, because it is
    // checked earlier.
    id = R.id.sign_registration_button;
    AgButton signRegistrationButton = ViewBindings.findChildViewById(rootView, id);
    if (signRegistrationButton == null) {
      // The message appends the full resource name of the missing ID, in the package:id/entry form
      // that getResourceName returns.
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
    // findChildViewById is generic, so a view of another class under this ID fails with
    // ClassCastException at this assignment instead of returning null. The same holds for each
    // custom component looked up here.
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
    // Throws ClassCastException if the view handed to bind is not a FrameLayout.
    return new RegistrationCardFragmentBinding((FrameLayout) rootView, signRegistrationButton, progressBar, termsAndConditionsField, privacyPolicyField, profileInformation, covidField, scrollView, checkBoxRecyclerView, legalInformationText, additionalGuestsLayout, additionalGuestsStepper, scanPassportBtn, covidText, covidDivider);
  }
}
