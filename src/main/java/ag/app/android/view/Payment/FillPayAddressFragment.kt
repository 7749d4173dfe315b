/*
 * Shows a form for a billing address, plus email and phone when the info type is ContactInfo, and
 * writes the user's edits back into a shared address object. onCreateView reads the color, address
 * and info type from the arguments, fills the fields and wires the text watchers and the country
 * and state pickers. Every text change runs areFieldsFilled, which enables the confirm button only
 * when all required fields have content. The picker callbacks update the shared address and show
 * or hide the state field. Confirming copies the field values into the address and hands it to the
 * AddressInfo listener.
 */
package ag.app.android.view.Payment

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.FillPayAddressFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.MaterialEditText
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import ag.app.android.view.Profile.state.StateFragment
import ag.app.android.view.Profile.state.StatesAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import java.util.regex.Pattern
import javax.inject.Inject

class FillPayAddressFragment : BaseFragment(), CountryCodeAdapter.CountryCodeListener, StatesAdapter.StateListener {
    //region Field Declaration
    lateinit var binding: FillPayAddressFragmentBinding
    /**
     * Default button color, kept when the arguments carry 0 under KEY_COLOR.
     */
    private var colorHex = Color.parseColor("#333333")
    /**
     * True only while the chosen country has states; it adds the state field to the check in
     * areFieldsFilled.
     */
    private var stateShouldBeChecked = false
    /**
     * Set only for ContactInfo; it adds email and phone to both the completeness check and the
     * values copied into the address.
     */
    private var contactInfoShouldBeChecked = false
    /**
     * Passed to StateFragment.newInstance when the state picker opens. It is set when a country is
     * picked, or on load for a US or CA address; otherwise it stays empty.
     */
    internal var countryContext = ""
    /**
     * The confirm handler checks isInitialized first, so confirming without a listener skips the
     * callback instead of throwing.
     */
    lateinit var mCallback: AddressInfo

    fun setInformationListener(listener: AddressInfo) {
        mCallback = listener
    }
    var infoType = InformationType.BillingInfo
    /**
     * Matches runs of characters that are not ASCII letters, digits, hyphens or spaces.
     */
    private var regex = Pattern.compile("[^a-zA-Z\\d\\- ]+")
    @Inject lateinit var preferences: Preferences
    //endregion
    private var editTextList = ArrayList<MaterialEditText>()

