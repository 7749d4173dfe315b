/*
 * Gives typed access to the billing address item's views under a ConstraintLayout root. These are
 * a nested ConstraintLayout field named button, a buttonText TextView, nine further name and
 * address TextViews, a plain View named dim and a LottieAnimationView loader. inflate builds the
 * tree from the layout resource and delegates to bind. bind finds the thirteen children by ID in
 * turn and throws a NullPointerException naming the first missing ID. It then casts the root to
 * ConstraintLayout and returns the filled binding, which holds no other state.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds layout/payment_billing_address_item.xml.
 */
public final class PaymentBillingAddressItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout root must be that type or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than a button widget, so only ViewGroup and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  /**
   * A plain View; only View methods such as visibility or background are reachable through this
   * field.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  /**
   * A LottieAnimationView from the Lottie library, so that library must be on the classpath for
   * this class to load.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView street;

  /**
   * streetNumber and streetNumberUS are separate required views. bind throws if either is absent,
   * so both must stay in the layout.
   */
  @NonNull
  public final TextView streetNumber;

  @NonNull
  public final TextView streetNumberUS;

  @NonNull
  public final TextView zipcode;

  /**
   * Takes fourteen views by position, and most of them are TextViews. A misordered call would
   * still compile, so this signature and bind's final call must change together.
   */
  public PaymentBillingAddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout button, @NonNull TextView buttonText, @NonNull TextView city, @NonNull TextView country, @NonNull View dim, @NonNull TextView firstName, @NonNull TextView lastName, @NonNull LottieAnimationView loader, @NonNull TextView state, @NonNull TextView street, @NonNull TextView streetNumber, @NonNull TextView streetNumberUS, @NonNull TextView zipcode) {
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

  /**
   * Returns the ConstraintLayout passed to the constructor.
   */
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
    // attachToRoot is false so the inflated layout root is returned; the addView below attaches it
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_billing_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBillingAddressItemBinding bind(@NonNull View rootView) {
    // Lookups run in alphabetical order of ID, and any failure aborts before the root is cast.
    int id;
    id = R.id.button;
    ConstraintLayout button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.button_text;
    TextView buttonText = ViewBindings.findChildViewById(rootView, id);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.city;
    TextView city = ViewBindings.findChildViewById(rootView, id);
    if (city == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.country;
    TextView country = ViewBindings.findChildViewById(rootView, id);
    if (country == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.dim;
    View dim = ViewBindings.findChildViewById(rootView, id);
    if (dim == null) {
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
    id = R.id.loader;
    LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.state;
    TextView state = ViewBindings.findChildViewById(rootView, id);
    if (state == null) {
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
    // This ID keeps its uppercase suffix, and the layout must use exactly the same spelling for
    // the lookup to succeed.
    id = R.id.street_number_US;
    TextView streetNumberUS = ViewBindings.findChildViewById(rootView, id);
    if (streetNumberUS == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.zipcode;
    TextView zipcode = ViewBindings.findChildViewById(rootView, id);
    if (zipcode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs only after all thirteen children were found, so a wrongly typed root is
    // reported by ClassCastException, not by the missing-view message.
    return new PaymentBillingAddressItemBinding((ConstraintLayout) rootView, button, buttonText, city, country, dim, firstName, lastName, loader, state, street, streetNumber, streetNumberUS, zipcode);
  }
}
