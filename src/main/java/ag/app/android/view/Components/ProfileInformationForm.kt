/*
 * A LinearLayout that inflates a guest profile form, shows only the fields a registration card
 * asks for, pre-fills them from a user, marks the ones still missing and reads them back into
 * model objects. setupView drives setup: it converts the card into a BaseRegistrationCard kept in
 * baseRegCard, hides fields through setupFields and then calls preFillFields. Country, state,
 * nationality and purpose are not typed; the host gets taps through the setOn...Listener methods
 * and passes its picks back through setCountry, setState, setNationality and onPurposeSelected.
 * highlightFieldsWithMissingInfo, getFirstMissingField and getUserFromFields read baseRegCard
 * together with selectedTitle, selectedGender and selectedPurpose, and the latter two dereference
 * baseRegCard with !!, so setupView must first run with a supported card. The text of a field
 * decides which error message showTextViewError builds, and dynamicIds tracks those error labels
 * between validation passes.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Integration.api.V2UserApi
import ag.app.android.Model.MyRewards.ProgramRegistrationCard
import ag.app.android.Model.RegCardAutoFillData
import ag.app.android.Model.RegistrationCard.AdditionalGuest
import ag.app.android.Model.RegistrationCard.AdditionalGuestRegistrationCard
import ag.app.android.Model.RegistrationCard.BaseRegistrationCard
import ag.app.android.Model.RegistrationCard.CompanyInformationModel
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard
import ag.app.android.Model.User.Address
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.IdentityDocument
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ProfileInformationFormFillBinding
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.FragmentManager

import java.util.Locale
import java.util.Objects

import javax.inject.Inject

import kotlin.text.equals

/**
 * The inflated layout is the only child added by the constructors, and every member reaches the
 * form's widgets through binding.
 */
class ProfileInformationForm : LinearLayout {
    /**
     * The title and gender bubbles are listed only so the constructor can attach click listeners
     * in one loop; selection logic names each bubble directly.
     */
    private var titles: ArrayList<SelectableBubbleItem> = ArrayList()
    private var genders: ArrayList<SelectableBubbleItem> = ArrayList()
    /**
     * Stays null until a title bubble is tapped or preFillFields selects one;
     * highlightFieldsWithMissingInfo treats null as missing when the card requires a title.
     */
    var selectedTitle: SelectableBubbleItem? = null
    var selectedGender: SelectableBubbleItem? = null
    /**
     * Holds the purpose as displayed text in the app's language, not the stored code; setupFields
     * starts it at the leisure string.
     */
    var selectedPurpose: String? = null
    /**
     * Set only in setupView; null when no card or an unrecognised card type was passed, in which
     * case highlightFieldsWithMissingInfo reports an error straight away.
     */
    var baseRegCard: BaseRegistrationCard? = null
    /**
     * Recomputed by handleAlpha2Code from the card and the chosen nationality; stays false until
     * that runs.
     */
    var identityDocumentRequired = false
    /**
     * Maps the generated id of each error label to the id of the field it sits under, so the next
     * validation pass can find and remove every label it added.
     */
    private val dynamicIds: MutableMap<Int, Int> = LinkedHashMap()
    lateinit var binding: ProfileInformationFormFillBinding
    /**
     * Colour string handed to Color.parseColor and to the selectable bubbles; when it is null a
     * checked box keeps the grey tint.
     */
    var hotelColor: String? = null
    /**
     * Only stored and returned through its getter and setter; setupView reads its own parameter of
     * the same name and does not assign this field.
     */
    private var regCardAutoFillData: RegCardAutoFillData? = null

    /**
     * These four are marked for injection but the constructor assigns them from the application
     * component; in edit mode they stay unset, which is why lateinit members are checked with
     * isInitialized before use.
     */
    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    var v2UserApi: V2UserApi? = null

    @Inject
    var preferences: Preferences? = null

    @Inject
    lateinit var userDb: UserDb

    /**
     * Constructor for views built in code; it passes a null attribute set to the inflating
     * constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        val layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Inflated with attachToRoot false and added explicitly, so the returned view is the
        // layout root and can be bound directly.
        val v = layoutInflater.inflate(
            R.layout.profile_information_form_fill,
            this,
            false
        )
        addView(v)
        binding = ProfileInformationFormFillBinding.bind(v)
        // In the layout editor there is no application component, so the preview stops here
        // without fonts, click listeners or autofill hints.
        if (isInEditMode) return
        // Casts the application context; any application class other than AeroGuestApplication
        // makes this cast throw ClassCastException.
        val component = (context.applicationContext as AeroGuestApplication).component
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()
        v2UserApi = component.providesUserApiV2Provider.get()
        userDb = component.userDbProvider.get()
        // Section headers get the bold font, which setFont looks up by name.
        if (this::fontProvider.isInitialized) {
            fontProvider.apply {
                setFont(binding.informationTitle, "Poppins-Bold")
                setFont(binding.addressTitle, "Poppins-Bold")
                setFont(binding.genderHeader, "Poppins-Bold")
                setFont(binding.titleHeader, "Poppins-Bold")
                setFont(binding.companyTitle, "Poppins-Bold")
                setFont(binding.phoneNumberLabel, "Poppins-Bold")
                setFont(binding.contactTitle, "Poppins-Bold")
            }
        }

        // Four title bubbles and three gender bubbles; each pair of loops below wires taps to the
        // matching selection method.
        titles.add(binding.mrSelectable)
        titles.add(binding.mrsSelectable)
        titles.add(binding.msSelectable)
        titles.add(binding.mxSelectable)
        genders.add(binding.maleSelectable)
        genders.add(binding.femaleSelectable)
        genders.add(binding.nonBinarySelectable)
        for (b in titles) {
            // Each listener captures its own bubble, so a tap selects exactly the bubble that was
            // tapped.
            b.setOnClickListener { onTitleClicked(b) }
        }
        for (b in genders) {
            b.setOnClickListener { onGenderClicked(b) }
        }
        // Autofill hint strings let autofill services recognise the name and address fields.
        binding.firstNameField.setAutofillHint("personGivenName")
        binding.lastNameField.setAutofillHint("personFamilyName")
        binding.streetField.setAutofillHint("streetAddress")
        binding.cityField.setAutofillHint("addressLocality")
        binding.zipCodeField.setAutofillHint("postalCode")
        binding.emailField.setEditTextType(32)
        // Country, nationality and state are filled only from pickers opened through their
        // clickable overlay views, so the text fields themselves take no focus.
        binding.countryField.isFocusable = false
        binding.nationalityField.isFocusable = false
        binding.stateField.isFocusable = false
    }

    /**
     * Starts the box in grey and lets links in its label be tapped through LinkMovementMethod; the
     * listener switches the tint whenever the checked state changes.
     */
    private fun setupCheckBox(box: CheckBox) {
        box.buttonTintList = ColorStateList.valueOf(Utils.getColor(context, R.color.AG_MediumGrey))
        box.movementMethod = LinkMovementMethod.getInstance()
        box.setOnCheckedChangeListener { _, isChecked ->
            // Checked boxes take the hotel color, unchecked ones the neutral grey
            box.buttonTintList = ColorStateList.valueOf(
                if (isChecked && hotelColor != null) Color.parseColor(hotelColor)
                else Utils.getColor(context, R.color.AG_MediumGrey)
            )
        }
    }

