/*
 * Shows a user's name, street, postcode and city, country, email and phone, with a change button.
 * setContent copies these from a User into the text views. Clicks on the button go to the listener
 * set through setListener. The constructor applies fonts once, using the application component's
 * font provider.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.PersonalDetailsComponentLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class PersonalDetailsComponent extends LinearLayout {

    /**
     * Null until setListener is called. It is read at click time, so a listener set after
     * construction still receives clicks, and clicks before then are ignored.
     */
    public onChangeClickedListener listener;

    public interface onChangeClickedListener {
        void onChangeClicked();
    }

    public final PersonalDetailsComponentLayoutBinding binding;

    @Inject public FontProvider fontProvider;

    public PersonalDetailsComponent(Context context) {
        this(context, null);
    }

    /**
     * Construction throws if any child ID is missing from personal_details_component_layout, and
     * the application context must be an AeroGuestApplication for the component lookup.
     */
    public PersonalDetailsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.personal_details_component_layout, this, false);
        addView(view);

        RelativeLayout changeButtonLayout = (RelativeLayout) requireChildView(view, R.id.change_button_layout);
        TextView changeButtonText = (TextView) requireChildView(view, R.id.change_button_text);
        TextView cityText = (TextView) requireChildView(view, R.id.city_text);
        TextView countryText = (TextView) requireChildView(view, R.id.country_text);
        TextView emailText = (TextView) requireChildView(view, R.id.email_text);
        TextView header = (TextView) requireChildView(view, R.id.header);
        TextView nameText = (TextView) requireChildView(view, R.id.name_text);
        TextView phoneNumberText = (TextView) requireChildView(view, R.id.phone_number_text);
        TextView streetAddressText = (TextView) requireChildView(view, R.id.street_address_text);
        LinearLayout textFieldsLayout = (LinearLayout) requireChildView(view, R.id.text_fields_layout);

        binding = new PersonalDetailsComponentLayoutBinding(changeButtonLayout, changeButtonText, cityText,
                countryText, emailText, header, nameText, phoneNumberText, streetAddressText, textFieldsLayout);

        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = component.fontProvider.get();
        component.preferences();

        changeButtonLayout.setOnClickListener(v -> {
            if (listener != null)
                listener.onChangeClicked();
        });

        fontProvider.setFont(header, "Poppins-Bold");
        fontProvider.setFont(textFieldsLayout, "Poppins-Regular");
        fontProvider.setFont(changeButtonText, "Poppins-Bold");
    }

    /** Finds a required child of the inflated layout, failing with its resource name when it is absent. */
    private static View requireChildView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    public void setListener(onChangeClickedListener listener) {
        this.listener = listener;
    }

    public void setContent(User user) {
        // A null user leaves every field unchanged.
        if (user == null) return;

        binding.nameText.setText(user.getFullName());

        // Without an address, the street, city and country lines keep their previous text rather
        // than being cleared.
        if (user.getAddress() != null) {
            Address address = user.getAddress();

            binding.streetAddressText.setText(user.getAddress().getStreetName() != null ? user.getAddress().getStreetName() : "");
            // Postcode and city share one line, with the city appended after a space. For example,
            // postcode 1010 and city Vienna give "1010 Vienna"; no postcode gives " Vienna", and
            // no city leaves just the postcode.
            binding.cityText.setText(address.getPostcode() != null ? address.getPostcode() : "");
            binding.cityText.append(address.getCity() != null ? String.format(" %s", address.getCity()) : "");

            binding.countryText.setText(address.getCountry() != null ? address.getCountry() : "");
        }

        // A null email shows as empty text; the name and phone are passed through without that
        // check.
        binding.emailText.setText(user.getCurrentEmail() != null ? user.getCurrentEmail() : "");
        binding.phoneNumberText.setText(user.getPhoneNumber());
    }
}
