/*
 * Gives typed access to the passport layout's eleven child views, ten AGTextView fields and one
 * ImageView, under a LinearLayout root, so callers can read and set them without repeated lookups.
 * An instance comes from inflate, which inflates the layout resource and hands the new root to
 * bind, or from bind alone on a tree that is already inflated. bind resolves each ID in turn and
 * stops at the first one it cannot find. Every field is final, so one instance maps exactly one
 * view tree for its whole life.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AGTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/passport_component.xml.
 */
public final class PassportComponentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AGTextView countryCodeField;

  @NonNull
  public final AGTextView dateOfBirthField;

  @NonNull
  public final AGTextView dateOfExpiryField;

  @NonNull
  public final AGTextView givenNameField;

  @NonNull
  public final AGTextView surnameField;

  @NonNull
  public final AGTextView sexField;

  @NonNull
  public final AGTextView nationalityField;

  @NonNull
  public final AGTextView passportNoField;

  @NonNull
  public final AGTextView typeField;

  @NonNull
  public final AGTextView mrz;

  /**
   * The only ImageView among the bound views; every other child field is an AGTextView.
   */
  @NonNull
  public final ImageView passportImage;

  /**
   * Stores the given views without checking them, because NonNull here is only an annotation. A
   * caller that builds an instance directly, not through bind, must pass the matching views in
   * this exact parameter order.
   */
  public PassportComponentBinding(@NonNull LinearLayout rootView, @NonNull AGTextView countryCodeField, @NonNull AGTextView dateOfBirthField, @NonNull AGTextView dateOfExpiryField, @NonNull AGTextView givenNameField, @NonNull AGTextView surnameField, @NonNull AGTextView sexField, @NonNull AGTextView nationalityField, @NonNull AGTextView passportNoField, @NonNull AGTextView typeField, @NonNull AGTextView mrz, @NonNull ImageView passportImage) {
    this.rootView = rootView;
    this.countryCodeField = countryCodeField;
    this.dateOfBirthField = dateOfBirthField;
    this.dateOfExpiryField = dateOfExpiryField;
    this.givenNameField = givenNameField;
    this.surnameField = surnameField;
    this.sexField = sexField;
    this.nationalityField = nationalityField;
    this.passportNoField = passportNoField;
    this.typeField = typeField;
    this.mrz = mrz;
    this.passportImage = passportImage;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, which is the view an owner
   * adds to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PassportComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static PassportComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params here.
    // LayoutInflater returns the parent rather than the layout root when asked to attach, so
    // attaching separately below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.passport_component, parent, false);
    // Adds the root as the parent's last child only after inflation, so the view handed to bind is
    // still the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by resource ID, in the order written below. The first missing one
   * ends the method with a NullPointerException naming that ID, and no partly filled binding is
   * returned.
   */
  @NonNull
  public static PassportComponentBinding bind(@NonNull View rootView) {
    // One variable is reused for every lookup so the shared error message names whichever resource
    // failed.
    int id;
    id = R.id.country_code_field;
    AGTextView countryCodeField = ViewBindings.findChildViewById(rootView, id);
    if (countryCodeField == null) {
      // getResourceName turns the numeric ID into its package:type/name form. For example, a
      // missing R.id.sex_field is reported by that name rather than as a bare integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date_of_birth_field;
    AGTextView dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
    if (dateOfBirthField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date_of_expiry_field;
    AGTextView dateOfExpiryField = ViewBindings.findChildViewById(rootView, id);
    if (dateOfExpiryField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.given_name_field;
    AGTextView givenNameField = ViewBindings.findChildViewById(rootView, id);
    if (givenNameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.surname_field;
    AGTextView surnameField = ViewBindings.findChildViewById(rootView, id);
    if (surnameField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.sex_field;
    AGTextView sexField = ViewBindings.findChildViewById(rootView, id);
    if (sexField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nationality_field;
    AGTextView nationalityField = ViewBindings.findChildViewById(rootView, id);
    if (nationalityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passport_no_field;
    AGTextView passportNoField = ViewBindings.findChildViewById(rootView, id);
    if (passportNoField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.type_field;
    AGTextView typeField = ViewBindings.findChildViewById(rootView, id);
    if (typeField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mrz;
    AGTextView mrz = ViewBindings.findChildViewById(rootView, id);
    if (mrz == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.passport_image;
    ImageView passportImage = ViewBindings.findChildViewById(rootView, id);
    if (passportImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // All eleven lookups succeeded, so every field is non-null. The root cast is the last step, so
    // a wrongly typed root fails only after every child was found.
    return new PassportComponentBinding((LinearLayout) rootView, countryCodeField, dateOfBirthField, dateOfExpiryField, givenNameField, surnameField, sexField, nationalityField, passportNoField, typeField, mrz, passportImage);
  }
}