    //region Text Watchers
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charS: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(et: Editable) {
            areFieldsFilled()
        }
    }

    var zipTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charS: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(et: Editable) {
            // Example: "AB-12#3" matches, so it is rewritten to "AB-123" and the caret moves to
            // the end. The setText call fires this watcher again, but that pass finds no match, so
            // the recursion stops after one round.
            if (regex.matcher(et).find()) {
                var s = et.toString()
                s = s.replace(regex.toRegex(), "")
                binding.zipCodeField.setText(s)
                binding.zipCodeField.setSelection(s.length)
            }
            areFieldsFilled()
        }
    }
    //endregion

    fun anyChanges(): Boolean {
        // Builds a new address from the current field values so it can be compared with the shared
        // companion address. Country code and state are not copied onto it.
        val newAddress = BillingAddress()

        newAddress.lastName = binding.lastNameField.getText()
        newAddress.firstName = binding.firstNameField.getText()
        newAddress.streetNumber = binding.streetNumberField.getText()
        newAddress.city = binding.cityField.getText()
        newAddress.streetName = binding.streetField.getText()
        newAddress.postalCode = binding.zipCodeField.getText()

        if (contactInfoShouldBeChecked) {
            newAddress.email = binding.emailEditText.getText()
            newAddress.phone = binding.phoneNumberField.getPhoneNumber()
        }

        // Uses BillingAddress's != (equals), so the result is only as precise as that class's
        // equality.
        return newAddress != address
    }

    /**
     * Stops checking as soon as one field is empty, because each later test runs only while
     * areFilled is still true. The order is: the base list, then state, then email, then phone.
     */
    private fun areFieldsFilled() {
        var areFilled = true

        for (editText in editTextList) {
            if (areFilled) {
                // A true result from checkForEmptyContentNoHighlight counts as empty, so it is
                // negated here.
                areFilled = !editText.checkForEmptyContentNoHighlight()
            }
        }

        if (stateShouldBeChecked) {
            if (areFilled) {
                areFilled = !binding.stateField.checkForEmptyContentNoHighlight()
            }
        }

        if (contactInfoShouldBeChecked) {
            if (areFilled) {
                areFilled = !binding.emailEditText.checkForEmptyContentNoHighlight()
            }

            if (areFilled) {
                // The phone number is read without its prefix, so a field holding only a prefix
                // counts as empty.
                areFilled = binding.phoneNumberField.getPhoneNumberWithoutPrefix().isNotEmpty()
            }
        }

        binding.button.isEnabled = areFilled
    }

    /*** Listeners ***/
    interface AddressInfo {
        fun fillAddressInfo(address: BillingAddress?, infoType: InformationType)
        fun closeView()
    }

    /**
     * Runs when the user picks a country. It shows the name, sets the code on the shared address,
     * resets the state field for the new country, then moves to the street field with the caret at
     * the end.
     */
    override fun onCountryCodeListItemClicked(country: CountryCode) {
        if (country.name != null) {
            binding.countryField.setText(country.name)
        }

        binding.countryField.removeHighlight()

        address?.countryCode = country.alpha2Code
        // A state chosen earlier belongs to the old country, so it is cleared.
        address?.state = null
        toggleState(Utils.countryHasStatesAccordingToApexx(country.alpha2Code))
        countryContext = country.alpha2Code

        binding.streetField.performClick()
        binding.streetField.setSelection(binding.streetField.getText()!!.length)
    }

    /**
     * The field text changes only when the state has a code, but address.state is always set to
     * state?.Code, so a null state clears the stored code.
     */
    override fun onStateListItemClicked(state: State?) {
        if (state?.Code != null) {
            binding.stateField.setText(state.Name)
        }

        binding.stateField.removeHighlight()

        address?.state = state?.Code
    }
    /*** Listeners ***/

    fun toggleState(enableState: Boolean) {
        // Removing the watcher from the inner input first means clearing the text does not run
        // areFieldsFilled in the middle of the toggle. The check runs once, at the end.
        binding.stateField.binding.input.removeTextChangedListener(textWatcher)
        binding.stateField.setText("")

        if (enableState) {
            binding.stateFieldLayout.visibility = View.VISIBLE
            binding.stateField.setOnTextChangedListener(textWatcher)
        } else {
            binding.stateFieldLayout.visibility = View.GONE
        }

        // Must be set before areFieldsFilled so the check matches the new visibility.
        stateShouldBeChecked = enableState

        areFieldsFilled()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FillPayAddressFragmentBinding.inflate(inflater, parent, false)
        val view = binding.rootView

        // Preferences are taken from the application component here; they are needed to look up
        // the country name further down.
        preferences = (activity?.application as AeroGuestApplication).component.preferences()

        // An address in the arguments replaces the companion address; without one, the previously
        // shared value stays.
        val reserveAddress = arguments?.getSerializable(KEY_ADDRESS)
        if (reserveAddress != null) {
            address = reserveAddress as BillingAddress
        }

        // A nonzero color from the arguments overrides the default.
        if (arguments?.getInt(KEY_COLOR) != 0) {
            colorHex = arguments?.getInt(KEY_COLOR)!!
        }

        // The info type must be present in the arguments; the cast expects a non-null value.
        infoType = (arguments?.getSerializable(KEY_INFORMATION_TYPE) as InformationType)
        if (infoType === InformationType.ContactInfo) {
            binding.phoneNumberField.setFragmentManager(childFragmentManager)
            contactInfoShouldBeChecked = true
            binding.phoneNumberField.setOnTextChangedListener(textWatcher)
            binding.emailEditText.setOnTextChangedListener(textWatcher)

            binding.emailInformationLayout.visibility = View.VISIBLE
            binding.phoneNumberLayout.visibility = View.VISIBLE
        }

        // The country field is not typed into. When it gains focus it drops focus and opens the
        // country picker through the clickable view.
        binding.countryField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.countryField.clearFocus()
                binding.countryClickableView.performClick()
            }
        }

        binding.stateField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.stateField.clearFocus()
                binding.stateClickableView.performClick()
            }
        }

        binding.button.setButtonText(Utils.getString(context, R.string.common_confirm))
        // Stays disabled until the areFieldsFilled call at the end of setup.
        binding.button.isEnabled = false

        if (arguments != null) {
            binding.button.setColor(colorHex)
        }

        // Writes the field values into the shared address, not a copy, so any holder of that
        // address sees the edits even before the listener is called.
        binding.button.setOnClickListener {
            address?.lastName = binding.lastNameField.getText()
            address?.firstName = binding.firstNameField.getText()
            address?.streetNumber = binding.streetNumberField.getText()
            address?.city = binding.cityField.getText()
            address?.streetName = binding.streetField.getText()
            address?.postalCode = binding.zipCodeField.getText()

            if (contactInfoShouldBeChecked) {
                address?.email = binding.emailEditText.getText()
                address?.phone = binding.phoneNumberField.getPhoneNumber()
            }

            if (::mCallback.isInitialized) {
                mCallback.fillAddressInfo(address, infoType)
                mCallback.closeView()
            }

            binding.button.hideLoading()
        }

        binding.countryClickableView.setOnClickListener {
            val countryCodeFragment = CountryCodeFragment.newInstance()
            countryCodeFragment.listener = this
            com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(countryCodeFragment, childFragmentManager)
        }

        binding.stateClickableView.setOnClickListener {
            val fragment = StateFragment.newInstance(countryContext)
            fragment.listener = this
            com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(fragment, childFragmentManager)
        }

        binding.lastNameField.setText(address?.lastName)
        binding.firstNameField.setText(address?.firstName)
        binding.cityField.setText(address?.city)
        // Looks up the country's display name from the saved country list using the address's
        // code; address must be non-null here.
        binding.countryField.setText(User.getCountryFromPassport(preferences.allCountryCode, address!!.countryCode))
        binding.streetField.setText(address?.streetName)
        binding.streetNumberField.setText(address?.streetNumber)
        binding.zipCodeField.setText(address?.postalCode)
        binding.emailEditText.setText(address?.email)

        if (address?.phone != null) {
            // Drops the first three characters before setting the number. For example, "+1
            // 5551234" becomes "5551234".
            binding.phoneNumberField.setPhoneNumber(address!!.phone.substring(3))
        }

        // The order of this list is the order in which areFieldsFilled checks the fields.
        editTextList.add(binding.countryField)
        editTextList.add(binding.firstNameField)
        editTextList.add(binding.lastNameField)
        editTextList.add(binding.zipCodeField)
        editTextList.add(binding.streetField)
        editTextList.add(binding.cityField)
        editTextList.add(binding.streetNumberField)

        // Only when a country name is shown: the state field is toggled for that country, and for
        // US or CA a stored state code is turned back into its display name. Other countries leave
        // countryContext unchanged.
        if (!TextUtils.isBlank(binding.countryField.getText())) {
            toggleState(Utils.countryHasStatesAccordingToApexx(address?.countryCode))

            if (address?.countryCode != null && address?.countryCode.contentEquals("US")) {
                if (address?.state != null) {
                    binding.stateField.setText(State.parseStateCode(address?.state!!))
                }

                countryContext = address?.countryCode!!
            } else if (address?.countryCode != null && address?.countryCode.contentEquals("CA")) {
                if (address?.state != null) {
                    binding.stateField.setText(State.parseProvinceCode(address?.state!!))
                }

                countryContext = address?.countryCode!!
            }
        }

        // The watchers are attached after the fields are filled, so the initial setText calls do
        // not trigger checks. One explicit check runs at the end.
        for (editText in editTextList) {
            editText.setOnTextChangedListener(textWatcher)
        }

        // The zip field swaps the plain watcher for the stripping one, which also calls
        // areFieldsFilled.
        binding.zipCodeField.binding.input.removeTextChangedListener(textWatcher)
        binding.zipCodeField.setOnTextChangedListener(zipTextWatcher)

        areFieldsFilled()

        return view
    }

    /**
     * ContactInfo shows and requires the email and phone fields; BillingInfo keeps them hidden.
     */
    enum class InformationType {BillingInfo, ContactInfo}

    companion object {
        private val KEY_ADDRESS = "AddressKey"
        /**
         * Mutable and shared by every instance of this fragment; the pickers, the confirm button
         * and anyChanges all read or write it.
         */
        var address: BillingAddress? = BillingAddress()
        private val KEY_INFORMATION_TYPE = "InformationTypeKey"
        private val KEY_COLOR = "ColorKey"

        /**
         * Stores the color, the address (which may be null) and the info type under the private
         * keys that onCreateView reads back.
         */
        fun newInstance(@ColorInt color: Int, reserveAddress: BillingAddress?, infoType: InformationType): FillPayAddressFragment {
            val fragment = FillPayAddressFragment()

            val args = Bundle()
            args.putInt(KEY_COLOR, color)
            args.putSerializable(KEY_ADDRESS, reserveAddress)
            args.putSerializable(KEY_INFORMATION_TYPE, infoType)
            fragment.arguments = args

            return fragment
        }
    }
}
