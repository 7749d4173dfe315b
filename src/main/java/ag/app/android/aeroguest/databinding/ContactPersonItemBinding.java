/*
 * Binds a contact-person layout whose root is a MaterialEditText, exposing two name fields, a
 * phone number field and three room text views. bind looks up six children by ID and fails on the
 * first one absent. The constructor then stores them and sets emailEditText to the root itself.
 * Because emailEditText and rootView are the same object, a change made through one is seen
 * through the other.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.PhoneNumberField;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/contact_person_item.xml.
 */
public final class ContactPersonItemBinding implements ViewBinding {
  @NonNull
  public final MaterialEditText rootView;

  @NonNull
  public final MaterialEditText firstNameEditText;

  @NonNull
  public final MaterialEditText lastNameEditText;

  @NonNull
  public final PhoneNumberField phoneNumberField;

  @NonNull
  public final TextView roomContactPerson;

  @NonNull
  public final TextView roomDescriptionText;

  @NonNull
  public final TextView roomNumberText;

  /**
   * Not looked up by ID and not a constructor parameter; it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final MaterialEditText emailEditText;

  /**
   * Takes seven arguments for eight fields; the eighth, emailEditText, is filled from rootView
   * inside.
   */
  public ContactPersonItemBinding(@NonNull MaterialEditText rootView, @NonNull MaterialEditText firstNameEditText, @NonNull MaterialEditText lastNameEditText, @NonNull PhoneNumberField phoneNumberField, @NonNull TextView roomContactPerson, @NonNull TextView roomDescriptionText, @NonNull TextView roomNumberText) {
    this.rootView = rootView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.phoneNumberField = phoneNumberField;
    this.roomContactPerson = roomContactPerson;
    this.roomDescriptionText = roomDescriptionText;
    this.roomNumberText = roomNumberText;
    // Aliases the root, so binding.emailEditText == binding.getRoot() holds for every instance.
    this.emailEditText = rootView;
  }

  @Override
  @NonNull
  public MaterialEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six IDs are checked here; there is no lookup for an email field, because that field comes from
   * the root.
   */
  @NonNull
  public static ContactPersonItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.first_name_edit_text;
    MaterialEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (firstNameEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name_edit_text;
    MaterialEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (lastNameEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.phone_number_field;
    PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_contact_person;
    TextView roomContactPerson = ViewBindings.findChildViewById(rootView, id);
    if (roomContactPerson == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_description_text;
    TextView roomDescriptionText = ViewBindings.findChildViewById(rootView, id);
    if (roomDescriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.room_number_text;
    TextView roomNumberText = ViewBindings.findChildViewById(rootView, id);
    if (roomNumberText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException unless the bound root is a MaterialEditText.
    return new ContactPersonItemBinding((MaterialEditText) rootView, firstNameEditText, lastNameEditText, phoneNumberField, roomContactPerson, roomDescriptionText, roomNumberText);
  }
}
