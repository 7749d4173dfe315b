/*
 * Binds a form screen with first name, last name and email fields of the custom MaterialEditText
 * type, a RecyclerView of emails, header, title and phone number texts, an add button and an inner
 * ConstraintLayout. inflate creates the tree and delegates to bind. bind finds ten required
 * children by id and passes them, with the root, to the constructor. One child is exposed under
 * two field names.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/grab_information_fragment_layout.xml.
 */
public final class GrabInformationFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton addInformationButton;

  @NonNull
  public final MaterialEditText emailField;

  @NonNull
  public final RecyclerView emailsRecyclerview;

  @NonNull
  public final MaterialEditText firstNameField;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final MaterialEditText lastNameField;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  /**
   * Not looked up by an id of its own: the constructor assigns it the same object as
   * constraintLayout10, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Takes one view fewer than there are child fields, because topLayout is filled from the
   * constraintLayout10 argument.
   */
  public GrabInformationFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton addInformationButton, @NonNull MaterialEditText emailField, @NonNull RecyclerView emailsRecyclerview, @NonNull MaterialEditText firstNameField, @NonNull TextView headerText, @NonNull TextView informationTitle, @NonNull MaterialEditText lastNameField, @NonNull TextView phoneNumberLabel, @NonNull TextView phoneNumberTextView, @NonNull ConstraintLayout constraintLayout10) {
    this.rootView = rootView;
    this.addInformationButton = addInformationButton;
    this.emailField = emailField;
    this.emailsRecyclerview = emailsRecyclerview;
    this.firstNameField = firstNameField;
    this.headerText = headerText;
    this.informationTitle = informationTitle;
    this.lastNameField = lastNameField;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberTextView = phoneNumberTextView;
    this.constraintLayout10 = constraintLayout10;
    this.topLayout = constraintLayout10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_information_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.add_information_button;
    AgButton addInformationButton = ViewBindings.findChildViewById(rootView, id);
    if (addInformationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.email_field;
    MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
    if (emailField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.emails_recyclerview;
    RecyclerView emailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
    if (emailsRecyclerview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name_field;
    MaterialEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
    if (firstNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.header_text;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.information_title;
    TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
    if (informationTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name_field;
    MaterialEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
    if (lastNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_label;
    TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberLabel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_text_view;
    TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The last lookup; its view also fills topLayout, so a layout without this id leaves neither
    // field set and bind throws here.
    id = R.id.constraint_layout10;
    ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout10 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Runs only after all ten lookups succeed; the layout's root must be a ConstraintLayout for
    // this cast.
    return new GrabInformationFragmentLayoutBinding((ConstraintLayout) rootView, addInformationButton, emailField, emailsRecyclerview, firstNameField, headerText, informationTitle, lastNameField, phoneNumberLabel, phoneNumberTextView, constraintLayout10);
  }
}
