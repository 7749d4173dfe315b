/*
 * Binds the identity document component layout, exposing two MaterialEditText views and a
 * DateField under a LinearLayout root. inflate builds the tree and defers to bind. bind checks
 * number, expiry_date_field and type in that order and throws on the first missing ID before it
 * builds the object.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.MaterialEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/identity_document_component_layout.xml.
 */
public final class IdentityDocumentComponentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialEditText number;

  @NonNull
  public final DateField expiryDateField;

  @NonNull
  public final MaterialEditText type;

  /**
   * number and type share the MaterialEditText type, so swapping them in this call or in bind
   * compiles and binds each field to the other's view.
   */
  public IdentityDocumentComponentLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText number, @NonNull DateField expiryDateField, @NonNull MaterialEditText type) {
    this.rootView = rootView;
    this.number = number;
    this.expiryDateField = expiryDateField;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityDocumentComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityDocumentComponentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.identity_document_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityDocumentComponentLayoutBinding bind(@NonNull View rootView) {
    // If expiry_date_field is absent, the message ends with :id/expiry_date_field and type is
    // never looked up. getResourceName is called only on this failure path.
    int id;
    id = R.id.number;
    MaterialEditText number = ViewBindings.findChildViewById(rootView, id);
    if (number == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.expiry_date_field;
    DateField expiryDateField = ViewBindings.findChildViewById(rootView, id);
    if (expiryDateField == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.type;
    MaterialEditText type = ViewBindings.findChildViewById(rootView, id);
    if (type == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root cast comes last, so a layout whose root is not a LinearLayout clears every ID check
    // and then throws ClassCastException.
    return new IdentityDocumentComponentLayoutBinding((LinearLayout) rootView, number, expiryDateField, type);
  }
}
