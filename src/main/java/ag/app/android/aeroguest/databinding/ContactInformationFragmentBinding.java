/*
 * Exposes the views of a contact-information layout with a FrameLayout root: a phone number text,
 * a LinearLayout for emails, two AgButtons and a FrameLayout container. Callers inflate through
 * either inflate overload or wrap an existing tree with bind. Both paths end in bind, which checks
 * the five children in declaration order and throws on the first one absent. Every field is final
 * and set once, so the binding reflects a single view tree for its whole lifetime.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/contact_information_fragment.xml.
 */
public final class ContactInformationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView phoneNumberText;

  /**
   * A LinearLayout rather than a list widget, so any email rows inside it are plain child views
   * managed by the caller.
   */
  @NonNull
  public final LinearLayout emailsList;

  @NonNull
  public final AgButton addEmailButton;

  @NonNull
  public final AgButton changePasswordButton;

  /**
   * Has the same type as rootView, but is a separate child found by ID, not the root.
   */
  @NonNull
  public final FrameLayout emailContainer;

  public ContactInformationFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView phoneNumberText, @NonNull LinearLayout emailsList, @NonNull AgButton addEmailButton, @NonNull AgButton changePasswordButton, @NonNull FrameLayout emailContainer) {
    this.rootView = rootView;
    this.phoneNumberText = phoneNumberText;
    this.emailsList = emailsList;
    this.addEmailButton = addEmailButton;
    this.changePasswordButton = changePasswordButton;
    this.emailContainer = emailContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInformationFragmentBinding bind(@NonNull View rootView) {
    // Lookups run in the order phone_number_text, emails_list, add_email_button,
    // change_password_button, email_container; if two views are missing, only the first is named
    // in the exception.
    int id;
    id = R.id.phone_number_text;
    TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.emails_list;
    LinearLayout emailsList = ViewBindings.findChildViewById(rootView, id);
    if (emailsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.add_email_button;
    AgButton addEmailButton = ViewBindings.findChildViewById(rootView, id);
    if (addEmailButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.change_password_button;
    AgButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
    if (changePasswordButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_container;
    FrameLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
    if (emailContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ContactInformationFragmentBinding((FrameLayout) rootView, phoneNumberText, emailsList, addEmailButton, changePasswordButton, emailContainer);
  }
}