    /**
     * Only hides fields, never shows them. If none of the four company flags is set, the whole
     * company block and its divider go; otherwise each unrequired part is hidden alone, and the
     * address flag covers the street, country and city rows together. A null card changes nothing.
     */
    private fun setupCompanyFields(baseRegCard: BaseRegistrationCard?) {
        if (baseRegCard != null) {
            if (!baseRegCard.isCompanyStateRequired() && !baseRegCard.isCompanyNameRequired() &&
                !baseRegCard.isCVRRequired() && !baseRegCard.isCompanyAddressRequired()
            ) {
                binding?.companyLayout?.visibility = View.GONE
                //No need for the divider under the company information if all company related fields has been removed
                binding?.companyInfoDivider?.visibility = View.GONE
            } else {
                if (!baseRegCard.isCompanyStateRequired()) {
                    binding?.companyStateContainer?.visibility = View.GONE
                }
                if (!baseRegCard.isCompanyNameRequired()) {
                    binding?.companyNameField?.visibility = View.GONE
                }
                if (!baseRegCard.isCVRRequired()) {
                    binding?.companyCvrField?.visibility = View.GONE
                }
                if (!baseRegCard.isCompanyAddressRequired()) {
                    binding?.companyStreetInformationLayout?.visibility = View.GONE
                    binding?.companyCountryContainer?.visibility = View.GONE
                    binding?.companyCityInformationLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stores hotelColor first, because setupFields passes it on to the identity component. The
     * card arrives untyped: only HotelRegistrationCard, AdditionalGuestRegistrationCard and
     * ProgramRegistrationCard become a base card, and any other type leaves baseRegCard null.
     * Auto-fill data takes precedence over user: when regCardAutoFillData is given but carries no
     * user, nothing is pre-filled even if user is non-null.
     */
    fun setupView(
        hotelColor: String?, user: User?, countryCode: CountryCode?,
        registrationCard: Any?, fragmentManager: FragmentManager?, regCardAutoFillData: RegCardAutoFillData? = null
    ) {
        this.hotelColor = hotelColor
        if (registrationCard != null) {
            val isAdditional = registrationCard is AdditionalGuestRegistrationCard
            // For an additional guest the phone row appears only when that card requires a phone
            // number, and the blocking view over the phone field is removed; for every other card
            // type the row is always shown.
            if (isAdditional) {
                if ((registrationCard as AdditionalGuestRegistrationCard?)?.isPhoneNumberRequired()!!) {
                    binding.phoneNumberLayout.visibility = View.VISIBLE
                }
                binding.phoneNumberField.setFragmentManager(fragmentManager)
                binding.phoneNumberBlockingView.visibility = View.GONE
            } else {
                binding.phoneNumberLayout.visibility = View.VISIBLE
            }
            var baseRegistrationCard: BaseRegistrationCard? = null
            // Each supported card type converts itself with parseToBase, and the result drives
            // both field visibility and later validation.
            if (registrationCard is HotelRegistrationCard) baseRegistrationCard =
                registrationCard.parseToBase() else if (isAdditional) baseRegistrationCard =
                (registrationCard as AdditionalGuestRegistrationCard?)!!.parseToBase() else if (registrationCard is ProgramRegistrationCard) baseRegistrationCard =
                (registrationCard as ProgramRegistrationCard?)?.parseToBase()
            this.baseRegCard = baseRegistrationCard
            if (baseRegistrationCard != null) {
                setupFields(baseRegistrationCard)
            }
        }
        // Example: auto-fill data with a user fills from that user; auto-fill data without one
        // fills nothing; no auto-fill data falls back to the user argument.
        if (regCardAutoFillData != null) {
            val autoFillData = regCardAutoFillData.user
            if (autoFillData != null) {
                preFillFields(autoFillData, countryCode)
            }
        } else if (user != null) {
            preFillFields(user, countryCode)
        }
    }

    /**
     * Starts from the stored current user, or a new User when there is none, and overwrites a
     * value only when the card requires it and the matching field is not blank. Blank or
     * unrequired fields therefore keep whatever the stored user already had. Throws
     * NullPointerException if setupView never set baseRegCard or preferences is null.
     */
    fun getUserFromFields(): User {
        val user: User = preferences!!.getCurrentUser() ?: User()
        if (baseRegCard!!.isFirstNameIsRequired() && !TextUtils.isBlank(binding.firstNameField.text)) {
            user.firstName = binding.firstNameField.text
        }
        if (baseRegCard!!.isLastNameIsRequired() && !TextUtils.isBlank(binding.lastNameField.text)) {
            user.lastName = binding.lastNameField.text
        }
        // Creates the address up front so every later address write can use !! without a null
        // check.
        if (user.address == null) {
            user.address = Address()
        }
        if (baseRegCard!!.isAddressIsRequired()) {
            if (!TextUtils.isBlank(binding.streetField.text)) {
                user.address!!.streetName = binding.streetField.text
            }
            if (!TextUtils.isBlank(binding.streetNumberField.text)) {
                user.address!!.streetNumber = binding.streetNumberField.text
            }
        }
        if (baseRegCard!!.isCityIsRequired() && !TextUtils.isBlank(binding.cityField.text)) {
            user.address!!.city = binding.cityField.text
        }
        if (baseRegCard!!.isZipCodeIsRequired() && !TextUtils.isBlank(binding.zipCodeField.text)) {
            user.address!!.postcode = binding.zipCodeField.text
        }
        if (baseRegCard!!.isCountryIsRequired() && !TextUtils.isBlank(binding.countryField.text)) {
            user.address!!.country = binding.countryField.text
        }
        // The state is written whenever its field is non-blank, whatever the card flags say, and
        // it is parsed together with the country text so the name resolves within that country.
        if (!TextUtils.isBlank(binding.stateField.text)) {
            user.address!!.setState(State.doNameParse(binding.countryField.text, binding.stateField.text))
        }
        if (baseRegCard!!.isDateOfBirthIsRequired() && !TextUtils.isBlank(binding.dateOfBirthField.date)) {
            user.birthDate = binding.dateOfBirthField.date
        }
        // Passport number and expiry are copied into the legacy passport fields here and again
        // into the IdentityDocument built further down.
        if (baseRegCard!!.isPassportIsRequired()) {
            if (!TextUtils.isBlank(binding.identityComponent.number)) {
                user.passport = binding.identityComponent.number
            }
            if (!TextUtils.isBlank(binding.identityComponent.date)) {
                user.passportExpiry = binding.identityComponent.date
            }
        }
        if (baseRegCard!!.isNationalityIsRequired() && !TextUtils.isBlank(binding.nationalityField.text)) {
            user.nationality = binding.nationalityField.text
        }
        if (baseRegCard!!.isEmailIsRequired() && !TextUtils.isBlank(binding.emailField.text)) {
            user.email = binding.emailField.text
        }
        if (baseRegCard!!.isTitleIsRequired()) {
            // The bubble's sortBy value is converted to the stored title constant by
            // User.getTitleConstant.
            if (selectedTitle != null && !TextUtils.isBlank(selectedTitle!!.sortBy)) {
                user.title = User.getTitleConstant(context, selectedTitle!!.sortBy)
            }
        }
        if (baseRegCard!!.isGenderIsRequired()) {
            if (selectedGender != null && !TextUtils.isBlank(selectedGender!!.sortBy)) {
                user.gender = User.getGenderConstant(context, selectedGender!!.sortBy)
            }
        }
        if (baseRegCard!!.isPurposeRequired() && !TextUtils.isBlank(selectedPurpose)) {
            // Maps the purpose, as the picker shows it in the app's language, to the stored code:
            // business gives "2", leisure gives "1", other gives "0". Matching ignores case. Any
            // other value leaves user.purpose unchanged.
            when (selectedPurpose!!.uppercase()) {
                Utils.getString(context, R.string.checkIn_purpose_business).uppercase() -> user.purpose = "2"
                Utils.getString(context, R.string.checkIn_purpose_leisure).uppercase() -> user.purpose = "1"
                Utils.getString(context, R.string.checkIn_purpose_other).uppercase() -> user.purpose = "0"
            }
        }
        // A new IdentityDocument replaces the user's one on every call when passports are
        // required; a blank number, expiry or type leaves that part of the new document unset.
        if (baseRegCard!!.isPassportIsRequired()) {
            val identityDocument = IdentityDocument()
            if (!TextUtils.isBlank(binding.identityComponent.number)) {
                identityDocument.identityDocumentNumber = binding.identityComponent.number
            }
            if (!TextUtils.isBlank(binding.identityComponent.date)) {
                identityDocument.identityDocumentExpiration = binding.identityComponent.date
            }
            val identityDocumentType = binding.identityComponent.binding.type.text
            // The type is taken from the dropdown's displayed text, and setIdentityDocumentType
            // receives the context to interpret that label.
            if (identityDocumentType.isNotEmpty()) {
                identityDocument.setIdentityDocumentType(
                    binding.identityComponent.binding.type.text,
                    context
                )
            }
            user.identityDocument = identityDocument
        }
        return user
    }

    /**
     * Shows the name, then, once a card is set, looks for the stored country code whose demonym
     * equals the name exactly and passes its alpha-2 code to handleAlpha2Code. If no demonym
     * matches, handleAlpha2Code still runs with the code's initial value. Only
     * Resources.NotFoundException is caught, so a null code list throws through codes!!.
     */
    fun setNationality(nationality: String?) {
        if (nationality == null) return
        binding.nationalityField.apply {
            setTextInField(nationality, this)
        }
        var alpha2Code = ""

        try {
            if (baseRegCard != null) {
                val codes = preferences?.getAllCountryCode()
                for (code in codes!!) {
                    if (code != null) {
                        if (code.demonym != null) {
                            if (nationality == code.demonym) {
                                alpha2Code = code.alpha2Code
                                break
                            }
                        }
                    }
                }
                handleAlpha2Code(alpha2Code)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }


    }

    /**
     * Prefers the demonym and falls back to the country name; the field is highlighted either way,
     * and the identity document rules are re-run for the country's alpha-2 code.
     */
    fun setNationality(countryCode: CountryCode) {
        if (countryCode.demonym != null) {
            binding.nationalityField.setText(countryCode.demonym)
            binding.nationalityField.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else if (countryCode.name != null) {
            binding.nationalityField.setText(countryCode.name)
            binding.nationalityField.setTextColor(Utils.getColor(context, R.color.AG_Black))
        }
        binding.nationalityField.highlight()
        handleAlpha2Code(countryCode.alpha2Code)
    }

    /**
     * The state field is emptied because a state belongs to the previous country, then shown or
     * hidden according to whether the new country has states. A null country changes nothing.
     */
    fun setCountry(country: CountryCode?) {
        if (country != null) {
            if (country.name != null) {
                binding.countryField.apply {
                    setTextInField(country.name, this)
                }
            }
            binding.stateField.setText("")
            toggleState(Utils.countryHasStatesAccordingToApexx(country.alpha2Code))
        }
    }

    /**
     * Unlike setCountry, the company state is not emptied, and the state toggle runs only when the
     * country has an alpha-2 code.
     */
    fun setCompanyCountry(countryCode: CountryCode) {
        if (countryCode.name != null) {
            binding.companyCountryField.apply {
                setTextInField(countryCode.name, this)
            }
        }
        countryCode.alpha2Code?.let { toggleCompanyState(Utils.countryHasStatesAccordingToApexx(countryCode.alpha2Code)) }
    }

    /**
     * A null state name leaves the field untouched; a blank name only removes the highlight, since
     * setTextInField never writes blank text.
     */
    fun setState(state: State) {
        if (state.name != null) {
            binding.stateField.apply {
                setTextInField(state.name, this)
            }
        }
    }

    fun setCompanyState(state: State) {
        if (state.name != null) {
            binding.companyStateField.apply {
                setTextInField(state.name, this)
            }
        }
    }

    /**
     * Besides visibility, the empty-content check is switched with the field, so a hidden state
     * field is not reported as missing by getFirstMissingField.
     */
    fun toggleState(showState: Boolean) {
        if (showState) {
            binding.stateFieldContainer.visibility = View.VISIBLE
            binding.stateSpace.visibility = View.VISIBLE
            binding.stateField.setCheckForEmptyContent(true)
        } else {
            binding.stateFieldContainer.visibility = View.GONE
            binding.stateSpace.visibility = View.GONE
            binding.stateField.setCheckForEmptyContent(false)
        }
    }

    fun toggleCompanyState(showState: Boolean) {
        if (showState) {
            binding.companyStateContainer.visibility = View.VISIBLE
            binding.companyStateField.setCheckForEmptyContent(true)
        } else {
            binding.companyStateContainer.visibility = View.GONE
            binding.companyStateField.setCheckForEmptyContent(false)
        }
    }

    /**
     * Returns the displayed purpose text, or an empty string when the view or its text is null.
     */
    fun getPurpose(): String {
        return binding?.purposeOfStay?.text?.toString() ?: ""
    }

    /**
     * Returns true when something is missing, so true means the form cannot be submitted; with no
     * card it returns true at once. Every check runs even after a failure, so all missing fields
     * get marked in one pass rather than only the first.
     */
    fun highlightFieldsWithMissingInfo(): Boolean {
        if (baseRegCard == null) return true
        // The error labels of an earlier pass go first, so only fields still missing get one.
        for (labelId in dynamicIds.keys) findViewById<View>(labelId)?.let { (it.parent as ViewGroup).removeView(it) }
        dynamicIds.clear()
        var error = false
        if (baseRegCard!!.isFirstNameIsRequired() && binding.firstNameField.hasEmptyContent()) {
            binding.firstNameField.apply {
                showTextViewError(this)
            }
            error = true
        }
        if (baseRegCard!!.isLastNameIsRequired() && binding.lastNameField.hasEmptyContent()) {
            binding.lastNameField.apply {
                showTextViewError(this)
            }
            error = true
        }
        // Flags the date only when it fails the past-date check and its parts are not all within
        // limits; then the error text shows and each part that checkFieldInputValid rejects for
        // its length (2 for day and month, 4 for year) has its background tinted red.
        if (baseRegCard!!.isDateOfBirthIsRequired() && !DateUtils.isPastStringDateValid(binding.dateOfBirthField.date) && !binding.dateOfBirthField.allIsWithinLimits()) {
            val dateOfBirthField = binding.dateOfBirthField
            dateOfBirthField.binding.errorText.visibility = View.VISIBLE
            if (!dateOfBirthField.checkFieldInputValid(dateOfBirthField.binding.day.text, 2)) {
                // mutate gives this background its own drawable state, so the red tint does not
                // spread to other views sharing the same drawable.
                dateOfBirthField.binding.daySpace.background.mutate()
                    .setTint(Utils.getColor(dateOfBirthField.context, R.color.AG_Red))
            }
            if (!dateOfBirthField.checkFieldInputValid(dateOfBirthField.binding.month.text, 2)) {
                dateOfBirthField.binding.monthSpace.background.mutate()
                    .setTint(Utils.getColor(dateOfBirthField.context, R.color.AG_Red))
            }
            if (!dateOfBirthField.checkFieldInputValid(dateOfBirthField.binding.year.text, 4)) {
                dateOfBirthField.binding.yearSpace.background.mutate()
                    .setTint(Utils.getColor(dateOfBirthField.context, R.color.AG_Red))
            }
            error = true
        }
        // This identity check and the one further down only set the error flag; neither adds a
        // visual mark from this method.
        if (identityDocumentRequired && !DateUtils.isFutureStringDateValid(binding.identityComponent.date) && binding.identityComponent.binding.expiryDateField.allIsWithinLimits()) {
            error = true
        }
        if (baseRegCard!!.isAddressIsRequired() && binding.streetField.hasEmptyContent()) {
            binding.streetField.apply {
                showTextViewError(this)
            }
            error = true
        }
        if (baseRegCard!!.isAddressIsRequired() && binding.streetNumberField.hasEmptyContent()) {
            binding.streetNumberField.apply {
                showTextViewError(this)
            }
            error = true
        }
        if (baseRegCard!!.isCityIsRequired() && binding.cityField.hasEmptyContent()) {
            binding.cityField.apply {
                showTextViewError(this)
            }
            error = true
        }
        if (baseRegCard!!.isZipCodeIsRequired() && binding.zipCodeField.hasEmptyContent()) {
            binding.zipCodeField.apply {
                showTextViewError(this)
            }
            error = true
        }
        if (identityDocumentRequired) {
            val identityComponent = binding.identityComponent
            if (identityComponent.binding.number.hasEmptyContent() || identityComponent.binding.type.hasEmptyContent() || !binding.identityComponent.binding.expiryDateField.allIsWithinLimits()) {
                error = true
            }
        }
        if (baseRegCard!!.isCountryIsRequired() && binding.countryField.hasEmptyContent()) {
            binding.countryField.apply {
                showTextViewError(this)
            }
            error = true
        }
        if (baseRegCard!!.isNationalityIsRequired() && binding.nationalityField.hasEmptyContent()) {
            binding.nationalityField.apply {
                showTextViewError(this)
            }
            error = true
        }
        // A missing phone number is shown by a red underline instead of an error label.
        if (baseRegCard!!.isPhoneNumberIsRequired() && TextUtils.isBlank(binding.phoneNumberField.getPhoneNumber())) {
            binding.phoneNumberField.setUnderlineColor(Utils.getColor(context, R.color.AG_Red))
            error = true
        }
        // An empty email and one that fails Patterns.EMAIL_ADDRESS after trimming both end in the
        // same showError call.
        if (baseRegCard!!.isEmailIsRequired()) {
            if (!binding.emailField.hasEmptyContent()) {
                // Characters at or below the space character are trimmed from both ends before
                // matching, so surrounding whitespace alone does not fail the pattern.
                val checkEmail = Patterns.EMAIL_ADDRESS.matcher(binding.emailField.getText().trim { it <= ' ' })
                if (!checkEmail.matches()) {
                    binding.emailField.showError(null)
                    error = true
                }
            } else {
                binding.emailField.showError(null)
                error = true
            }
        }
        // With no gender picked every gender bubble shows the error, and the title check below
        // does the same for all four title bubbles.
        if (selectedGender == null && baseRegCard!!.isGenderIsRequired()) {
            binding.femaleSelectable.showError()
            binding.maleSelectable.showError()
            binding.nonBinarySelectable.showError()
            error = true
        }
        if (selectedTitle == null && baseRegCard!!.isTitleIsRequired()) {
            binding.mrSelectable.showError()
            binding.mrsSelectable.showError()
            binding.mxSelectable.showError()
            binding.msSelectable.showError()
            error = true
        }
        // Company fields are checked only when the purpose equals the business string exactly;
        // this comparison is case-sensitive, while onPurposeSelected ignores case.
        if (selectedPurpose != null && selectedPurpose == Utils.getString(
                context,
                R.string.checkIn_purpose_business
            )
        ) {
            // Company address fields count as missing only while visible, because
            // setupCompanyFields may have hidden some of them; name and CVR are checked on their
            // card flags alone.
            if (baseRegCard!!.isCompanyAddressRequired()) {
                if (binding.companyCountryField.hasEmptyContent() && binding.companyCountryField.visibility == VISIBLE) {
                    binding.companyCountryField.apply {
                        showTextViewError(this)
                    }
                    error = true
                }
                if (binding.companyZipField.hasEmptyContent() && binding.companyZipField.visibility == VISIBLE) {
                    binding.companyZipField.apply {
                        showTextViewError(this)
                    }
                    error = true
                }
                if (binding.companyCityField.hasEmptyContent() && binding.companyCityField.visibility == VISIBLE) {
                    binding.companyCityField.apply {
                        showTextViewError(this)
                    }
                    error = true
                }
                if (binding.companyStreetNameField.hasEmptyContent() && binding.companyStreetNameField.visibility == VISIBLE) {
                    binding.companyStreetNameField.apply {
                        showTextViewError(this)
                    }
                    error = true
                }
                if (binding.companyStreetNumberField.hasEmptyContent() && binding.companyStreetNumberField.visibility == VISIBLE) {
                    binding.companyStreetNumberField.apply {
                        showTextViewError(this)
                    }
                    error = true
                }
            }

            if (baseRegCard!!.isCompanyNameRequired() && binding.companyNameField.hasEmptyContent()) {
                binding.companyNameField.apply {
                    showTextViewError(this)
                }
                error = true
            }

            if (baseRegCard!!.isCVRRequired() && binding.companyCvrField.hasEmptyContent()) {
                binding.companyCvrField.apply {
                    showTextViewError(this)
                }
                error = true
            }
        }
        return error
    }

    /**
     * Only hides views, so anything the card requires keeps the visibility the layout gives it.
     * Section titles and dividers are handled last because the address title depends on the
     * visibility of the street and city rows set just before.
     */
    private fun setupFields(baseRegistrationCard: BaseRegistrationCard) {
        binding.nationalityField.isFocusable = false
        binding.nationalityField.isClickable = false
        binding.countryField.isFocusable = false
        binding.countryField.isClickable = false
        // Without document types the identity component is hidden; with them it is set up in the
        // hotel colour.
        if (baseRegistrationCard.getDocumentTypes() != null) {
            binding.identityComponent.setup(hotelColor, baseRegistrationCard.getDocumentTypes())
        } else {
            binding.identityComponent.visibility = View.GONE
        }
        // Starting at leisure sets selectedPurpose and hides the company block, so company fields
        // appear only after business is chosen.
        onPurposeSelected(Utils.getString(context, R.string.checkIn_purpose_leisure))
        if (!baseRegistrationCard.isFirstNameIsRequired() && !baseRegistrationCard.isLastNameIsRequired()) {
            // If neither name is required the whole row goes; if only one is, that field and the
            // spacer between the two go.
            binding?.nameInformationLayout?.visibility = View.GONE
        } else {
            if (!baseRegistrationCard.isFirstNameIsRequired()) {
                binding?.firstNameField?.visibility = View.GONE
                binding?.nameSpace?.visibility = View.GONE
            }
            if (!baseRegistrationCard.isLastNameIsRequired()) {
                binding?.lastNameField?.visibility = View.GONE
                binding?.nameSpace?.visibility = View.GONE
            }
        }
        setupCompanyFields(baseRegistrationCard)
        if (!baseRegistrationCard.isCountryIsRequired()) {
            binding?.countryInformationLayout?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isAddressIsRequired()) {
            binding?.streetInformationLayout?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isCityIsRequired()) {
            binding?.cityField?.visibility = View.GONE
        }
        // Zip code and state share a row, which is hidden only when neither is required.
        if (!baseRegistrationCard.isZipCodeIsRequired() && !baseRegistrationCard.isStateIsRequired()) {
            binding?.zipInformationLayout?.visibility = View.GONE
        } else {
            if (!baseRegistrationCard.isZipCodeIsRequired()) {
                binding?.zipCodeField?.visibility = View.GONE
            }
            if (!baseRegistrationCard.isStateIsRequired()) {
                binding?.stateFieldContainer?.visibility = View.GONE
            }
        }
        if (!baseRegistrationCard.isNationalityIsRequired()) {
            binding?.nationalityContainer?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isDateOfBirthIsRequired()) {
            binding?.dateOfBirthField?.visibility = View.GONE
        }
        // A card that does not require an identity document hides it here for good, since
        // handleAlpha2Code returns early for such a card.
        if (!baseRegistrationCard.isIdentityDocumentRequired()) {
            binding?.identityDocumentDivider?.visibility = View.GONE
            binding?.identityComponent?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isEmailIsRequired()) {
            binding?.emailField?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isGenderIsRequired()) {
            binding?.genderInformationLayout?.visibility = View.GONE
            binding?.genderHeader?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isTitleIsRequired()) {
            binding?.titleInformationLayout?.visibility = View.GONE
            binding?.titleHeader?.visibility = View.GONE
        }
        if (!baseRegistrationCard.isPurposeRequired()) {
            binding?.purposeContainer?.visibility = View.GONE
        }
        // Checked after the steps above so it sees their result: with both street and city hidden
        // the address title has nothing to head.
        if (binding.streetInformationLayout.visibility != VISIBLE && binding.cityField.visibility != VISIBLE) {
            binding?.addressTitle?.visibility = View.GONE
        }
        if (!baseRegistrationCard.personalInfoRequired()) {
            binding?.informationTitle?.visibility = View.GONE
            binding?.personalInfoDivider?.visibility = View.GONE
        }
        if (!baseRegistrationCard.addressInfoRequired()) {
            binding?.addressTitle?.visibility = View.GONE
            binding?.addressInfoDivider?.visibility = View.GONE
        }
    }

    /**
     * Clears all four bubbles before selecting the tapped one, so exactly one stays selected;
     * tapping the current title keeps it selected.
     */
    fun onTitleClicked(item: SelectableBubbleItem) {
        binding.mrSelectable.setSelected(false, hotelColor)
        binding.mrsSelectable.setSelected(false, hotelColor)
        binding.mxSelectable.setSelected(false, hotelColor)
        binding.msSelectable.setSelected(false, hotelColor)
        item.setSelected(true, hotelColor)
        selectedTitle = item
    }

    /**
     * The business check ignores case. Choosing business shows the company block, visits every
     * field in it through initCompanyFields, hides unrequired parts again through
     * setupCompanyFields and hides the company state until a company country with states is
     * picked. Any other purpose hides the block and its divider.
     */
    fun onPurposeSelected(purpose: String) {
        binding.purposeOfStay.text = purpose
        selectedPurpose = purpose
        if (purpose.equals(Utils.getString(context, R.string.checkIn_purpose_business), true)
        ) {
            binding.companyLayout.visibility = View.VISIBLE
            binding.companyInfoDivider.visibility = View.VISIBLE
            for (child in binding.companyLayout.children) {
                initCompanyFields(child)
            }
            setupCompanyFields(baseRegCard)
            toggleCompanyState(false)
        } else {
            binding.companyLayout.visibility = View.GONE
            binding.companyInfoDivider.visibility = View.GONE
        }
    }

    /**
     * Recurses only into ConstraintLayout children. The empty string makes setTextInField remove
     * each field's highlight and leave its text unchanged.
     */
    fun initCompanyFields(view: View) {
        when (view) {
            is MaterialEditText -> {
                setTextInField("", view)
            }
            is ConstraintLayout -> {
                for (child in view.children) {
                    initCompanyFields(child)
                }
            }
        }

    }

    /**
     * Same single-selection rule as onTitleClicked, applied to the three gender bubbles.
     */
    fun onGenderClicked(item: SelectableBubbleItem) {
        binding.apply {
            femaleSelectable.setSelected(false, hotelColor)
            maleSelectable.setSelected(false, hotelColor)
            nonBinarySelectable.setSelected(false, hotelColor)
            item.setSelected(true, hotelColor)
            selectedGender = item
        }
    }

    /**
     * Blank text, as TextUtils.isBlank judges it, is never written: the field keeps its current
     * text and only loses the highlight. Any other text replaces the content and highlights the
     * field.
     */
    fun setTextInField(text: String?, field: MaterialEditText) {
        if (TextUtils.isBlank(text)) {
            field.removeHighlight()
        } else {
            field.setText(text)
            field.highlight()
        }
    }

    /**
     * Does nothing for a null user. The phone number runs in its own try block; everything else
     * shares one, so an exception part way through leaves the remaining fields unfilled and is
     * only printed.
     */
    fun preFillFields(user: User?, countryCode: CountryCode?) {
        if (user == null) {
            return
        }
        try {
            binding?.phoneNumberField?.apply {
                // The current country's calling code becomes the phone prefix and is stripped from
                // the user's number. If anything here throws, such as a null preferences, the
                // fallback reads PHONE_NUMBER from userDb and uses an empty number when that read
                // fails too.
                setCountryCode(preferences!!.getCurrentCountryCode().firstCallingCodeWithPrefix)
                setPhoneNumber(
                    user.getPhoneNumberNoCountryCode(
                        preferences!!.getCurrentCountryCode().firstCallingCodeWithPrefix
                    )
                )
            }
        } catch (e: Exception) {
            if (this::userDb.isInitialized) {
                binding.phoneNumberField.apply {
                    var otherNumber = ""
                    try {
                        otherNumber = Objects.requireNonNull(userDb).db.getData("PHONE_NUMBER", String::class.java) as String
                    } catch (ignored: Exception) {
                    }
                    setPhoneNumber(otherNumber)
                }
            }
        }
        try {
            val currentUser: User = user
            // The email field is written twice, first from currentEmail and later from email.
            // Since blank text is never written, the later value wins only when it is not blank:
            // with email blank and currentEmail non-blank, currentEmail stays in the field.
            var textContent = currentUser.currentEmail
            var field = binding.emailField
            setTextInField(textContent, field)
            textContent = currentUser.firstName
            field = binding.firstNameField
            setTextInField(textContent, field)
            textContent = currentUser.lastName
            field = binding.lastNameField
            setTextInField(textContent, field)
            if (!TextUtils.isBlank(currentUser.birthDate)) {
                binding.dateOfBirthField.setText(User.getBirthDateFormat(currentUser.birthDate))
            }
            // The user's own nationality wins; the countryCode argument is used only when that is
            // blank.
            if (!TextUtils.isBlank(currentUser.nationality)) {
                setNationality(currentUser.nationality)
            } else if (countryCode != null) {
                setNationality(countryCode)
            }
            val address = currentUser.address
            if (address != null) {
                textContent = address.streetName
                field = binding.streetField
                setTextInField(textContent, field)
                textContent = address.streetNumber
                field = binding.streetNumberField
                setTextInField(textContent, field)
                textContent = address.city
                field = binding.cityField
                setTextInField(textContent, field)
                textContent = currentUser.address.postcode
                field = binding.zipCodeField
                setTextInField(textContent, field)
                // The country name is resolved against all stored country codes so setCountry can
                // toggle the state field; the user's stored state is not put back into the form
                // here.
                if (!TextUtils.isBlank(address.country)) {
                    setCountry(
                        User.getCountryCodeFromCountry(preferences!!.getAllCountryCode(), address.country)
                    )
                } else if (countryCode != null) {
                    setCountry(countryCode)
                }
            } else {
                // With no address these calls only remove highlights, since setTextInField does
                // not write empty text; the state field is hidden.
                binding.streetField.let { setTextInField("", it) }
                binding.streetNumberField.let { setTextInField("", it) }
                binding.cityField.let { setTextInField("", it) }
                binding.zipCodeField.let { setTextInField("", it) }
                binding.countryField.let { setTextInField("", it) }
                toggleState(false)
            }
            val email = currentUser.email
            field = binding.emailField
            setTextInField(email, field)
            if (!TextUtils.isBlank(currentUser.title)) {
                // Only the codes MR, MS, MRS and MX select a bubble; any other title leaves the
                // selection unchanged.
                when (currentUser.title) {
                    "MR" -> onTitleClicked(binding.mrSelectable)
                    "MS" -> onTitleClicked(binding.msSelectable)
                    "MRS" -> onTitleClicked(binding.mrsSelectable)
                    "MX" -> onTitleClicked(binding.mxSelectable)
                }
            }
            if (!TextUtils.isBlank(currentUser.gender)) {
                // The stored gender is turned into a constant and upper-cased in the default
                // locale before matching; an unknown value selects nothing, while a blank gender
                // selects female.
                when (User.getGenderConstant(context, currentUser.gender).uppercase(Locale.getDefault())) {
                    "FEMALE" -> onGenderClicked(binding.femaleSelectable)
                    "MALE" -> onGenderClicked(binding.maleSelectable)
                    "NON-BINARY" -> onGenderClicked(binding.nonBinarySelectable)
                    else -> {}
                }
            } else {
                onGenderClicked(binding.femaleSelectable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disables the overlay while the listener runs and re-enables it 200 ms later, so a quick
     * double tap cannot open the picker twice. The five setters below follow the same pattern for
     * their own overlays.
     */
    fun setOnCompanyCountryClickableListener(listener: OnClickListener?) {
        binding.companyCountryClickableView.setOnClickListener { view ->
            view.isEnabled = false
            listener?.onClick(view)
            view.postDelayed({ binding.companyCountryClickableView.isEnabled = true }, 200)
        }
    }

    fun setOnCompanyStateClickableListener(listener: OnClickListener?) {
        binding.companyStateClickableView.setOnClickListener { view ->
            view.isEnabled = false
            listener?.onClick(view)
            view.postDelayed({ binding.companyStateClickableView.isEnabled = true }, 200)
        }
    }

    fun setOnCountryClickableListener(listener: OnClickListener?) {
        binding.countryClickableView.setOnClickListener { view ->
            view.isEnabled = false
            listener?.onClick(view)
            view.postDelayed({ binding.countryClickableView.isEnabled = true }, 200)
        }
    }

    fun setOnStateClickableListener(listener: OnClickListener?) {
        binding.stateClickableView.setOnClickListener { view ->
            view.isEnabled = false
            listener?.onClick(view)
            view.postDelayed({ binding.stateClickableView.isEnabled = true }, 200)
        }
    }

    fun setOnPurposeClickableListener(listener: OnClickListener?) {
        binding.purposeClickableView.setOnClickListener { view ->
            view.isEnabled = false
            listener?.onClick(view)
            view.postDelayed({ binding.purposeClickableView.isEnabled = true }, 200)
        }
    }

    fun setNationalityPickerOnClickListener(listener: OnClickListener?) {
        binding.nationalityClickableView.setOnClickListener { view ->
            view.isEnabled = false
            listener?.onClick(view)
            view.postDelayed({ binding.nationalityClickableView.isEnabled = true }, 200)
        }
    }

    /**
     * Reads every company field whatever the purpose or visibility and copies only non-empty text.
     * The address object is always present, and the state is stored as plain text rather than
     * parsed like the personal state in getUserFromFields.
     */
    fun getCompanyFromFields(): CompanyInformationModel {
        val ci = CompanyInformationModel()
        if (binding.companyNameField.getText().length > 0) {
            ci.setCompanyName(binding.companyNameField.getText())
        }
        if (binding.companyCvrField.getText().length > 0) {
            ci.setCVR(binding.companyCvrField.getText())
        }
        ci.companyAddress = Address()
        if (binding.companyStreetNameField.getText().length > 0) {
            ci.companyAddress?.streetName = binding.companyStreetNameField.getText()
        }
        if (binding.companyStreetNumberField.getText().length > 0) {
            ci.companyAddress?.streetNumber = binding.companyStreetNumberField.getText()
        }
        if (binding.companyCityField.getText().length > 0) {
            ci.companyAddress?.city = binding.companyCityField.getText()
        }
        if (binding.companyZipField.getText().length > 0) {
            ci.companyAddress?.postcode = binding.companyZipField.getText()
        }
        if (binding.companyCountryField.getText().length > 0) {
            ci.companyAddress?.country = binding.companyCountryField.getText()
        }
        if (binding.companyStateField.getText().length > 0) {
            ci.companyAddress?.setState(binding.companyStateField.getText())
        }
        return ci
    }

    /**
     * Builds the guest from raw field values without checking card requirements. Example: first
     * name "Ann" and last name "Lee" give the full name "Ann Lee"; an empty first name gives "
     * Lee" with a leading space. Title and gender are null when no bubble is selected.
     */
    fun createAdditionalGuestFromFields(): AdditionalGuest {
        var fullName = ""
        if (binding.firstNameField.getText() != null) {
            fullName += binding.firstNameField.getText()
        }
        if (binding.lastNameField.getText() != null) {
            fullName += " " + binding.lastNameField.getText()
        }
        var title: String? = null
        if (selectedTitle != null) {
            title = User.getTitleConstant(context, selectedTitle!!.sortBy)
        }
        return AdditionalGuest(
            title,
            fullName,
            binding.firstNameField.getText(),
            binding.lastNameField.getText(),
            binding.streetField.getText(),
            binding.cityField.getText(),
            binding.zipCodeField.getText(),
            binding.countryField.getText(),
            binding.identityComponent.number,
            binding.phoneNumberField.getE164PhoneNumber(),
            binding.emailField.getText(),
            binding.dateOfBirthField.date,
            binding.nationalityField.getText(),
            if (selectedGender
                != null
            ) {
                User.getGenderConstant(
                    context, selectedGender!!.sortBy
                )
            } else null,
            binding.phoneNumberField.getCountryCode()
        )
    }

    fun getRegCardAutoFillData(): RegCardAutoFillData? {
        return regCardAutoFillData
    }

    fun setRegCardAutoFillData(regCardAutoFillData: RegCardAutoFillData?) {
        this.regCardAutoFillData = regCardAutoFillData
    }

    /**
     * Walks the form's direct children and one level of nested groups, giving text fields the text
     * listener and date fields the date listener. The identity component takes both and needs a
     * non-null text listener. zipCodeField is assigned explicitly once the walk is done.
     */
    fun setupListener(listener: MaterialEditText.IMaterialEditText?, dateListener: DateField.DateFieldCallback) {
        val count = binding.profileFormLayout.childCount
        for (i in 0 until count) {
            val view = binding.profileFormLayout.getChildAt(i)
            if (view is MaterialEditText) {
                view.listener = listener
            } else if (view is DateField) {
                view.listener = dateListener
            } else if (view is IdentityDocumentComponent) {
                view.setTextChangedListener(listener!!, dateListener)
            } else if (view is ViewGroup) {
                for (j in 0 until view.childCount) {
                    val innerView = view.getChildAt(j)
                    if (innerView is MaterialEditText) {
                        innerView.listener = listener
                    } else if (innerView is DateField) {
                        innerView.listener = dateListener
                    }
                }
            }
        }
        binding.zipCodeField.listener = listener
    }

    /**
     * Only with a user; hotelColor must be a string Color.parseColor accepts, otherwise the parse
     * throws.
     */
    fun setupCheckmark(user: User?, hotelColor: String?) {
        val iconColor = Utils.getColor(context, R.color.AG_PureWhite)
        if (user != null) {
            binding.firstNameField.setupCheckmark(iconColor, Color.parseColor(hotelColor))
            binding.lastNameField.setupCheckmark(iconColor, Color.parseColor(hotelColor))
            binding.nationalityField.setupCheckmark(iconColor, Color.parseColor(hotelColor))
            binding.dateOfBirthField.setupCheckmark(iconColor, Color.parseColor(hotelColor))
            binding.identityComponent.setupCheckmarks(iconColor, Color.parseColor(hotelColor))
        }
    }

    /**
     * Returns early when the card does not require an identity document, leaving visibility as it
     * is. Otherwise the document is hidden and not required if the code is in the card's exclusion
     * list. Example: with an exclusion list holding DK, the code DK hides the component, while SE
     * shows it and makes it required. Without a card the component is shown but not required.
     */
    fun handleAlpha2Code(alpha2Code: String?) {
        if (baseRegCard != null && !baseRegCard!!.isIdentityDocumentRequired()) {
            return
        }
        val isCountryExcluded =
            alpha2Code != null && (baseRegCard != null && baseRegCard!!.isIdentityDocumentRequired()) && !Utils.isCollectionEmpty(
                baseRegCard!!.getCountriesExcludedFromPassportNumber()
            ) && run {
                var bool = false
                for (code in baseRegCard!!.getCountriesExcludedFromPassportNumber()) {
                    if (code != null) {
                        if (code == alpha2Code) {
                            bool = true
                            break
                        }
                    }
                }
                bool
            }
        if (isCountryExcluded) {
            binding.identityComponent.visibility = View.GONE
            binding.identityDocumentDivider.visibility = View.GONE
            identityDocumentRequired = false
        } else {
            binding.identityComponent.visibility = View.VISIBLE
            binding.identityDocumentDivider.visibility = View.VISIBLE
            identityDocumentRequired = baseRegCard?.isIdentityDocumentRequired() ?: false
        }
    }

    /**
     * Picks the message by comparing the field's hint with known hint strings, and an unmatched
     * hint leaves the label empty. The generated id is recorded in dynamicIds even when the parent
     * is not a ConstraintLayout and no label is added; the next validation pass then finds no view
     * and skips it.
     */
    fun showTextViewError(materialEditText: MaterialEditText) {
        val textViewError = TextView(context)
        //Define TextView attributes
        val fontFamily = Typeface.create("Poppins", Typeface.BOLD)
        var message = ""
        when {
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_firstName
            ) -> {
                message =
                    Utils.getString(context, R.string.profileDetails_firstName_typeIn)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_lastName
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_lastName_typeIn)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_nationality
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_nationality)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_country
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_country)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_street
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_streetName_typeIn)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_streetNumber
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_streetNumber_typeIn)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_city
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_city_typeIn)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_country
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_country)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.profileDetails_zipPostalCode
            ) -> {
                message = Utils.getString(context, R.string.profileDetails_zipPostalCode_typeIn)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.registrationCard_company_name
            ) -> {
                message = Utils.getString(context, R.string.registrationCard_company_name)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.registrationCard_company_cvr
            ) -> {
                message = Utils.getString(context, R.string.registrationCard_company_cvr)
            }
            materialEditText.getHint() == Utils.getString(
                context,
                R.string.registrationCard_company_title
            ) -> {
                message = Utils.getString(context, R.string.registrationCard_company_title)
            }
        }
            val generatedId = View.generateViewId()
            dynamicIds[generatedId] = materialEditText.id
            textViewError.text = message
            textViewError.setTextColor(Utils.getColor(textViewError.context, R.color.AG_Red))
            textViewError.typeface = fontFamily
            textViewError.id = generatedId
            if (materialEditText.parent is ConstraintLayout) {
                val layout = materialEditText.parent as ConstraintLayout
                layout.addView(textViewError)

                //Setup constraints
                val set = ConstraintSet()
                // The set is cloned from the layout first so that applying it keeps every existing
                // constraint and adds only the label's.
                set.clone(layout)
                set.connect(textViewError.id, ConstraintSet.TOP, materialEditText.id, ConstraintSet.BOTTOM)
                set.connect(textViewError.id, ConstraintSet.START, materialEditText.id, ConstraintSet.START)
                set.connect(textViewError.id, ConstraintSet.END, materialEditText.id, ConstraintSet.END)
                // Width 0 means match constraints, so the label spans exactly from the field's
                // start to its end, directly below it.
                set.constrainWidth(textViewError.id, 0)
                set.constrainHeight(textViewError.id, ConstraintSet.WRAP_CONTENT)
                set.setVerticalBias(textViewError.id, 0.0f)
                set.applyTo(layout)
            }
        }

    /**
     * Gender and title are checked first; the scan then returns the first visible top-level text
     * field that is empty, or the first empty text field directly inside a visible group. Inside a
     * group only the first empty field is considered, and it counts only when its empty-content
     * check is on. Returns null when nothing is found; a null baseRegCard throws.
     */
    fun getFirstMissingField(): View? {
        if (baseRegCard!!.isGenderIsRequired() && selectedGender == null) {
            return binding.genderInformationLayout
        }
        if (baseRegCard!!.isTitleIsRequired() && selectedTitle == null) {
            return binding.genderInformationLayout
        }
        for (i in 0 until binding.profileFormLayout.childCount) {
            val child = binding.profileFormLayout.getChildAt(i)
            if (child.visibility != View.GONE) {
                if (child is MaterialEditText && child.hasEmptyContent()) {
                    return child
                }
                if (child is ViewGroup) {
                    // First empty text field directly inside this group
                    var innerChild: View? = null
                    for (j in 0 until child.childCount) {
                        val candidate = child.getChildAt(j)
                        if (candidate is MaterialEditText && candidate.hasEmptyContent()) {
                            innerChild = candidate
                            break
                        }
                    }
                    if (innerChild is MaterialEditText)
                        if (innerChild.getCheckForEmptyContent() && innerChild.hasEmptyContent()) {
                            return innerChild
                        }
                }
            }
        }
        return null
    }

    /**
     * Needs a non-null listener. When the document list contains the exact entry "Passport" and
     * userDb is set, a stored passport for the current user's id fills the type, the formatted
     * expiry and the number; with no current user the lookup gets a null id.
     */
    fun setupIdentityComponent(
        iIdentityDocumentComponent: IdentityDocumentComponent.IIdentityDocumentComponent?, hotelColor: String?,
        hotelRegistrationCard: HotelRegistrationCard
    ) {
        binding.identityComponent
            .setup(hotelColor, hotelRegistrationCard.getDocumentTypes())
        binding.identityComponent.setListener(iIdentityDocumentComponent!!)
        if (binding.identityComponent.list.contains("Passport") && this::userDb.isInitialized) {
            val userDB = userDb
            val user = if (preferences != null) preferences!!.getCurrentUser() else null
            val userId = user?.userId
            val passportInfo = userDB.getPassportInfo(userId)
            if (passportInfo != null) {
                binding.identityComponent
                    .setType(Utils.getString(context, R.string.common_passport))
                binding.identityComponent.setExpiry(
                    User.getBirthDateFormat(
                        passportInfo.expiryDate
                    )
                )
                binding.identityComponent.setIdNumber(passportInfo.passportNo)
            }
        }
    }

    fun getPhoneNumberField(): PhoneNumberField {
        return binding.phoneNumberField

    }


    /**
     * Returns the visible field text, a country or nationality name, not a code. Nationality and
     * CompanyCountry are matched ignoring case, and null or any other context falls back to the
     * residence country field.
     */
    fun getCountryCode(countryCodeContext: String?): String {
        return when {
            countryCodeContext.equals("Nationality", ignoreCase = true) -> {
                binding.nationalityField.getText()
            }
            countryCodeContext.equals("CompanyCountry", ignoreCase = true) -> {
                binding.companyCountryField.getText()
            }
            else -> {
                binding.countryField.getText()
            }
        }
    }

    fun setIdentityDocumentType(type: String) {
        binding.identityComponent.setType(type)
    }

    /**
     * Enables the purpose overlay straight away, without waiting for the 200 ms re-enable posted
     * by setOnPurposeClickableListener.
     */
    companion object {
        /** Makes the purpose field tappable again after its picker opened. */
        fun setOnPurposeClickableListenerLambda(form: ProfileInformationForm) {
            form.binding.purposeClickableView.isEnabled = true
        }
    }
}
