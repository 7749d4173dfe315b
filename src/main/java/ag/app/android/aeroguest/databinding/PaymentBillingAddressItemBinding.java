package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/payment_billing_address_item.xml.
 */
public final class PaymentBillingAddressItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView state;

  @NonNull
  public final View button;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView zipcode;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView streetNumber;

  @NonNull
  public final TextView streetNumberUS;

  @NonNull
  public final View dim;

  public PaymentBillingAddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonText, @NonNull TextView state, @NonNull View button, @NonNull TextView country, @NonNull TextView firstName, @NonNull TextView lastName, @NonNull TextView city, @NonNull TextView zipcode, @NonNull TextView street, @NonNull TextView streetNumber, @NonNull TextView streetNumberUS, @NonNull View dim) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.state = state;
    this.button = button;
    this.country = country;
    this.firstName = firstName;
    this.lastName = lastName;
    this.city = city;
    this.zipcode = zipcode;
    this.street = street;
    this.streetNumber = streetNumber;
    this.streetNumberUS = streetNumberUS;
    this.dim = dim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
    id = R.id.button_text;
    TextView buttonText = ViewBindings.findChildViewById(rootView, id);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state;
    TextView state = ViewBindings.findChildViewById(rootView, id);
    if (state == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button;
    View button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country;
    TextView country = ViewBindings.findChildViewById(rootView, id);
    if (country == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.first_name;
    TextView firstName = ViewBindings.findChildViewById(rootView, id);
    if (firstName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.last_name;
    TextView lastName = ViewBindings.findChildViewById(rootView, id);
    if (lastName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city;
    TextView city = ViewBindings.findChildViewById(rootView, id);
    if (city == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zipcode;
    TextView zipcode = ViewBindings.findChildViewById(rootView, id);
    if (zipcode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street;
    TextView street = ViewBindings.findChildViewById(rootView, id);
    if (street == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number;
    TextView streetNumber = ViewBindings.findChildViewById(rootView, id);
    if (streetNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.street_number_us;
    TextView streetNumberUS = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberUS == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dim;
    View dim = ViewBindings.findChildViewById(rootView, id);
    if (dim == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PaymentBillingAddressItemBinding((LinearLayout) rootView, buttonText, state, button, country, firstName, lastName, city, zipcode, street, streetNumber, streetNumberUS, dim);
  }
}
