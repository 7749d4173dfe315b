/*
 * Shows the contact form for one room of a stay booking. The constructor inflates the form, checks
 * its required child views and wraps them in a binding, then pulls the font provider and
 * preferences from the application component. setRoom fills the room heading and guest counts from
 * the saved booking filter and prefills phone, email and names from the current user.
 * getFieldContents reads the edited values back into a User. setupPhoneField hands the phone field
 * the fragment manager it needs.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ContactPersonItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.widget.Space;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ContactPersonItem extends LinearLayout {

    /**
     * Assigned by the two-argument constructor after every required view has been found.
     */
    public ContactPersonItemBinding binding;

    @Inject
    public FontProvider fontProvider;

    /**
     * Taken from the application component in the constructor and used by setRoom for the current
     * user, booking filter and country code.
     */
    @Inject
    public Preferences preferences;

    public ContactPersonItem(Context context) {
        super(context);
    }

    public ContactPersonItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.contact_person_item, this, false);
        this.addView(view);

        // look up every required child view; the first missing one is reported below
        int missingId;
        // missingId records each id before its null check, so a break reports the first view that
        // is missing. Layouts, the space, the blocking view and the label are only checked for
        // presence.
        bindViews:
        {
            missingId = R.id.email_edit_text;
            MaterialEditText emailEditText = (MaterialEditText) ViewBindings.findChildViewById(view, missingId);
            if (emailEditText == null) break bindViews;

            missingId = R.id.first_name_edit_text;
            MaterialEditText firstNameEditText = (MaterialEditText) ViewBindings.findChildViewById(view, missingId);
            if (firstNameEditText == null) break bindViews;

            missingId = R.id.last_name_edit_text;
            MaterialEditText lastNameEditText = (MaterialEditText) ViewBindings.findChildViewById(view, missingId);
            if (lastNameEditText == null) break bindViews;

            missingId = R.id.name_information_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            missingId = R.id.name_space;
            if ((Space) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            missingId = R.id.phone_number_blocking_view;
            if (ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            missingId = R.id.phone_number_field;
            PhoneNumberField phoneNumberField = (PhoneNumberField) ViewBindings.findChildViewById(view, missingId);
            if (phoneNumberField == null) break bindViews;

            missingId = R.id.phone_number_label;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            missingId = R.id.phone_number_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            missingId = R.id.room_contact_person;
            TextView roomContactPerson = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (roomContactPerson == null) break bindViews;

            missingId = R.id.room_description_text;
            TextView roomDescriptionText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (roomDescriptionText == null) break bindViews;

            missingId = R.id.room_number_text;
            TextView roomNumberText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (roomNumberText == null) break bindViews;

            missingId = R.id.text_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;

            // The binding keeps just the seven views this class reads or fills.
            binding = new ContactPersonItemBinding(emailEditText, firstNameEditText, lastNameEditText,
                    phoneNumberField, roomContactPerson, roomDescriptionText, roomNumberText);

            // In the layout editor the constructor stops here, so preferences and fontProvider
            // stay null and setRoom cannot be used.
            if (isInEditMode()) {
                return;
            }

            DaggerIApplicationsComponent$IApplicationsComponentImpl component =
                    ((AeroGuestApplication) context.getApplicationContext()).component;
            fontProvider = component.fontProvider.get();
            preferences = component.preferences();

            // The heading text is set in code from the bookAStay_contactPerson string.
            binding.roomContactPerson.setText(Utils.getString(getContext(), R.string.bookAStay_contactPerson));

            fontProvider.setPoppinsBold(binding.roomNumberText);
            fontProvider.setPoppinsRegular(binding.roomDescriptionText);
            // The heading's typeface is chosen by font name rather than through the bold helper
            // used for the room number.
            fontProvider.setFont(binding.roomContactPerson, "Poppins-Bold");
            return;
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    public ContactPersonItemBinding getBinding() {
        return binding;
    }

    /**
     * Builds the User as first name, last name, phone, email, reading the phone number from the
     * phone field as that field returns it.
     */
    public User getFieldContents() {
        String phoneNumberResponse = binding.phoneNumberField.getPhoneNumber();
        
        return new User(binding.firstNameEditText.getText(), binding.lastNameEditText.getText(), phoneNumberResponse, binding.emailEditText.getText());
    }

    /**
     * position is one-based: 1 uses the singular room string, 3 gives "3" followed by the plural
     * rooms string, and 0 or below leaves the text unchanged. The current user must be non-null,
     * because its id is read outside any try.
     */
    public void setRoom(int position) {
        User currentUser = preferences.getCurrentUser();
        BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(currentUser.getUserId());

        // Without a saved filter the counts fall back to one adult and no children, and the plural
        // strings are chosen by those counts.
        int adults = bookAStayFilter != null ? bookAStayFilter.getAdults() : 1;
        int children = bookAStayFilter != null ? bookAStayFilter.getChildren() : 0;

        String adultText = bookAStayFilter != null ?
                getContext().getResources().getQuantityString(R.plurals.adults, adults, adults)
                : getContext().getResources().getQuantityString(R.plurals.adults, 1, 1);

        String childrenText = bookAStayFilter != null ?
                getContext().getResources().getQuantityString(R.plurals.children, children, children)
                : getContext().getResources().getQuantityString(R.plurals.children, 0, 0);

        binding.roomDescriptionText.setText(String.format("%s, %s", adultText, childrenText));

        if (position == 1) // first room
            binding.roomNumberText.setText(String.format("%s %s", position, Utils.getString(getContext(), R.string.bookings_room)));
        else if (position > 1)
            binding.roomNumberText.setText(String.format("%s %s", position, Utils.getString(getContext(), R.string.bookAStay_rooms)));

        // Any failure while reading the country code or splitting the user's number is printed and
        // skipped, leaving the phone field as it was.
        try {
            String countryCode = preferences.getCurrentCountryCode().getFirstCallingCodeWithPrefix();

            binding.phoneNumberField.setCountryCode(countryCode);
            binding.phoneNumberField.setPhoneNumber(currentUser.getPhoneNumberNoCountryCode(countryCode));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try keeps name and email prefill running even if the phone step failed. Only
        // non-blank profile values overwrite the fields, so blank ones do not erase what is
        // already typed.
        try {
            if (!TextUtils.isBlank(currentUser.getCurrentEmail())) {
                binding.emailEditText.setText(currentUser.getCurrentEmail());
            }

            if (!TextUtils.isBlank(currentUser.getFirstName())) {
                binding.firstNameEditText.setText(currentUser.getFirstName());
            }

            if (!TextUtils.isBlank(currentUser.getLastName())) {
                binding.lastNameEditText.setText(currentUser.getLastName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the fragment manager the phone field needs; call it before the user interacts with
     * that field.
     */
    public void setupPhoneField(FragmentManager fragmentManager) {
        binding.phoneNumberField.setFragmentManager(fragmentManager);
    }


}
