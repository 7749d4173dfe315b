/*
 * Binds personal_details_item into typed fields: a run of text views, a plain View and a Lottie
 * animation view, all under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up each id under the root, throws on the first missing one, and casts the root to
 * LinearLayout. Because every field is final and set once by the constructor, a binding always
 * refers to a single inflated tree.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/personal_details_item.xml.
 */
public final class PersonalDetailsItemBinding implements ViewBinding {
  /**
   * The exact View handed to bind, cast to LinearLayout, so getRoot returns what was inflated.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView personalDetailsState;

  @NonNull
  public final TextView personalDetailsPhonenumber;

  @NonNull
  public final TextView personalDetailsEmail;

  @NonNull
  public final TextView personalDetailsFirstName;

  @NonNull
  public final TextView personalDetailsLastName;

  @NonNull
  public final TextView personalDetailsCity;

  @NonNull
  public final TextView personalDetailsCountry;

  @NonNull
  public final TextView personalDetailsStreet;

  @NonNull
  public final TextView personalDetailsStreetNumber;

  /**
   * Bound from its own id, separate from personalDetailsStreetNumber; both are required, so the
   * layout must contain both or bind throws.
   */
  @NonNull
  public final TextView personalDetailsStreetNumberUS;

  @NonNull
  public final TextView personalDetailsZipcode;

  /**
   * Typed as plain View, so callers get only View methods, such as click listeners and visibility,
   * unless they cast.
   */
  @NonNull
  public final View personalDetailsButton;

  /**
   * A LottieAnimationView from the Lottie library; like every other field, it must exist in the
   * layout.
   */
  @NonNull
  public final LottieAnimationView loader;

  /**
   * Parameter order matches the field declarations and bind's lookup order, with rootView first.
   */
  public PersonalDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonText, @NonNull TextView personalDetailsState, @NonNull TextView personalDetailsPhonenumber, @NonNull TextView personalDetailsEmail, @NonNull TextView personalDetailsFirstName, @NonNull TextView personalDetailsLastName, @NonNull TextView personalDetailsCity, @NonNull TextView personalDetailsCountry, @NonNull TextView personalDetailsStreet, @NonNull TextView personalDetailsStreetNumber, @NonNull TextView personalDetailsStreetNumberUS, @NonNull TextView personalDetailsZipcode, @NonNull View personalDetailsButton, @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.personalDetailsState = personalDetailsState;
    this.personalDetailsPhonenumber = personalDetailsPhonenumber;
    this.personalDetailsEmail = personalDetailsEmail;
    this.personalDetailsFirstName = personalDetailsFirstName;
    this.personalDetailsLastName = personalDetailsLastName;
    this.personalDetailsCity = personalDetailsCity;
    this.personalDetailsCountry = personalDetailsCountry;
    this.personalDetailsStreet = personalDetailsStreet;
    this.personalDetailsStreetNumber = personalDetailsStreetNumber;
    this.personalDetailsStreetNumberUS = personalDetailsStreetNumberUS;
    this.personalDetailsZipcode = personalDetailsZipcode;
    this.personalDetailsButton = personalDetailsButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching waits for the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a lookup failure leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches under rootView, and a null result throws at once, so the message names
    // the first absent id in this sequence. For example, a layout lacking both
    // personal_details_city and loader reports only personal_details_city.
    id = R.id.button_text;
    TextView buttonText = ViewBindings.findChildViewById(rootView, id);
    if (buttonText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_state;
    TextView personalDetailsState = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsState == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_phonenumber;
    TextView personalDetailsPhonenumber = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsPhonenumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_email;
    TextView personalDetailsEmail = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsEmail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_first_name;
    TextView personalDetailsFirstName = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsFirstName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_last_name;
    TextView personalDetailsLastName = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsLastName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_city;
    TextView personalDetailsCity = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsCity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_country;
    TextView personalDetailsCountry = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsCountry == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_street;
    TextView personalDetailsStreet = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsStreet == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_street_number;
    TextView personalDetailsStreetNumber = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsStreetNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_street_number_us;
    TextView personalDetailsStreetNumberUS = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsStreetNumberUS == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_zipcode;
    TextView personalDetailsZipcode = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsZipcode == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.personal_details_button;
    // Assigned to a plain View, so a widget of any type with this id satisfies the lookup.
    View personalDetailsButton = ViewBindings.findChildViewById(rootView, id);
    if (personalDetailsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.loader;
    // The generic lookup result is cast to LottieAnimationView at this assignment. A view of
    // another class under this id would fail with ClassCastException rather than the missing-view
    // message.
    LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only once every lookup succeeded. The root cast to LinearLayout runs last, so a root
    // of another type fails with ClassCastException after all ids were found.
    return new PersonalDetailsItemBinding((LinearLayout) rootView, buttonText, personalDetailsState, personalDetailsPhonenumber, personalDetailsEmail, personalDetailsFirstName, personalDetailsLastName, personalDetailsCity, personalDetailsCountry, personalDetailsStreet, personalDetailsStreetNumber, personalDetailsStreetNumberUS, personalDetailsZipcode, personalDetailsButton, loader);
  }
}
