/*
 * Builds a billing-address form view: inflates its layout, checks that each required child exists
 * in a fixed order, and wraps six of them in a binding. It then takes a font provider and
 * preferences from the application's component, gives the title its string and bold font, and
 * copies any non-blank street, number, postcode, city and country of the stored current user into
 * the edit fields. Callers reach the fields through the binding. All of this runs in the
 * constructor, so a missing id throws there before any field is set.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BillingAddressItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Billing address edit fields
 */
public class BillingAddressItem extends ConstraintLayout {

    /**
     * Holds the title and five edit fields, not the layout and space views that are only checked.
     * It is assigned only after every required view is found.
     */
    public final BillingAddressItemBinding binding;

    /**
     * The constructor assigns this field and preferences directly from the component, despite the
     * Inject marker. Both stay null in edit mode.
     */
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;

    /**
     * Outside edit mode the application context must be the app's application class, because the
     * cast below relies on it. There is no single-argument constructor, so this view is built from
     * XML with attributes.
     */
    public BillingAddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.billing_address_item, this, false);
        addView(view);

        // Every required view must be present; the first missing one is reported
        int missingId = R.id.billing_address_text;
        // Each found view is cast to the type the binding expects. A view of another type would
        // throw ClassCastException rather than the NullPointerException below.
        TextView billingAddressText = (TextView) ViewBindings.findChildViewById(view, R.id.billing_address_text);
        if (billingAddressText != null) {
            missingId = R.id.city_edit_text;
            MaterialEditText cityEditText = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.city_edit_text);
            if (cityEditText != null) {
                missingId = R.id.city_information_layout;
                // Layout and space views are only checked for presence and are not kept in the
                // binding.
                if (ViewBindings.findChildViewById(view, R.id.city_information_layout) != null) {
                    missingId = R.id.city_space;
                    if (ViewBindings.findChildViewById(view, R.id.city_space) != null) {
                        missingId = R.id.country_clickable_view;
                        if (ViewBindings.findChildViewById(view, R.id.country_clickable_view) != null) {
                            missingId = R.id.country_edit_text;
                            MaterialEditText countryEditText = (MaterialEditText) ViewBindings.findChildViewById(view,
                                    R.id.country_edit_text);
                            if (countryEditText != null) {
                                missingId = R.id.country_information_layout;
                                if (ViewBindings.findChildViewById(view, R.id.country_information_layout) != null) {
                                    missingId = R.id.email_edit_text;
                                    // The email field and its information layout must exist, but
                                    // they are neither bound nor prefilled here.
                                    if (ViewBindings.findChildViewById(view, R.id.email_edit_text) != null) {
                                        missingId = R.id.email_information_layout;
                                        if (ViewBindings.findChildViewById(view, R.id.email_information_layout) != null) {
                                            missingId = R.id.postal_code_edit_text;
                                            MaterialEditText postalCodeEditText = (MaterialEditText) ViewBindings
                                                    .findChildViewById(view, R.id.postal_code_edit_text);
                                            if (postalCodeEditText != null) {
                                                missingId = R.id.state_clickable_view;
                                                if (ViewBindings.findChildViewById(view, R.id.state_clickable_view) != null) {
                                                    missingId = R.id.state_edit_text;
                                                    if (ViewBindings.findChildViewById(view, R.id.state_edit_text) != null) {
                                                        missingId = R.id.state_information_layout;
                                                        if (ViewBindings.findChildViewById(view,
                                                                R.id.state_information_layout) != null) {
                                                            missingId = R.id.street_edit_text;
                                                            MaterialEditText streetEditText = (MaterialEditText) ViewBindings
                                                                    .findChildViewById(view, R.id.street_edit_text);
                                                            if (streetEditText != null) {
                                                                missingId = R.id.street_information_layout;
                                                                if (ViewBindings.findChildViewById(view,
                                                                        R.id.street_information_layout) != null) {
                                                                    missingId = R.id.street_number_edit_text;
                                                                    MaterialEditText streetNumberEditText = (MaterialEditText) ViewBindings
                                                                            .findChildViewById(view, R.id.street_number_edit_text);
                                                                    if (streetNumberEditText != null) {
                                                                        missingId = R.id.street_space;
                                                                        if (ViewBindings.findChildViewById(view,
                                                                                R.id.street_space) != null) {
                                                                            // All required views exist at this point. The
                                                                            // binding is assigned before the edit-mode return,
                                                                            // so it is non-null even in the layout editor.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            binding = new BillingAddressItemBinding(billingAddressText,
                                                                                    cityEditText, countryEditText, postalCodeEditText,
                                                                                    streetEditText, streetNumberEditText);

                                                                            // In the layout editor the constructor stops here,
                                                                            // so no title text, font or user data is applied.
                                                                            if (isInEditMode()) {
                                                                                return;
                                                                            }

                                                                            AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                                                                            // fontProvider is taken through a provider's get
                                                                            // call, while preferences comes from a method on the
                                                                            // component.
                                                                            DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
                                                                            fontProvider = component.fontProvider.get();
                                                                            preferences = component.preferences();

                                                                            binding.billingAddressText.setText(Utils.getString(getContext(), R.string.bookAStay_billingAddress));
                                                                            fontProvider.setPoppinsBold(binding.billingAddressText);

                                                                            // Prefill happens once, at construction. A null user
                                                                            // or null address leaves every field as inflated.
                                                                            // Each field is written only when TextUtils.isBlank
                                                                            // rejects its value, so a blank stored value leaves
                                                                            // that field's inflated text unchanged.
                                                                            User currentUser = preferences.getCurrentUser();
                                                                            if (currentUser != null && currentUser.getAddress() != null) {
                                                                                // The state field is not prefilled from the address;
                                                                                // only the five fields below are.
                                                                                if (!TextUtils.isBlank(currentUser.getAddress().getStreetName())) {
                                                                                    binding.streetEditText.setText(currentUser.getAddress().getStreetName());
                                                                                }
                                                                                if (!TextUtils.isBlank(currentUser.getAddress().getStreetNumber())) {
                                                                                    binding.streetNumberEditText.setText(currentUser.getAddress().getStreetNumber());
                                                                                }
                                                                                if (!TextUtils.isBlank(currentUser.getAddress().getPostcode())) {
                                                                                    binding.postalCodeEditText.setText(currentUser.getAddress().getPostcode());
                                                                                }
                                                                                if (!TextUtils.isBlank(currentUser.getAddress().getCity())) {
                                                                                    binding.cityEditText.setText(currentUser.getAddress().getCity());
                                                                                }
                                                                                if (!TextUtils.isBlank(currentUser.getAddress().getCountry())) {
                                                                                    binding.countryEditText.setText(currentUser.getAddress().getCountry());
                                                                                }
                                                                            }
                                                                            // This return is the only successful exit outside
                                                                            // edit mode. Every path that falls out of the
                                                                            // nesting reaches the throw below.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first id that failed lookup, converted to its resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the binding created in the constructor. It is never null once construction
     * completes, since a missing view throws instead.
     */
    public BillingAddressItemBinding getBinding() {
        return binding;
    }
}
