package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_billing_address_item.xml.
 */
public final class PaymentBillingAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View button;

  @NonNull
  public final View buttonText;

  @NonNull
  public final String city;

  @NonNull
  public final String country;

  @NonNull
  public final View dim;

  @NonNull
  public final String firstName;

  @NonNull
  public final String lastName;

  @NonNull
  public final View loader;

  @NonNull
  public final String state;

  @NonNull
  public final String street;

  @NonNull
  public final String streetNumber;

  @NonNull
  public final View streetNumberUS;

  @NonNull
  public final String zipcode;

  public PaymentBillingAddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull View button, @NonNull View buttonText, @NonNull String city, @NonNull String country, @NonNull View dim, @NonNull String firstName, @NonNull String lastName, @NonNull View loader, @NonNull String state, @NonNull String street, @NonNull String streetNumber, @NonNull View streetNumberUS, @NonNull String zipcode) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.city = city;
    this.country = country;
    this.dim = dim;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loader = loader;
    this.state = state;
    this.street = street;
    this.streetNumber = streetNumber;
    this.streetNumberUS = streetNumberUS;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBillingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBillingAddressItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_billing_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBillingAddressItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.button;
    View button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_text;
    View buttonText = ViewBindings.findChildViewById(rootView, id);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city;
    String city = ViewBindings.findChildViewById(rootView, id);
    if (city == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country;
    String country = ViewBindings.findChildViewById(rootView, id);
    if (country == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dim;
    View dim = ViewBindings.findChildViewById(rootView, id);
    if (dim == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name;
    String firstName = ViewBindings.findChildViewById(rootView, id);
    if (firstName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name;
    String lastName = ViewBindings.findChildViewById(rootView, id);
    if (lastName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader;
    View loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state;
    String state = ViewBindings.findChildViewById(rootView, id);
    if (state == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street;
    String street = ViewBindings.findChildViewById(rootView, id);
    if (street == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number;
    String streetNumber = ViewBindings.findChildViewById(rootView, id);
    if (streetNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number_us;
    View streetNumberUS = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberUS == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zipcode;
    String zipcode = ViewBindings.findChildViewById(rootView, id);
    if (zipcode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PaymentBillingAddressItemBinding((ConstraintLayout) rootView, button, buttonText, city, country, dim, firstName, lastName, loader, state, street, streetNumber, streetNumberUS, zipcode);
  }
}
