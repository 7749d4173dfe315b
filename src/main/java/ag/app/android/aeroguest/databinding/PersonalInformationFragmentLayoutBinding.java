/*
 * Binds personal_information_fragment_layout into typed fields so callers reach its views without
 * id lookups. The views are text fields, text views, a group of SelectableBubbleItem views, a date
 * field, a save button, a plain View and a NestedScrollView, all under a LinearLayout root.
 * inflate creates the tree and passes it to bind, and bind may also be called on a tree inflated
 * elsewhere. bind looks up each id under the root in a fixed order, throws on the first missing
 * one, then casts the root to LinearLayout and constructs the binding. The fields are final, so
 * one binding always refers to one inflated tree.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.CustomEditText;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/personal_information_fragment_layout.xml.
 */
public final class PersonalInformationFragmentLayoutBinding implements ViewBinding {
  /**
   * The View handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound separately from nationalityClickableView, and both ids must exist in the layout.
   */
  @NonNull
  public final MaterialEditText nationalityField;

  @NonNull
  public final TextView personalInformationTitle;

  @NonNull
  public final TextView personalInformationDescription;

  @NonNull
  public final TextView genderHeader;

  @NonNull
  public final TextView titleHeader;

  /**
   * Each SelectableBubbleItem comes from its own id. The binding holds each as its own field and
   * links none of them to the others.
   */
  @NonNull
  public final SelectableBubbleItem femaleSelectable;

  @NonNull
  public final SelectableBubbleItem maleSelectable;

  @NonNull
  public final SelectableBubbleItem nonBinarySelectable;

  /**
   * Typed as plain View, so it is reachable for listeners and visibility without a cast, and a
   * widget of any type with this id passes the lookup.
   */
  @NonNull
  public final View nationalityClickableView;

  @NonNull
  public final SelectableBubbleItem mrSelectable;

  @NonNull
  public final SelectableBubbleItem mrsSelectable;

  @NonNull
  public final SelectableBubbleItem mxSelectable;

  @NonNull
  public final SelectableBubbleItem msSelectable;

  @NonNull
  public final AgButton saveButton;

  @NonNull
  public final DateField dateOfBirthField;

  @NonNull
  public final CustomEditText firstNameEditText;

  @NonNull
  public final CustomEditText lastNameEditText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Parameter order equals field order and bind's lookup order, with rootView first. Seven
   * SelectableBubbleItem parameters and four TextView parameters share types, so a swapped
   * argument still compiles; direct callers must match this order exactly.
   */
  public PersonalInformationFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText nationalityField, @NonNull TextView personalInformationTitle, @NonNull TextView personalInformationDescription, @NonNull TextView genderHeader, @NonNull TextView titleHeader, @NonNull SelectableBubbleItem femaleSelectable, @NonNull SelectableBubbleItem maleSelectable, @NonNull SelectableBubbleItem nonBinarySelectable, @NonNull View nationalityClickableView, @NonNull SelectableBubbleItem mrSelectable, @NonNull SelectableBubbleItem mrsSelectable, @NonNull SelectableBubbleItem mxSelectable, @NonNull SelectableBubbleItem msSelectable, @NonNull AgButton saveButton, @NonNull DateField dateOfBirthField, @NonNull CustomEditText firstNameEditText, @NonNull CustomEditText lastNameEditText, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.nationalityField = nationalityField;
    this.personalInformationTitle = personalInformationTitle;
    this.personalInformationDescription = personalInformationDescription;
    this.genderHeader = genderHeader;
    this.titleHeader = titleHeader;
    this.femaleSelectable = femaleSelectable;
    this.maleSelectable = maleSelectable;
    this.nonBinarySelectable = nonBinarySelectable;
    this.nationalityClickableView = nationalityClickableView;
    this.mrSelectable = mrSelectable;
    this.mrsSelectable = mrsSelectable;
    this.mxSelectable = mxSelectable;
    this.msSelectable = msSelectable;
    this.saveButton = saveButton;
    this.dateOfBirthField = dateOfBirthField;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no LayoutParams until a caller
    // adds the view to a container. attachToParent is false, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attachment follows and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_information_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after attaching, so a missing id throws with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static PersonalInformationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if both gender_header and save_button were
    // absent, only gender_header would appear in the message, since it is checked earlier.
    id = R.id.nationality_field;
    MaterialEditText nationalityField = ViewBindings.findChildViewById(rootView, id);
    if (nationalityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_information_title;
    TextView personalInformationTitle = ViewBindings.findChildViewById(rootView, id);
    if (personalInformationTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_information_description;
    TextView personalInformationDescription = ViewBindings.findChildViewById(rootView, id);
    if (personalInformationDescription == null) {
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
    id = R.id.female_selectable;
    SelectableBubbleItem femaleSelectable = ViewBindings.findChildViewById(rootView, id);
    if (femaleSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.male_selectable;
    SelectableBubbleItem maleSelectable = ViewBindings.findChildViewById(rootView, id);
    if (maleSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.non_binary_selectable;
    SelectableBubbleItem nonBinarySelectable = ViewBindings.findChildViewById(rootView, id);
    if (nonBinarySelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nationality_clickable_view;
    // Looked up as View, so this step fails only when the id is absent, not because of the view's
    // class.
    View nationalityClickableView = ViewBindings.findChildViewById(rootView, id);
    if (nationalityClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mr_selectable;
    SelectableBubbleItem mrSelectable = ViewBindings.findChildViewById(rootView, id);
    if (mrSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mrs_selectable;
    SelectableBubbleItem mrsSelectable = ViewBindings.findChildViewById(rootView, id);
    if (mrsSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.mx_selectable;
    SelectableBubbleItem mxSelectable = ViewBindings.findChildViewById(rootView, id);
    if (mxSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.ms_selectable;
    SelectableBubbleItem msSelectable = ViewBindings.findChildViewById(rootView, id);
    if (msSelectable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.save_button;
    // As with the other typed lookups, a view of the wrong class under this id causes a
    // ClassCastException at this assignment, not the missing-view message.
    AgButton saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.date_of_birth_field;
    DateField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
    if (dateOfBirthField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name_edit_text;
    CustomEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (firstNameEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name_edit_text;
    CustomEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
    if (lastNameEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nested_scroll_view;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Every argument is non-null here. Casting rootView to LinearLayout is the last check and
    // throws ClassCastException for any other root type.
    return new PersonalInformationFragmentLayoutBinding((LinearLayout) rootView, nationalityField, personalInformationTitle, personalInformationDescription, genderHeader, titleHeader, femaleSelectable, maleSelectable, nonBinarySelectable, nationalityClickableView, mrSelectable, mrsSelectable, mxSelectable, msSelectable, saveButton, dateOfBirthField, firstNameEditText, lastNameEditText, nestedScrollView);
  }
}
