/*
 * Wraps one inflated view tree and holds typed references to the twelve views the code needs from
 * it, so callers don't repeat findViewById lookups. Both inflate overloads end in bind, which
 * looks up each required id in field order and then passes the results to the constructor. A
 * layout without any one of these ids throws at bind time, so every instance that bind returns has
 * all references set. The object keeps no other state: getRoot returns the same LinearLayout that
 * bind received.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/email_add_fragment.xml.
 */
public final class EmailAddFragmentBinding implements ViewBinding {
  /**
   * This is the very object handed to bind, cast to LinearLayout; getRoot returns it, so callers
   * get the whole inflated tree and not a copy.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactInformationTitle;

  @NonNull
  public final TextView contactInformationDescription;

  @NonNull
  public final MaterialEditText emailAddressField;

  @NonNull
  public final SwitchCompat emailAddPrimarySwitch;

  @NonNull
  public final TextView primaryEmailDescriptionText;

  @NonNull
  public final LinearLayout resendConfirmationLayout;

  @NonNull
  public final AgButton resendConfirmationButton;

  @NonNull
  public final LinearLayout deleteEmailLayout;

  @NonNull
  public final AgButton deleteEmailAddress;

  @NonNull
  public final AgButton saveButton;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View blockingView;

  public EmailAddFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView contactInformationTitle, @NonNull TextView contactInformationDescription, @NonNull MaterialEditText emailAddressField, @NonNull SwitchCompat emailAddPrimarySwitch, @NonNull TextView primaryEmailDescriptionText, @NonNull LinearLayout resendConfirmationLayout, @NonNull AgButton resendConfirmationButton, @NonNull LinearLayout deleteEmailLayout, @NonNull AgButton deleteEmailAddress, @NonNull AgButton saveButton, @NonNull View blockingView) {
    this.rootView = rootView;
    this.contactInformationTitle = contactInformationTitle;
    this.contactInformationDescription = contactInformationDescription;
    this.emailAddressField = emailAddressField;
    this.emailAddPrimarySwitch = emailAddPrimarySwitch;
    this.primaryEmailDescriptionText = primaryEmailDescriptionText;
    this.resendConfirmationLayout = resendConfirmationLayout;
    this.resendConfirmationButton = resendConfirmationButton;
    this.deleteEmailLayout = deleteEmailLayout;
    this.deleteEmailAddress = deleteEmailAddress;
    this.saveButton = saveButton;
    this.blockingView = blockingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout_* attributes are dropped until something adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAddFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.email_add_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so both paths give the same
    // lookups.
    return bind(root);
  }

  @NonNull
  public static EmailAddFragmentBinding bind(@NonNull View rootView) {
    // A single id variable is reused so that the message built on failure always names the id that
    // was just looked up.
    int id;
    id = R.id.contact_information_title;
    // findChildViewById searches the views beneath rootView, so a match on rootView itself does
    // not count.
    TextView contactInformationTitle = ViewBindings.findChildViewById(rootView, id);
    if (contactInformationTitle == null) {
      // The message carries the full resource name, for example the form
      // package:id/contact_information_title, which points straight at the id missing from the
      // layout.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.contact_information_description;
    TextView contactInformationDescription = ViewBindings.findChildViewById(rootView, id);
    if (contactInformationDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_address_field;
    MaterialEditText emailAddressField = ViewBindings.findChildViewById(rootView, id);
    if (emailAddressField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_add_primary_switch;
    SwitchCompat emailAddPrimarySwitch = ViewBindings.findChildViewById(rootView, id);
    if (emailAddPrimarySwitch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.primary_email_description_text;
    TextView primaryEmailDescriptionText = ViewBindings.findChildViewById(rootView, id);
    if (primaryEmailDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.resend_confirmation_layout;
    LinearLayout resendConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
    if (resendConfirmationLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.resend_confirmation_button;
    AgButton resendConfirmationButton = ViewBindings.findChildViewById(rootView, id);
    if (resendConfirmationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.delete_email_layout;
    LinearLayout deleteEmailLayout = ViewBindings.findChildViewById(rootView, id);
    if (deleteEmailLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.delete_email_address;
    AgButton deleteEmailAddress = ViewBindings.findChildViewById(rootView, id);
    if (deleteEmailAddress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.save_button;
    AgButton saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.blocking_view;
    View blockingView = ViewBindings.findChildViewById(rootView, id);
    if (blockingView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast only runs after all twelve lookups have succeeded; if the root of the layout is not
    // a LinearLayout it throws ClassCastException here.
    return new EmailAddFragmentBinding((LinearLayout) rootView, contactInformationTitle, contactInformationDescription, emailAddressField, emailAddPrimarySwitch, primaryEmailDescriptionText, resendConfirmationLayout, resendConfirmationButton, deleteEmailLayout, deleteEmailAddress, saveButton, blockingView);
  }
}
