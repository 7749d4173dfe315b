/*
 * Holds typed references to the views of the address form layout, so callers can reach the title,
 * description, street, number, city, zip, country and state fields, the scroll view and the save
 * button without looking them up by id. Callers either call an inflate overload, which builds the
 * view tree from the layout resource and hands its root to bind, or call bind directly on a tree
 * that is already inflated. bind resolves each required child by id and stops at the first one
 * that is absent, so an instance built by bind has all fourteen references set. The instance only
 * stores these views; it adds no listeners and keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/address_information_fragment.xml.
 */
public final class AddressInformationFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
   * it is given, so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressInformationDescription;

  @NonNull
  public final TextView addressInformationTitle;

  @NonNull
  public final MaterialEditText cityField;

  /**
   * Held apart from countryField as a view of its own; this class only stores both and attaches no
   * click handling to either.
   */
  @NonNull
  public final View countryClickableView;

  @NonNull
  public final MaterialEditText countryField;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AgButton saveButton;

  @NonNull
  public final View stateClickableView;

  @NonNull
  public final MaterialEditText stateField;

  @NonNull
  public final ConstraintLayout stateFieldContainer;

  @NonNull
  public final MaterialEditText streetField;

  @NonNull
  public final MaterialEditText streetNumberField;

  @NonNull
  public final MaterialEditText zipCodeField;

  public AddressInformationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressInformationDescription, @NonNull TextView addressInformationTitle, @NonNull MaterialEditText cityField, @NonNull View countryClickableView, @NonNull MaterialEditText countryField, @NonNull NestedScrollView nestedScrollView, @NonNull AgButton saveButton, @NonNull View stateClickableView, @NonNull MaterialEditText stateField, @NonNull ConstraintLayout stateFieldContainer, @NonNull MaterialEditText streetField, @NonNull MaterialEditText streetNumberField, @NonNull MaterialEditText zipCodeField) {
    this.rootView = rootView;
    this.addressInformationDescription = addressInformationDescription;
    this.addressInformationTitle = addressInformationTitle;
    this.cityField = cityField;
    this.countryClickableView = countryClickableView;
    this.countryField = countryField;
    this.nestedScrollView = nestedScrollView;
    this.saveButton = saveButton;
    this.stateClickableView = stateClickableView;
    this.stateField = stateField;
    this.stateFieldContainer = stateFieldContainer;
    this.streetField = streetField;
    this.streetNumberField = streetNumberField;
    this.zipCodeField = zipCodeField;
  }

  /**
   * Returns the root stored at construction, which for an inflated instance is the top view of the
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent container and is
   * not attached anywhere.
   */
  @NonNull
  public static AddressInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because with true LayoutInflater returns the parent instead of the new root, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.address_information_fragment, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and throws NullPointerException on the first id
   * with no matching view, naming that id through the resources of rootView; a root that is not a
   * ConstraintLayout fails instead with ClassCastException at the final cast.
   */
  @NonNull
  public static AddressInformationFragmentBinding bind(@NonNull View rootView) {
    // One variable is reused for every lookup, so the message after a failed search reports the id
    // that was just searched for.
    int id;
    id = R.id.address_information_description;
    TextView addressInformationDescription = ViewBindings.findChildViewById(rootView, id);
    if (addressInformationDescription == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.address_information_title;
    TextView addressInformationTitle = ViewBindings.findChildViewById(rootView, id);
    if (addressInformationTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city_field;
    MaterialEditText cityField = ViewBindings.findChildViewById(rootView, id);
    // Example: if the layout lacks city_field, bind stops at this third search; the two views
    // already found are discarded, no binding is returned, and the message ends with the full
    // resource name of city_field.
    if (cityField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_clickable_view;
    View countryClickableView = ViewBindings.findChildViewById(rootView, id);
    if (countryClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country_field;
    MaterialEditText countryField = ViewBindings.findChildViewById(rootView, id);
    if (countryField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nested_scroll_view;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.save_button;
    AgButton saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_clickable_view;
    View stateClickableView = ViewBindings.findChildViewById(rootView, id);
    if (stateClickableView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_field;
    MaterialEditText stateField = ViewBindings.findChildViewById(rootView, id);
    if (stateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state_field_container;
    ConstraintLayout stateFieldContainer = ViewBindings.findChildViewById(rootView, id);
    if (stateFieldContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_field;
    MaterialEditText streetField = ViewBindings.findChildViewById(rootView, id);
    if (streetField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number_field;
    MaterialEditText streetNumberField = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zip_code_field;
    MaterialEditText zipCodeField = ViewBindings.findChildViewById(rootView, id);
    if (zipCodeField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Every lookup has succeeded by this point, so each argument is non-null; the cast of rootView
    // is the only step left that can fail.
    return new AddressInformationFragmentBinding((ConstraintLayout) rootView, addressInformationDescription, addressInformationTitle, cityField, countryClickableView, countryField, nestedScrollView, saveButton, stateClickableView, stateField, stateFieldContainer, streetField, streetNumberField, zipCodeField);
  }
}
