/*
 * Shows one additional guest's registration form inside a parent fragment, prefilling it from
 * guests saved for the booking and saving it back when the fragment stops. onCreateView binds the
 * layout, takes its dependencies from the application component, loads the hotel's registration
 * card and the stored guest at the current guest number, and wires the next button. Pressing next
 * shows loading and either validates the phone number, whose result returns through
 * interactionNumberResult, or checks required fields directly; only a complete form reaches the
 * parent's onNextPressed. The country and nationality pickers share countryCodeContext so a picked
 * code lands in the right field.
 */
package ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.RegistrationCard.AdditionalGuest
import ag.app.android.Model.RegistrationCard.AdditionalGuestRegistrationCard
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RangeSliderBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.PhoneNumberField
import ag.app.android.view.Components.ProfileInformationForm
import ag.app.android.view.GenericInterfaces.Loading
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import java.util.HashMap
import javax.inject.Inject

class AdditionalGuestFragment : BaseFragment(), Loading, CountryCodeAdapter.CountryCodeListener,
    PhoneNumberField.PhoneNumberInteractionListener {
    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view exists. The casts below show that minValueText holds the form, maxValueText the
     * title and rangeSeekbar the next button.
     */
    lateinit var binding: RangeSliderBinding

    /**
     * Set by openCountryCodeFragment before the picker opens and read when a code comes back.
     * "Nationality" routes to the nationality field, and any other non-null value routes to the
     * country field.
     */
    var countryCodeContext: String? = null

    /**
     * Although marked for injection, these three fields are filled from the application component
     * in onCreateView, and the prefill and onStop rely on that.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var preferences: Preferences

    /**
     * Advances only when highlightFieldsWithMissingInfo reports nothing missing. The parent must
     * implement AdditionalGuestListener or the cast throws, and on success the loading state is
     * left showing. Otherwise the button stops loading so the user can fix the highlighted fields.
     */
    fun handleNextPressed() {
        val highlightedFields = (binding.minValueText as ProfileInformationForm).highlightFieldsWithMissingInfo()
        if (!highlightedFields) {
            val listener = parentFragment as AdditionalGuestListener
            listener.onNextPressed()
        } else {
            hideLoading()
        }
    }

    /**
     * Called back by the phone field after validatePhoneNumber. Only the exact string "Valid"
     * continues, and loading is hidden afterwards in every case.
     */
    override fun interactionNumberResult(result: String) {
        if (result == "Valid") {
            handleNextPressed()
        }

        hideLoading()
    }

    /**
     * A null context, meaning no picker was opened from here, makes the pick a no-op.
     */
    override fun onCountryCodeListItemClicked(code: CountryCode) {
        if (countryCodeContext != null) {
            if (countryCodeContext == "Nationality") {
                (binding.minValueText as ProfileInformationForm).setNationality(code)
            } else {
                (binding.minValueText as ProfileInformationForm).setCountry(code)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.additional_guest_fragment_layout, container, false)

        // Each required child view must be present in the inflated layout
        val title = ViewBindings.findChildViewById<TextView>(root, R.id.additional_guest_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.additional_guest_title)
            )
        val form = ViewBindings.findChildViewById<ProfileInformationForm>(root, R.id.guest_information_form_fill)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.guest_information_form_fill)
            )
        val nextButton = ViewBindings.findChildViewById<AgButton>(root, R.id.next_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.next_button)
            )

        // The views are handed over in the order root, title, form, button.
        binding = RangeSliderBinding(root as ConstraintLayout, title, form, nextButton)

        val app = requireActivity().application as AeroGuestApplication
        val component = app.component

        hotelDb = component.hotelDbProvider.get()
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()

        (binding.minValueText as ProfileInformationForm).getPhoneNumberField().phoneNumberInteractionListener = this

        fontProvider.setFont(binding.maxValueText, "Poppins-Medium")
        fontProvider.setFont(binding.maxValueText, "Poppins-Bold")

        binding.maxValueText.text = Utils.getString(context, R.string.registrationCard_additionalGuestTitle)

        // The same value is also passed to the form. A null or unparsable value makes parseColor
        // throw, and the catch only logs it, so the button color stays unchanged.
        val primaryColorHex = arguments?.getString("HotelColorKey")

        try {
            (binding.rangeSeekbar as AgButton).setColor(Color.parseColor(primaryColorHex))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The hotel's card is stored under "ADDITIONAL_REGISTRATION_CARD" plus the hotel id.
        // Missing arguments or any read failure yield null, and the form is then set up without a
        // base card.
        val baseCard = if (arguments != null) {
            try {
                hotelDb.db.getData(
                    "ADDITIONAL_REGISTRATION_CARD" + arguments?.getString("HotelIdKey"),
                    AdditionalGuestRegistrationCard::class.java
                ) as AdditionalGuestRegistrationCard?
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        (binding.minValueText as ProfileInformationForm)
            .setupView(primaryColorHex, null, null, baseCard, childFragmentManager, null)

        (binding.rangeSeekbar as AgButton).setOnClickListener {
            // Loading is shown first. The phone branch ends in interactionNumberResult, while the
            // direct branch hides loading only when fields are missing.
            try {
                showLoading()

                val baseRegCard = (binding.minValueText as ProfileInformationForm).baseRegCard

                // Phone validation runs only when the base card requires a phone number; a null
                // card skips it.
                if (baseRegCard != null && baseRegCard.isPhoneNumberIsRequired) {
                    (binding.minValueText as ProfileInformationForm).getPhoneNumberField().validatePhoneNumber()
                } else {
                    handleNextPressed()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Guest 3 of 3 gets the sign text and guest 2 of 3 gets the next-guest text. Missing
        // arguments give 0 on both sides, so the sign text is shown.
        if (arguments?.getInt("TotalGuestAmountKey") ?: 0 == getCurrentGuestNumber()) {
            (binding.rangeSeekbar as AgButton)
                .setButtonText(Utils.getString(context, R.string.myRewards_signRegistration))
        } else {
            (binding.rangeSeekbar as AgButton)
                .setButtonText(Utils.getString(context, R.string.registrationCard_nextGuest))
        }

        // Guests are keyed by guest number. An entry at the current number prefills the whole
        // form; otherwise only the nationality is taken from the signed-in user.
        val additionalGuests = hotelDb.getAdditionalGuests(getBookingId())
        val currentUser = preferences.currentUser
        val user = additionalGuests?.get(getCurrentGuestNumber())

        if (additionalGuests != null && user != null) {
            val minValueText = binding.minValueText as ProfileInformationForm

            try {
                // A failure anywhere in this prefill skips the remaining fields, but the view is
                // still created and returned.
                val countryCode = user.countryCodePrefix

                minValueText.binding.phoneNumberField.setCountryCode(countryCode)
                minValueText.binding.phoneNumberField.setPhoneNumber(user.phoneNumberNoCountryCode)

                try {
                    val name = user.name

                    // The first word fills the first name and the rest fills the last name.
                    // "Ann Lee Smith" fills "Ann" and "Lee Smith". A single-word name throws on the second index after the
                    // first name is already set, and the catch keeps the rest of the prefill
                    // running.
                    minValueText.setTextInField(name.split(" ")[0], minValueText.binding.firstNameField)
                    minValueText.setTextInField(name.split(" ", limit = 2)[1], minValueText.binding.lastNameField)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (!TextUtils.isBlank(user.dateOfBirth)) {
                    minValueText.binding.dateOfBirthField.setText(User.getBirthDateFormat(user.dateOfBirth))
                }

                minValueText.setNationality(user.nationality)
                minValueText.setTextInField(user.address, minValueText.binding.streetField)
                minValueText.setTextInField(user.city, minValueText.binding.cityField)
                minValueText.setTextInField(user.zipCode, minValueText.binding.zipCodeField)
                minValueText.setTextInField(user.country, minValueText.binding.countryField)

                minValueText.binding.identityComponent.setIdNumber(user.passportNumber)

                minValueText.setTextInField(user.email, minValueText.binding.emailField)

                // A blank or unrecognized title selects MRS.
                if (!TextUtils.isBlank(user.title)) {
                    when (user.title) {
                        "MR" -> minValueText.onTitleClicked(minValueText.binding.mrSelectable)
                        "MRS" -> minValueText.onTitleClicked(minValueText.binding.mrsSelectable)
                        "MX" -> minValueText.onTitleClicked(minValueText.binding.mxSelectable)
                        "MS" -> minValueText.onTitleClicked(minValueText.binding.msSelectable)
                        else -> minValueText.onTitleClicked(minValueText.binding.mrsSelectable)
                    }
                } else {
                    minValueText.onTitleClicked(minValueText.binding.mrsSelectable)
                }

                if (!TextUtils.isBlank(user.gender)) {
                    // The stored gender is first mapped to a constant, and a blank or unmatched
                    // value selects female.
                    when (AdditionalGuest.getGenderConstant(minValueText.context, user.gender)) {
                        "MALE" -> minValueText.onGenderClicked(minValueText.binding.maleSelectable)
                        "FEMALE" -> minValueText.onGenderClicked(minValueText.binding.femaleSelectable)
                        "NON-BINARY" -> minValueText.onGenderClicked(minValueText.binding.nonBinarySelectable)
                        else -> minValueText.onGenderClicked(minValueText.binding.femaleSelectable)
                    }
                } else {
                    minValueText.onGenderClicked(minValueText.binding.femaleSelectable)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            (binding.minValueText as ProfileInformationForm).setNationality(currentUser.nationality)
        }

        return root
    }

    /**
     * Notifies the parent before teardown. A parent that is not an AdditionalGuestListener causes
     * a cast error that is only logged.
     */
    override fun onDestroy() {
        try {
            val listener = parentFragment as AdditionalGuestListener

            listener.onAdditionalGuestFragmentDestroyed()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onResume() {
        // Sets the support context before the base resume runs.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.AdditionalGuest.label)

        super.onResume()
    }

    /**
     * The pickers are wired on every start, each passing the label that
     * onCountryCodeListItemClicked later matches.
     */
    override fun onStart() {
        super.onStart()

        (binding.minValueText as ProfileInformationForm).setNationalityPickerOnClickListener(
            View.OnClickListener { v: View? -> openCountryCodeFragment("Nationality") })
        (binding.minValueText as ProfileInformationForm).setOnCountryClickableListener(
            View.OnClickListener { v: View? -> openCountryCodeFragment("Country") })
    }

    /**
     * Builds an AdditionalGuest from the form and stores it at the current guest number, in the
     * booking's existing map or a new one. Entries for other guest numbers stay in the map, and
     * the map is written under "ADDITIONAL_GUEST" plus the booking id. Failures are logged and the
     * stop continues.
     */
    override fun onStop() {
        try {
            var additionalGuests = hotelDb.getAdditionalGuests(getBookingId())

            if (additionalGuests == null) {
                additionalGuests = HashMap()
            }

            additionalGuests[getCurrentGuestNumber()] =
                (binding.minValueText as ProfileInformationForm).createAdditionalGuestFromFields()

            hotelDb.db.putData("ADDITIONAL_GUEST" + getBookingId(), additionalGuests)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()
    }

    /**
     * Remembers which field the pick is for and preselects the form's current code for that field.
     * It then shows the picker as a bottom sheet in the child fragment manager, with this fragment
     * as listener.
     */
    fun openCountryCodeFragment(context: String?) {
        countryCodeContext = context

        val fragment =
            CountryCodeFragment.newInstance(context, (binding.minValueText as ProfileInformationForm).getCountryCode(context))

        fragment.listener = this

        com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(fragment, childFragmentManager)
    }

    /**
     * Null when arguments or the key are missing.
     */
    fun getBookingId(): String? {
        return arguments?.getString("BookingIdKey")
    }

    /**
     * Returns 0 when arguments are missing or the key is absent, since getInt defaults to 0.
     */
    fun getCurrentGuestNumber(): Int {
        return arguments?.getInt("CurrentGuestNumberKey") ?: 0
    }

    override fun hideLoading() {
        (binding.rangeSeekbar as AgButton).hideLoading()
    }

    override fun showLoading() {
        (binding.rangeSeekbar as AgButton).showLoading()
    }
}
