/*
 * Edits the current user's personal details: it fills a form from the user stored in preferences,
 * keeps single-choice title and gender bubbles, and picks nationality through a country code
 * bottom sheet that reports back to onCountryCodeListItemClicked. Saving checks that the date of
 * birth is not empty, builds a User from the form with getUser and passes it to the listener.
 * stopLoading ends the save button's loading state. onCreateView must run before onViewCreated,
 * because it sets binding, fontProvider and preferences, which the later setup reads.
 */
package ag.app.android.view.Profile.Information.PersonalInformationFragment

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Dialog.ConfirmationDialog.IConfirmationDialogListener
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PersonalInformationFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import ag.app.android.view.Profile.Information.UserUpdatedListener
import ag.app.android.view.Profile.Information.YourDetailsView
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

class PersonalInformationFragment : BaseFragment(), UserUpdatedListener,
    CountryCodeAdapter.CountryCodeListener {
    /**
     * The title and gender lists are filled in onViewCreated and used only to attach click
     * handlers in a loop.
     */
    val titles = ArrayList<SelectableBubbleItem>()
    val genders = ArrayList<SelectableBubbleItem>()
    /**
     * Holds the sortBy value of the chosen bubble, and stays null until a bubble is clicked or
     * preselected from the stored user.
     */
    var selectedTitle: String? = null
    var selectedGender: String? = null
    /**
     * On save this is cast to YourDetailsView, so it must be that type or null; any other
     * NavBar.listener makes the cast throw.
     */
    @JvmField var listener: NavBar.listener? = null

    @Inject
    lateinit var fontProvider : FontProvider

    @Inject
    lateinit var preferences: Preferences
    lateinit var binding : PersonalInformationFragmentLayoutBinding

    /**
     * Prefers the demonym over the country name; if both are null the nationality field keeps its
     * old text.
     */
    override fun onCountryCodeListItemClicked(code: CountryCode) {
        if (code.demonym != null) {
            binding.nationalityField.setText(code.demonym)
        } else if (code.name != null) {
            binding.nationalityField.setText(code.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalInformationFragmentLayoutBinding.inflate(inflater, container, false)
        // Both injected fields are reassigned here from the application component, which needs a
        // non-null activity.
        fontProvider = (activity!!.application as AeroGuestApplication).component.fontProvider.get()
        preferences = (activity!!.application as AeroGuestApplication).component.preferences()
        fontProvider.setFont(binding.personalInformationTitle, "Poppins-Bold")
        fontProvider.setFont(binding.personalInformationDescription, "Poppins-Regular")
        fontProvider.setFont(binding.genderHeader, "Poppins-Regular")
        fontProvider.setFont(binding.titleHeader, "Poppins-Regular")
        return binding.root
    }

    /**
     * Clears all three gender bubbles before selecting the given one, so at most one is ever
     * selected and selectedGender matches it.
     */
    fun onGenderClicked(selectableBubbleItem: SelectableBubbleItem) {
        binding.femaleSelectable.isSelected = false
        binding.maleSelectable.isSelected = false
        binding.nonBinarySelectable.isSelected = false
        selectableBubbleItem.isSelected = true
        selectedGender = selectableBubbleItem.sortBy
    }

    /**
     * The picker is disabled and then re-enabled after 1000 ms, so a quick second tap or a focus
     * event cannot open a second sheet. The current field text is passed to the picker, and
     * setting listener to this routes the choice back to onCountryCodeListItemClicked.
     */
    fun onNationalityClickableViewClicked() {
        binding.nationalityClickableView.isEnabled = false
        val countryCodeFragment = CountryCodeFragment.newInstance("Nationality", binding.nationalityField.getText())
        countryCodeFragment.listener = this
        showBottomSheetFragment(countryCodeFragment, childFragmentManager)
        Handler().postDelayed({ binding.nationalityClickableView.isEnabled = true }, 1000)
    }

    override fun onResume() {
        // The feature context uses the enum's label, but the sub-feature context uses its name.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.PersonalInformation.name)
        super.onResume()
    }

    /**
     * Same single-selection rule as onGenderClicked, across the four title bubbles.
     */
    fun onTitleClicked(selectableBubbleItem: SelectableBubbleItem) {
        binding.mrSelectable.isSelected = false
        binding.mrsSelectable.isSelected = false
        binding.mxSelectable.isSelected = false
        binding.msSelectable.isSelected = false
        selectableBubbleItem.isSelected = true
        selectedTitle = selectableBubbleItem.sortBy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.add(binding.mrSelectable)
        titles.add(binding.mrsSelectable)
        titles.add(binding.msSelectable)
        titles.add(binding.mxSelectable)
        genders.add(binding.maleSelectable)
        genders.add(binding.femaleSelectable)
        genders.add(binding.nonBinarySelectable)

        binding.nationalityClickableView.setOnClickListener { onNationalityClickableViewClicked() }
        binding.saveButton.setOnClickListener {
            // An incomplete date (the field gives "") blocks the save and shows the retry dialog instead of the loading state.
            if (binding.dateOfBirthField.date.isEmpty()) {
                showInvalidDateDialog()
            } else {
                // The loading state stays until stopLoading is called.
                binding.saveButton.showLoading()
                (listener as YourDetailsView?)?.saveUser(getUser())
            }
        }
        for (item in titles) {
            item.setOnClickListener { onTitleClicked(item) }
        }
        for (selectableBubbleItem2 in genders) {
            selectableBubbleItem2.setOnClickListener { onGenderClicked(selectableBubbleItem2) }
        }
        // Fields that are blank on the stored user leave their views as laid out; the birth date
        // is reformatted through User.getBirthDateFormat before display.
        val currentUser = preferences.currentUser
        if (!TextUtils.isBlank(currentUser.firstName)) {
            binding.firstNameEditText.setText(currentUser.firstName)
        }
        if (!TextUtils.isBlank(currentUser.lastName)) {
            binding.lastNameEditText.setText(currentUser.lastName)
        }
        if (!TextUtils.isBlank(currentUser.birthDate)) {
            binding.dateOfBirthField.setText(User.getBirthDateFormat(currentUser.birthDate))
        }
        if (!TextUtils.isBlank(currentUser.nationality)) {
            binding.nationalityField.setText(currentUser.nationality)
        }
        if (!TextUtils.isBlank(currentUser.title)) {
            // The index order differs from the bubble order: "MS" gives 2, which selects
            // msSelectable, and "MRS" gives 3, which reaches the else branch.
            var i = -1
            when (currentUser.title) {
                "MR" -> i = 0
                "MRS" -> i = 3
                "MS" -> i = 2
                "MX" -> i = 1
            }
            // Unknown titles fall back to MRS
            when (i) {
                0 -> onTitleClicked(binding.mrSelectable)
                1 -> onTitleClicked(binding.mxSelectable)
                2 -> onTitleClicked(binding.msSelectable)
                else -> onTitleClicked(binding.mrsSelectable)
            }
        }
        if (!TextUtils.isBlank(currentUser.gender)) {
            val genderConstant = User.getGenderConstant(context, currentUser.gender)
            var genderIndex = -1
            // The branch is picked by hash code, and the string check inside it decides. A hash
            // match with different text leaves the index at -1. For example, "FEMALE" gives 2,
            // which falls to the else branch, the same as -1.
            when (genderConstant!!.hashCode()) {
                2070122316 -> if (genderConstant == "FEMALE") {
                    genderIndex = 2
                }
                2358797 -> if (genderConstant == "MALE") {
                    genderIndex = 0
                }
                -1755590879 -> if (genderConstant == "NON-BINARY") {
                    genderIndex = 1
                }
            }
            // Unknown genders fall back to FEMALE
            when (genderIndex) {
                0 -> onGenderClicked(binding.maleSelectable)
                1 -> onGenderClicked(binding.nonBinarySelectable)
                else -> onGenderClicked(binding.femaleSelectable)
            }
        }

        // Gaining focus opens the picker, just as a click does, and relies on the same one-second
        // guard.
        binding.nationalityField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onNationalityClickableViewClicked()
            }
        }
        binding.firstNameEditText.setImeOption(5)
        binding.lastNameEditText.setImeOption(5)
        // Any scroll drops focus from every field, which also hides the nationality focus trigger
        // until the field is focused again.
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ -> binding.root.clearFocus() }
        binding.firstNameEditText.setOnClickListener { binding.firstNameEditText.requestFocus() }
    }

    /**
     * Focus is cleared before the isAdded check, so it happens even when no dialog can be shown.
     * Without the check, context could be null for the builder.
     */
    fun showInvalidDateDialog() {
        binding.dateOfBirthField.clearFocus()
        if (!isAdded) {
            return
        }
        val builder = ConfirmationDialog.Builder(context, fontProvider)
        builder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark)
        builder.title = Utils.getString(context, R.string.profile_date_invalid)
        builder.confirmationText = Utils.getString(context, R.string.common_tryAgain)
        builder.confirmationDialogListener = object : IConfirmationDialogListener {
            // "Try again" reopens the keyboard on the day input of the date field; skipping does
            // nothing.
            override fun onActionConfirmed() {
                Utils.showKeyboard(binding.dateOfBirthField.binding.day, binding.dateOfBirthField.context)
            }

            override fun onActionSkipped() {}
        }
        builder.show()
    }

    /**
     * The result starts from preferences.currentUser, and only the six edited properties are set
     * on it, so all other user data is kept as stored.
     */
    override fun getUser(): User {
        val currentUser = preferences.currentUser
        // A null selection is passed through to the constant lookups when no bubble was chosen.
        currentUser.title = User.getTitleConstant(context, selectedTitle)
        currentUser.gender = User.getGenderConstant(context, selectedGender)
        currentUser.firstName = binding.firstNameEditText.getText()
        currentUser.lastName = binding.lastNameEditText.getText()
        currentUser.birthDate = binding.dateOfBirthField.date
        currentUser.nationality = binding.nationalityField.getText()
        return currentUser
    }

    override fun hasChanges(): Boolean {
        // Compares the stored user with the one built from the form, using User's equality.
        return preferences.currentUser != getUser()
    }

    override fun stopLoading() {
        binding.saveButton.hideLoading()
    }
}
