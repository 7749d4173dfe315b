/*
 * Drives the hotel or loyalty-program registration card screen: it loads a card definition, builds
 * the profile form from it, checks the guest's input and hands off to signature, additional-guest,
 * verification, covid-pass and terms screens stacked in R.id.registration_card_frame. The
 * "REGISTRATIONCONTEXTKEY" argument picks the flow. In the Booking flow a presenter fetches the
 * hotel card and calls back through RegistrationCardView (setHotelRegistrationCard,
 * checkForVerification, setupCovidButton), and setupFragment then fills the form. In the
 * LoyaltyProgram flow setupProgramView builds the form straight from the cached program card and
 * reward. Several fields track picker context, guest stepping and covid upload state, and
 * toggleButtonDim reads them to decide whether the sign button looks enabled.
 */
package ag.app.android.view.Hotel.RegistrationCard

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.RegistrationCardApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.MyRewards.ProgramRegistrationCard
import ag.app.android.Model.MyRewards.Reward
import ag.app.android.Model.RegCardAutoFillData
import ag.app.android.Model.RegistrationCard.BaseRegistrationCard
import ag.app.android.Model.RegistrationCard.CheckBoxRules
import ag.app.android.Model.RegistrationCard.ChooseVerificationFormFragment
import ag.app.android.Model.RegistrationCard.CompanyInformationModel
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment
import ag.app.android.Model.RegistrationCard.SpecificVerificationFormFragment
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RegistrationCardFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AGSelectionSheetComponent
import ag.app.android.view.Components.AgCheckBox
import ag.app.android.view.Components.AgSingleStepper
import ag.app.android.view.Components.DateField
import ag.app.android.view.Components.IdentityDocumentComponent
import ag.app.android.view.Components.MaterialEditText
import ag.app.android.view.Components.ProfileInformationForm
import ag.app.android.view.Components.SelectionAdapter
import ag.app.android.view.GenericInterfaces.Loading
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests.AdditionalGuestFragment
import ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests.AdditionalGuestListener
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadFragment
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment
import ag.app.android.view.Payment.PayFragment.TermsFragment
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import ag.app.android.view.Profile.state.StateFragment
import ag.app.android.view.Profile.state.StatesAdapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.ArrayList
import java.util.Objects

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener for every picker, stepper, checkbox, date
 * field, identity component and child screen it opens, so results from bottom sheets and child
 * fragments come back through the overrides below.
 */
class RegistrationCardFragment : BaseFragment(), RegistrationCardView, CountryCodeAdapter.CountryCodeListener, Loading, AgSingleStepper.AgStepperListener, AdditionalGuestListener, AgCheckBox.AgCheckBoxListener, CovidPassportUploadFragment.ICovidPassUploaded, MaterialEditText.IMaterialEditText, DateField.DateFieldCallback, StatesAdapter.StateListener, IdentityDocumentComponent.IIdentityDocumentComponent, SelectionAdapter.RecViewHolder.ISelectionAdapter {
    @Inject
    lateinit var presenter: RegistrationCardPresenter
    @Inject
    lateinit var bookingsDb: BookingsDb
    @Inject
    lateinit var registrationCardApi: RegistrationCardApi
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var userDb: UserDb
    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var logger: AGLogger

    /**
     * Assigned in onCreateView, so any method that touches the layout must only run after the view
     * has been created.
     */
    lateinit var binding: RegistrationCardFragmentBinding

    /**
     * Booking loaded from bookingsDb in the Booking flow; it stays null in the LoyaltyProgram
     * flow, where methods that dereference it with !! must not be reached.
     */
    var reservationModel: ReservationModel? = null
    /**
     * Number of additional-guest screens opened so far; onNextPressed raises it and
     * onAdditionalGuestFragmentDestroyed lowers it, so it tracks the back stack depth of guest
     * screens.
     */
    var CurrentGuestIndex = 0
    /**
     * Guest count chosen on the additional-guests stepper, set in onValueChanged; 0 means the sign
     * button goes straight to the signature step.
     */
    var TotalGuests = 0
    /**
     * Autofill data for this booking, read from hotelDb in setupFragment and written back by
     * saveRegCardAutoFillData.
     */
    var data: RegCardAutoFillData? = null
    /**
     * Reward program loaded in setupProgramView; only set in the LoyaltyProgram flow.
     */
    var reward: Reward? = null
    /**
     * Created once in setupFragment and reused on later calls by swapping in new rules; null when
     * the card defines no check boxes, in which case check box validation is skipped.
     */
    var checkBoxAdapter: CheckBoxAdapter? = null

    /**
     * Name of a State.Contexts value recorded by openStateFragment so onStateListItemClicked knows
     * which field the picked state belongs to.
     */
    var stateContext: String? = null
    /**
     * Alpha-2 code of the guest's country, used to filter the state picker; filled from the saved
     * address by handleStateContext or from the country picker.
     */
    var userStateContext: String? = null
    /**
     * Alpha-2 code of the company country, set only when a company country is picked; until then
     * the company state picker gets null.
     */
    var companyStateContext: String? = null
    /**
     * Name of a CountryCode.Contexts value recorded by openCountryCodeFragment and read back in
     * onCountryCodeListItemClicked.
     */
    var countryCodeContext: String? = null
    /**
     * Gate for signing in the Booking flow; it becomes true when the card needs no covid pass or
     * the current user already has one stored.
     */
    var CovidUploaded: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated first and then bound, so binding.root is the same view returned
        // at the end.
        val root: View = inflater.inflate(R.layout.registration_card_fragment, container, false)
        binding = RegistrationCardFragmentBinding.bind(root)

        // The injected fields are filled here by hand from the application component; the
        // presenter is created directly and given its APIs, context and preferences before
        // attachView.
        val component =
            (this.requireActivity().application as AeroGuestApplication).component

        component.fontProvider.get()

        this.bookingsDb = component.bookingsDbProvider.get()
        this.logger = component.providesLoggerProvider.get()

        this.presenter = RegistrationCardPresenter()
        this.presenter.registrationCardApi = component.registrationCardApiProvider.get()
        this.presenter.v2UserApi = component.providesUserApiV2Provider.get()
        this.presenter.verifyHotelApi = component.providesVerifyHotelApiProvider.get()
        this.presenter.context = component.providesContextProvider.get()
        this.presenter.preferences = component.preferences()

        this.registrationCardApi = component.registrationCardApiProvider.get()
        this.preferences = component.preferences()
        this.userDb = component.userDbProvider.get()
        this.hotelDb = component.hotelDbProvider.get()

        // Attaching before the card request means the presenter can call back into this view as
        // soon as the card arrives.
        this.presenter.attachView(this)

        // Seeds userStateContext from the saved user address so the state picker is filtered even
        // if the guest never opens the country picker.
        handleStateContext()

        val regCardContext: String? = getRegCardContext()
        // getRegCardContext returns "" when there are no arguments, and valueOf("") throws
        // IllegalArgumentException; that case is caught below and the screen stays without a
        // loaded card.
        try {
            when (SignatureFragment.SignatureContext.valueOf(regCardContext!!)) {
                SignatureFragment.SignatureContext.Booking -> {
                    binding.signRegistrationButton.visibility = View.GONE
                    val bookingId: String? = getBookingId()
                    if (bookingId != null) {
                        val model = bookingsDb.getBooking(bookingId)
                        reservationModel = model

                        // In the Booking flow the sign button stays hidden until setupFragment
                        // shows it; the card arrives through setHotelRegistrationCard.
                        presenter.getRegistrationCard(model.hotelId)
                    }
                }
                SignatureFragment.SignatureContext.LoyaltyProgram -> {
                    // The LoyaltyProgram flow needs no network call; the program card and reward
                    // are read from hotelDb.
                    setupProgramView(getProgramRegistrationCard())
                }
                else -> {}
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // Tags support requests from this screen with the CheckIn feature and the RegistrationCard
        // sub-feature.
        setSupportFeatureContext(SupportEnums.SupportFeatures.CheckIn.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RegistrationCard.name)

        return binding.root
    }

    /**
     * Looks up the cached program card by the "REGISTRATION_CARD_KEY" argument; returns null when
     * the fragment has no arguments.
     */
    fun getProgramRegistrationCard(): ProgramRegistrationCard? =
        if (this.arguments != null) {
            hotelDb.getProgramRegistrationCard(arguments?.getString("REGISTRATION_CARD_KEY"))
        } else {
            null
        }

    /**
     * Builds the loyalty form: hides the progress bar, wires the scan button, loads the reward by
     * REWARD_KEY and then configures terms, privacy and the profile form in the reward's colour.
     */
    fun setupProgramView(programRegistrationCard: ProgramRegistrationCard?) {
        binding.progressBar.visibility = View.GONE

        programRegistrationCard?.let { card -> setupScanButton(card.parseToBase()) }

        val reward = if (this.arguments != null) {
            hotelDb.getRewardProgram(if (this.arguments != null) arguments?.getString(REWARD_KEY) else "")
        } else {
            null
        }

        this.reward = reward

        // Without a reward nothing below runs, so the terms, privacy and profile form stay
        // unconfigured, while the scan button above is already set up.
        if (reward == null) return

        if (TextUtils.isBlank(reward.terms)) {
            binding.termsAndConditionsField.visibility = View.GONE
        } else {
            binding.termsAndConditionsField.visibility = View.VISIBLE
            binding.termsAndConditionsField.setTextFont("Poppins-Medium")

            // Terms replace the content of the frame, whereas the privacy link below goes through
            // showTerms, which adds its screen over the form.
            binding.termsAndConditionsField.setOnClickListener { _: View? ->
                val fragment =
                    TermsFragment.newInstance("", reward.terms, "", "")
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.registration_card_frame, fragment, null)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }

        // A blank privacy policy hides its link; otherwise it opens through showTerms, whose
        // colour falls back to blue here because there is no booking in this flow.
        if (TextUtils.isBlank(reward.privacyPolicy)) {
            binding.privacyPolicyField.visibility = View.GONE
        } else {
            binding.privacyPolicyField.visibility = View.VISIBLE
            binding.privacyPolicyField.setTextFont("Poppins-Medium")
            binding.privacyPolicyField.setOnClickListener { _: View? ->
                showTerms(
                    "",
                    reward.privacyPolicy,
                    "",
                    ""
                )
            }
        }

        // The profile form and button styling only happen when a program card exists; the autofill
        // argument is null, so the form starts from the current user only.
        programRegistrationCard?.let { card ->
            val user = preferences.getCurrentUser()

            binding.profileInformation.setupView(
                reward.programRewardColor,
                user,
                preferences.getCurrentCountryCode(),
                card,
                this.childFragmentManager,
                null
            )

            binding.profileInformation.setupListener(this, this)
            binding.signRegistrationButton.makeBackgroundSquared()
            binding.signRegistrationButton.setButtonText(Utils.getString(context, R.string.myRewards_signRegistration))

            // The reward colour string is applied as is; any exception from setColor is caught and
            // printed, leaving the default button colour.
            try {
                val color =  reward.programRewardColor
                if (color != null) {
                    binding.signRegistrationButton.setColor(color)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Falls back to Color.BLUE when there is no booking or hotel colour, and Color.parseColor
     * throws on a malformed one. The terms screen is added over the form.
     */
    fun showTerms(contentStore: String?, content: String?, customNavBody: String, customNavTitle: String) {
        val color: Int = if (reservationModel?.hotelColor != null) {
            Color.parseColor(reservationModel!!.hotelColor)
        } else {
            Color.BLUE
        }

        val fragment: Fragment = TermsFragment()
        val bundle = Bundle()
        // These keys and the "Custom" context are what the terms screen reads to show the given
        // content instead of a hotel's own text.
        bundle.putString("TermsContextKey", "Custom")
        bundle.putString("CustomContentKey", content)
        bundle.putString("CustomContentStoreKey", contentStore)
        bundle.putString("CustomTitleKey", customNavTitle)
        bundle.putString("CustomBodyKey", customNavBody)
        bundle.putInt("HotelColorKey", color)
        fragment.setArguments(bundle)

        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.registration_card_frame, fragment, null)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is shown first and every branch below either hides it, dims the button or moves
        // on to a step whose delayed hideLoading ends it.
        binding.signRegistrationButton.setOnClickListener {
            showLoading()
            logger.withMetricI { }

            // Validates the form fields first, then the mandatory check boxes
            val hasError: Boolean = if (binding.profileInformation.highlightFieldsWithMissingInfo()) {
                true
            } else {
                val checkBoxAdapter = this.checkBoxAdapter
                if (checkBoxAdapter != null) {
                    // Every rule's error flag is reset from its checked state, so boxes fixed
                    // since the last try lose their error; each row is redrawn by index.
                    checkBoxAdapter.checkBoxRules.stream().forEach { rule: CheckBoxRules ->
                        rule.isShowError = !rule.checked
                        checkBoxAdapter.notifyItemChanged(checkBoxAdapter.checkBoxRules.indexOf(rule))
                    }
                    // Any rule still flagged makes hasError true; with no adapter the boxes count
                    // as passed.
                    checkBoxAdapter.checkBoxRules.stream().filter { rule: CheckBoxRules -> rule.isShowError }
                        .findFirst().orElse(null) != null
                } else {
                    false
                }
            }

            // The covid check is tested before hasError, so in the Booking flow a missing pass
            // wins over form errors and the view scrolls to the covid field.
            if (!CovidUploaded && getRegCardContext() == "Booking") {
                highlightCovidFieldError(true)
                scrollToError(binding.covidField)
                binding.signRegistrationButton.hideLoadingAndDim()
            } else if (hasError) {
                binding.signRegistrationButton.hideLoadingAndDim()
                val firstMissingField: View? = binding.profileInformation.getFirstMissingField()
                if (firstMissingField != null) {
                    scrollToError(firstMissingField)
                } else if (this.checkBoxAdapter != null) {
                    binding.scrollView.smoothScrollTo(
                        0,
                        binding.checkBoxRecyclerView.bottom + binding.checkBoxRecyclerView.height
                    )
                }
            } else {
                // With additional guests required and requirements present, the flow goes through
                // onNextPressed, which opens guest screens until TotalGuests is reached.
                val registrationCard = presenter.registrationCard
                if (registrationCard != null && registrationCard.isAdditionalGuestRequired && registrationCard.additionalGuestRequirements != null) {
                    onNextPressed()
                } else {
                    continueRegistrationProcess()
                }
            }
        }
        // The purpose picker offers three localized choices: leisure, business and other; picking
        // business later makes the company fields count in toggleButtonDim.
        binding.profileInformation.setOnPurposeClickableListener {
            Utils.hideKeyboard(
                activity
            )
            openSelectionSheet(AGSelectionSheetComponent.SelectionContext.Purpose, binding.profileInformation.selectedPurpose,
                arrayListOf(Utils.getString(context, R.string.checkIn_purpose_leisure), Utils.getString(context, R.string.checkIn_purpose_business),
                    Utils.getString(context, R.string.checkIn_purpose_other)))
        }
        // Each picker records its context name so the shared callback can route the chosen country
        // or state to the right field.
        binding.profileInformation.setNationalityPickerOnClickListener {
            val context: String = CountryCode.Contexts.Nationality.name
            openCountryCodeFragment(context)
        }
        binding.profileInformation.setOnCountryClickableListener {
            val context: String = CountryCode.Contexts.Country.name
            openCountryCodeFragment(context)
        }
        binding.profileInformation.setOnCompanyCountryClickableListener {
            val context: String = CountryCode.Contexts.CompanyCountry.name
            openCountryCodeFragment(context)
        }
        binding.profileInformation.setOnStateClickableListener {
            val context: String = State.Contexts.State.name
            openStateFragment(context)
        }
        binding.profileInformation.setOnCompanyStateClickableListener {
            val context: String = State.Contexts.CompanyState.name
            openStateFragment(context)
        }
    }

    /**
     * findYPositionInView returns -1 when the view cannot be located, in which case nothing
     * scrolls; otherwise 20 px are added to the found offset, for example y 640 scrolls to 660.
     */
    fun scrollToError(view: View) {
        val y = Utils.findYPositionInView(binding.scrollView, view, 0)
        if (y != -1) {
            binding.scrollView.smoothScrollTo(0, y + 20)
        }
    }

    /**
     * Adds the booking id and hotel name to support information when the booking exists, before
     * calling super.
     */
    override fun onResume() {
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RegistrationCard.label)
        val booking = bookingsDb.getBooking(getBookingId())

        booking?.let {
            it.id?.let { id -> addAdditionalSupportInformation("BookingId", id) }
            it.hotelName?.let { name -> addAdditionalSupportInformation("Hotel", name) }
        }

        super.onResume()
    }

    /**
     * Fills the booking form once the hotel card is cached: shows the sign button, clears old
     * errors, loads the card, autofill data and temp user, and sets up check boxes, covid, scan
     * and the guest stepper; true also pre-fills fields from the temp user after a document scan.
     */
    fun setupFragment(getDataFromTempUserStorage: Boolean) {
        binding.signRegistrationButton.visibility = View.VISIBLE

        if (activity is CheckInActivity) {
            val activity = activity as CheckInActivity

            activity.setNavBarText(
                Utils.getString(context, R.string.bookings_checkIn),
                Utils.getString(context, R.string.registrationCard_termsTitle)
            )
            activity.showNavBar()
            activity.setNavbarTransparent(false)
        }

        // Errors are cleared first so a refill does not keep highlights from an earlier attempt.
        val profileInformation = binding.profileInformation
        profileInformation.binding.firstNameField.removeError()
        profileInformation.binding.lastNameField.removeError()
        profileInformation.binding.streetField.removeError()
        profileInformation.binding.cityField.removeError()
        profileInformation.binding.zipCodeField.removeError()
        val identityComponent = profileInformation.binding.identityComponent
        identityComponent.binding.number.removeError()
        identityComponent.binding.type.removeError()
        profileInformation.binding.countryField.removeError()
        profileInformation.binding.nationalityField.removeError()
        profileInformation.binding.emailField.removeError()

        // Reads the card that setHotelRegistrationCard stored; reservationModel must be set, so
        // this runs only in the Booking flow.
        val hotelRegistrationCard: HotelRegistrationCard? =
            hotelDb.getHotelRegistrationCard(reservationModel!!.hotelId)

        // The temp user is the one continueRegistrationProcess stored by user id, so a return to
        // this screen can restore what was typed.
        val userId: String? = preferences.getCurrentUser().userId
        val userFromTempUser = userDb.getTempUser(userId)
        var id: String? = null
        try {
            // A stored identity document type under "ID" plus the user id is optional; any read
            // failure is ignored and the type stays unset.
            id = userDb.db.getData("ID$userId", String::class.java) as String?
        } catch (e: Exception) {
        }

        if (id != null) {
            binding.profileInformation.setIdentityDocumentType(id)
        }

        // The nav bar, terms and form setup below run only while the fragment is attached; the
        // presenter card and guest stepper further down are set regardless.
        if (isAdded) {
            if (this.activity != null && this.activity is CheckInActivity) {
                val checkInActivity = this.activity as CheckInActivity?

                checkInActivity?.setNavBarText(
                    Utils.getString(context, R.string.bookings_checkInCaps),
                    Utils.getString(context, R.string.registrationCard_termsTitle)
                )
                // Passes the card's HTML terms to the check-in activity, possibly null when the
                // card is missing.
                checkInActivity?.setTerms(hotelRegistrationCard?.textAsHTML)
            }

            // When the card is missing from the cache, a new request is sent instead and the form
            // is filled by a later callback.
            if (reservationModel != null) {
                if (hotelRegistrationCard != null) {
                    if (TextUtils.isBlank(hotelRegistrationCard.textAsHTML)) {
                        binding.termsAndConditionsField.visibility = View.GONE
                        binding.legalInformationText.visibility = View.GONE
                    } else {
                        binding.legalInformationText.text = Utils.getString(
                            context, R.string.checkIn_legal_title
                        )

                        binding.termsAndConditionsField.visibility = View.VISIBLE
                        binding.termsAndConditionsField.setTextFont("Poppins-Medium")

                        binding.termsAndConditionsField.setOnClickListener { _: View? ->
                            val fragment = TermsFragment.newInstance(
                                hotelRegistrationCard.idVerification.mandatoryVerificationType,
                                hotelRegistrationCard.textAsHTML
                            )

                            val transaction = childFragmentManager.beginTransaction()
                            transaction.replace(R.id.registration_card_frame, fragment, null)
                            transaction.addToBackStack(null)
                            transaction.commitAllowingStateLoss()
                        }
                    }

                    // A malformed hotel colour throws from Color.parseColor; the exception is
                    // printed and the button and progress bar keep their default tint.
                    try {
                        if (reservationModel?.hotelColor != null) {
                            val color = Color.parseColor(reservationModel?.hotelColor)

                            binding.signRegistrationButton.setColor(color)
                            binding.progressBar.indeterminateTintList =
                                ColorStateList.valueOf(color)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    setupScanButton(hotelRegistrationCard.parseToBase())

                    // When the card does not require a covid pass, CovidUploaded is set to true so
                    // the sign gate and toggleButtonDim do not block on it.
                    if (hotelRegistrationCard.isCovidPassRequired) {
                        presenter.getCovidPass(preferences.getCurrentUser().userId, getBookingId())
                    } else {
                        CovidUploaded = true
                    }

                    val bookingId: String? = getBookingId()
                    var data: RegCardAutoFillData? = null
                    // requireNonNull throws on a missing entry and the empty catch then leaves
                    // data null, so a stored value and a failed read are told apart only by null.
                    try {
                        val storedData = hotelDb.db.getData("REGISTRATION_CARD_DATA$bookingId", RegCardAutoFillData::class.java)

                        Objects.requireNonNull(storedData)
                        data = storedData as RegCardAutoFillData
                    } catch (e: java.lang.Exception) {
                    }
                    this.data = data

                    binding.profileInformation.setupView(
                        reservationModel?.hotelColor,
                        preferences.getCurrentUser(),
                        preferences.getCurrentCountryCode(),
                        hotelRegistrationCard,
                        childFragmentManager,
                        this.data
                    )
                    binding.profileInformation.setupIdentityComponent(
                        this,
                        reservationModel?.hotelColor,
                        hotelRegistrationCard
                    )

                    binding.profileInformation.setupListener(this, this)

                    // Check boxes are only set up when the card lists some; an existing adapter
                    // gets the new rules and a full refresh instead of being recreated.
                    if (!Utils.isCollectionEmpty(hotelRegistrationCard.checkBoxes)) {
                        val checkBoxRules: List<CheckBoxRules> = hotelRegistrationCard.checkBoxes

                        val hotelColor: String? = reservationModel?.hotelColor

                        if (checkBoxAdapter != null) {
                            checkBoxAdapter?.checkBoxRules = checkBoxRules
                            checkBoxAdapter?.notifyDataSetChanged()
                        } else {
                            binding.checkBoxRecyclerView.layoutManager =
                                LinearLayoutManager(context)
                            checkBoxAdapter = CheckBoxAdapter(
                                checkBoxRules,
                                this,
                                context,
                                hotelColor
                            )

                            binding.checkBoxRecyclerView.adapter = checkBoxAdapter
                        }
                    }
                } else {
                    // The card is requested again; its arrival leads back here through
                    // setHotelRegistrationCard.
                    presenter.getRegistrationCard(reservationModel?.hotelId)
                }
            }

            // Here data is the field, so the autofill holder always exists afterwards and
            // saveRegCardAutoFillData has an object to write into.
            if (data == null) {
                data = RegCardAutoFillData()
            }

            // Sets the initial enabled look of the sign button from the freshly filled form.
            toggleButtonDim()
        }

        // The presenter keeps the card even when null, and the sign click reads it to decide
        // whether guest screens are needed.
        presenter.registrationCard = hotelRegistrationCard
        // The stepper appears only when guests are required, the maximum is above 0 and
        // requirements exist; for a maximum of 3 the stepper runs from 0 to 3.
        if (hotelRegistrationCard != null && hotelRegistrationCard.isAdditionalGuestRequired && hotelRegistrationCard.maxAdditionalGuests > 0 && hotelRegistrationCard.additionalGuestRequirements != null) {
            binding.additionalGuestsLayout.visibility = View.VISIBLE

            try {
                if (reservationModel != null && !TextUtils.isBlank(reservationModel?.hotelColor)) {
                    binding.additionalGuestsStepper.setNumberColor(
                        Color.parseColor(
                            reservationModel?.hotelColor
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            binding.additionalGuestsStepper.listener = this
            binding.additionalGuestsStepper.setMinimumThreshold(0)
            binding.additionalGuestsStepper.setMainTextText(
                Utils.getString(
                    context,
                    R.string.checkIn_extraGuests_title
                )
            )
            binding.additionalGuestsStepper.maxValue = hotelRegistrationCard.maxAdditionalGuests
        }

        // After a successful document upload the form is pre-filled from the temp user, a success
        // snackbar is shown, the identity field is checkmarked and the scan button is hidden.
        if (getDataFromTempUserStorage) {
            binding.profileInformation.preFillFields(
                userFromTempUser,
                preferences.getCurrentCountryCode()
            )

            showSnackbar(
                Utils.getString(context, R.string.checkIn_IdVerification_uploadSuccessful),
                R.color.AG_Green,
                R.color.AG_LightGreen,
                R.drawable.ic_upload_success,
                false
            )
            binding.profileInformation.setupCheckmark(
                userFromTempUser ?: preferences.getCurrentUser(),
                reservationModel?.hotelColor
            )
            binding.scanPassportBtn.visibility = View.GONE
        }
    }

    /**
     * Caches the fetched card under "REGISTRATION_CARD" plus the hotel id, the key setupFragment
     * reads back through hotelDb, then lets the presenter prepare the signed data.
     */
    override fun setHotelRegistrationCard(hotelRegistrationCard: HotelRegistrationCard) {
        binding.progressBar.visibility = View.GONE

        hotelDb.db.putData("REGISTRATION_CARD" + reservationModel!!.hotelId, hotelRegistrationCard)

        presenter.setupSignedData(this, reservationModel!!)
    }

    /**
     * Tints the scan button with the hotel colour when there is one and wires it to open the scan
     * screen with the card's mandatory verification type, or "" when the card has no
     * idVerification.
     */
    fun setupScanButton(model: BaseRegistrationCard) {
        if (context != null) {
            NfcAdapter.getDefaultAdapter(context)
        }

        if (reservationModel != null && reservationModel?.hotelColor != null) {
            binding.scanPassportBtn.setColor(reservationModel?.hotelColor)
        }

        binding.scanPassportBtn.setClickListener { view: View? ->
            val verificationType: String? =
                if (model.idVerification != null) model.idVerification.mandatoryVerificationType else ""

            // The button is disabled on tap and re-enabled 2000 ms later, so repeated taps in that
            // window do not push a second scan screen.
            binding.scanPassportBtn.isEnabled = false

            val fragment: ScanVerificationFragment =
                ScanVerificationFragment.newInstance(
                    "",
                    getBookingId(),
                    verificationType,
                    ScanVerificationFragment.ScanContext.Verification,
                    false
                )
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.registration_card_frame, fragment, null)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
            Handler().postDelayed({ binding.scanPassportBtn.isEnabled = true }, 2000)
        }
    }

    /**
     * Returns "" rather than null when there are no arguments, which callers pass to valueOf and
     * compare with "Booking".
     */
    fun getRegCardContext(): String? =
        if (this.arguments != null) arguments?.getString("REGISTRATIONCONTEXTKEY") else ""

    /**
     * Errors are shown only while the fragment has an activity, so presenter callbacks after
     * detach are dropped.
     */
    override fun onError(s: String?) {
        if (this.activity != null) {
            showSnackbar(s, "ErrorSnackBar")
        }
    }

    /**
     * Steps through guest screens: with TotalGuests 2, the first call moves the index from 0 to 1
     * and opens guest 1, the next from 1 to 2 opens guest 2, and the third finds 2 equal to 2 and
     * goes on to signing.
     */
    override fun onNextPressed() {
        if (TotalGuests == 0 || CurrentGuestIndex == TotalGuests) {
            this.continueRegistrationProcess()
        } else {
            try {
                // The guest requirements are cached under "ADDITIONAL_REGISTRATION_CARD" plus the
                // hotel id before each guest screen; a failure is only printed and the screen
                // still opens.
                hotelDb.db.putData(
                    "ADDITIONAL_REGISTRATION_CARD" + reservationModel!!.hotelId,
                    presenter.registrationCard!!.additionalGuestRequirements
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The index is raised before it goes into the bundle, so guest screens are numbered
            // from 1.
            CurrentGuestIndex++
            val fragment: Fragment = AdditionalGuestFragment()

            val bundle = Bundle()
            bundle.putString("HotelColorKey", reservationModel!!.hotelColor)
            bundle.putString("HotelIdKey", reservationModel!!.hotelId)
            bundle.putString("BookingIdKey", reservationModel!!.id)
            bundle.putInt("TotalGuestAmountKey", TotalGuests)
            bundle.putInt("CurrentGuestNumberKey", CurrentGuestIndex)

            fragment.setArguments(bundle)
            val transaction = childFragmentManager.beginTransaction()

            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            transaction.add(R.id.registration_card_frame, fragment, null)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()
            hideLoading()
        }
    }

    /**
     * Only the stepper changes TotalGuests; any value above 0 relabels the sign button to "next
     * guest".
     */
    override fun onValueChanged(newValue: Int) {
        TotalGuests = newValue

        if (newValue > 0) {
            binding.signRegistrationButton.setButtonText(
                Utils.getString(
                    context,
                    R.string.registrationCard_nextGuest
                )
            )
        } else {
            binding.signRegistrationButton.setButtonText(
                Utils.getString(context, R.string.myRewards_signRegistration)
            )
        }
    }

    /**
     * Keeps CurrentGuestIndex in step when a guest screen is popped, so going forward again
     * reopens that guest number.
     */
    override fun onAdditionalGuestFragmentDestroyed() {
        CurrentGuestIndex--
    }

    /**
     * Returns null without arguments, unlike getRegCardContext, which returns "".
     */
    fun getBookingId(): String? =
        if (this.arguments != null) arguments?.getString("ReservationModelKey") else null

    override fun showLoading() {
        binding.signRegistrationButton.showLoading()
    }

    override fun hideLoading() {
        binding.signRegistrationButton.hideLoading()
    }

    /**
     * Saves everything entered and opens the signature step; it refuses only when both the booking
     * id and REWARD_KEY are blank.
     */
    fun continueRegistrationProcess() {
        if (TextUtils.isBlank(getBookingId()) && TextUtils.isBlank(if (arguments != null) arguments?.getString(REWARD_KEY) else "")) {
            Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalError))
        } else {
            // The form contents go to the company entry in bookingsDb and the temp user in userDb,
            // where setupFragment later reads the temp user back.
            val user = binding.profileInformation.getUserFromFields()
            val company: CompanyInformationModel? = binding.profileInformation.getCompanyFromFields()
            bookingsDb.db.putData("COMPANY" + getBookingId(), company)
            userDb.storeTempUser(user.userId, user)
            try {
                // Collects a guest from each AdditionalGuestFragment on the child stack; the list
                // is stored only when the stack holds at least one fragment, and any exception is
                // printed.
                val additionalGuests = ArrayList<Any?>()
                val fragments = childFragmentManager.fragments
                if (!fragments.isEmpty()) {
                    for (fragment in fragments) {
                        if (fragment is AdditionalGuestFragment) {
                            val additionalGuest = (fragment.binding.minValueText as ProfileInformationForm).createAdditionalGuestFromFields()
                            additionalGuests.add(additionalGuest)
                        }
                    }

                    bookingsDb.db.putData("ADDITIONAL_GUESTS" + getBookingId(), additionalGuests)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The check box states are stored so the later steps can see which rules were
            // accepted.
            if (checkBoxAdapter != null) {
                bookingsDb.db.putData(
                    "CHECK_BOX_RULES" + getBookingId(),
                    checkBoxAdapter!!.checkBoxRules
                )
            }

            // The signature screen gets the flow name, the booking id and whether the identity
            // component is showing; only LoyaltyProgram also passes the reward key and stores the
            // program card under it.
            val fragment = SignatureFragment()
            val b = Bundle()

            val context: SignatureFragment.SignatureContext = SignatureFragment.SignatureContext.valueOf(getRegCardContext()!!)
            when (context) {
                SignatureFragment.SignatureContext.Booking -> b.putString(
                    "SIGNATURE_CONTEXT_KEY",
                    "Booking"
                )
                SignatureFragment.SignatureContext.Locker -> b.putString(
                    "SIGNATURE_CONTEXT_KEY",
                    "Locker"
                )
                SignatureFragment.SignatureContext.LoyaltyProgram -> {
                    b.putString(
                        "SIGNATURE_CONTEXT_KEY",
                        "LoyaltyProgram"
                    )

                    b.putString(REWARD_KEY, arguments?.getString(REWARD_KEY))
                    hotelDb.storeProgramRegistrationCard(
                        arguments?.getString(REWARD_KEY),
                        getProgramRegistrationCard()
                    )
                }
                else -> {}
            }

            b.putString("ReservationModelKey", getBookingId())
            b.putBoolean(
                "PASSPORTKEY",
                binding.profileInformation.binding.identityComponent.isShown
            )

            fragment.setArguments(b)
            val transaction = childFragmentManager.beginTransaction()

            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            transaction.add(R.id.registration_card_frame, fragment, null)
            transaction.addToBackStack(null)
            transaction.commitAllowingStateLoss()

            Utils.hideKeyboard(activity)
        }

        // Loading is hidden 2000 ms later on both branches, including the error snackbar path.
        Handler(Looper.getMainLooper()).postDelayed({ this.hideLoading() }, 2000)
    }

    /**
     * Routes the picked country by the recorded context; picking a guest or company country also
     * sets the matching state filter to that country's alpha-2 code.
     */
    override fun onCountryCodeListItemClicked(code: CountryCode) {
        if (countryCodeContext != null) {
            when (CountryCode.Contexts.valueOf(countryCodeContext!!)) {
                CountryCode.Contexts.CompanyCountry -> {
                    binding.profileInformation.setCompanyCountry(code)
                    companyStateContext = code?.alpha2Code
                }

                CountryCode.Contexts.Country -> {
                    binding.profileInformation.setCountry(code)
                    userStateContext = code?.alpha2Code
                }

                CountryCode.Contexts.Nationality -> binding.profileInformation.setNationality(code)
                else -> {}
            }
        }
    }

    /**
     * Routes the picked state to the guest or company field by the context openStateFragment
     * recorded.
     */
    override fun onStateListItemClicked(state: State) {
        if (stateContext != null) {
            when (State.Contexts.valueOf(stateContext!!)) {
                State.Contexts.State -> binding.profileInformation.setState(state)
                State.Contexts.CompanyState -> binding.profileInformation.setCompanyState(state)
                else -> {}
            }
        }
    }

    /**
     * The current value of the matching field is passed in so the picker can mark it, and the
     * sheet is shown on the child fragment manager.
     */
    fun openCountryCodeFragment(context: String) {
        countryCodeContext = context

        val fragment = CountryCodeFragment.newInstance(
            context, binding.profileInformation.getCountryCode(context)
        )
        fragment.listener = this
        showBottomSheetFragment(fragment, childFragmentManager)
    }


    /**
     * Fills userStateContext only once and only when the saved user address has a country that
     * maps to a known country code.
     */
    fun handleStateContext() {
        val user = preferences.getCurrentUser()

        if (userStateContext == null) {
            if (user != null && user.address != null && user.address.country != null) {
                val countryCodes: List<CountryCode> = preferences.getAllCountryCode()
                val codeNum = User.getCountryCodeFromCountry(countryCodes, user.address.country)
                if (codeNum != null) {
                    userStateContext = codeNum.alpha2Code
                }
            }
        }
    }

    /**
     * Only the State and CompanyState contexts open a sheet; any other name leaves fragment null
     * and nothing is shown.
     */
    fun openStateFragment(context: String) {
        stateContext = context

        handleStateContext()

        var fragment: StateFragment? = null
        if (context == State.Contexts.State.name) {
            fragment = StateFragment.newInstance(userStateContext)
        }
        if (context == State.Contexts.CompanyState.name) {
            fragment = StateFragment.newInstance(companyStateContext)
        }
        if (fragment != null) {
            fragment.listener = this
            showBottomSheetFragment(fragment, childFragmentManager)
        }
    }

    /**
     * Copies the current form into the autofill data and stores it under "REGISTRATION_CARD_DATA"
     * plus the booking id, the key setupFragment reads; when data is null the user and company are
     * not kept and null is stored.
     */
    override fun saveRegCardAutoFillData() {
        val user = binding.profileInformation.getUserFromFields()
        val company: CompanyInformationModel? = binding.profileInformation.getCompanyFromFields()
        if (data != null) {
            data!!.user = user
            data!!.company = company
        }

        hotelDb.db.putData(
            "REGISTRATION_CARD_DATA" + getBookingId(),
            data
        )
    }

    /**
     * With ID verification enabled, exactly one allowed document type opens its specific form and
     * any other count opens the chooser; both go on a back stack entry named "firstFragment".
     */
    override fun checkForVerification(card: HotelRegistrationCard) {
        if (card.idVerification != null && card.idVerification.isEnabled) {
            if (card.idVerification.allowedIds.size == 1) {
                val firstFragment: Fragment =
                    SpecificVerificationFormFragment.newInstance(
                        reservationModel!!.hotelId,
                        reservationModel!!.id
                    )
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.registration_card_frame, firstFragment, null)
                transaction.addToBackStack("firstFragment")
                transaction.commitAllowingStateLoss()
            } else {
                val firstFragment: Fragment =
                    ChooseVerificationFormFragment.newInstance(
                        reservationModel!!.hotelId,
                        reservationModel!!.id
                    )


                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.registration_card_frame, firstFragment, null)
                transaction.addToBackStack("firstFragment")
                transaction.commitAllowingStateLoss()
            }
        } else {
            // Without verification the form is filled straight away, with no temp-user pre-fill.
            setupFragment(false)
        }
    }

    /**
     * A non-empty stored covid pass marks the upload as done and shows a checkmark in the hotel
     * colour, or blue without one; the field itself is only shown when the card requires a pass.
     */
    override fun setupCovidButton(registrationCard: BaseRegistrationCard) {
        if (preferences.getCurrentUser().covidPass != null && preferences.getCurrentUser().covidPass.isNotEmpty()) {
            CovidUploaded = true

            binding.covidField.setupCheckmark(
                Utils.getColor(context, R.color.AG_PureWhite),
                reservationModel?.hotelColor?.let { Color.parseColor(it) } ?: Color.BLUE,
                "CovidPass Uploaded"
            )
        }

        if (registrationCard.isCovidPassRequired) {
            binding.covidField.visibility = View.VISIBLE
            binding.covidText.visibility = View.VISIBLE
            binding.covidDivider.visibility = View.VISIBLE

            // Hides the check-in nav bar while the upload screen is on top; the upload screen
            // reports back through this fragment as its listener.
            binding.covidField.setOnClickListener {
                if (activity is CheckInActivity) {
                    val checkInActivity = activity as CheckInActivity
                    checkInActivity.hideNavBar()
                }

                val id = reservationModel!!.id
                val color = reservationModel!!.hotelColor

                val fragment = CovidPassportUploadFragment()

                val bundle = Bundle()
                bundle.putString("ReservationModelKey", id)
                bundle.putString("HotelColorKey", color)

                fragment.setArguments(bundle)
                fragment.listener = this

                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.registration_card_frame, fragment, null)
                transaction.addToBackStack(null)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Red marks a missing pass; false restores the black text and the deactivated line colour.
     */
    fun highlightCovidFieldError(isError: Boolean) {
        if (isError) {
            binding.covidField.setTextColor(Utils.getColor(context, R.color.AG_Red))
            binding.covidField.setLineColor(Utils.getColor(context, R.color.AG_Red))
        } else {
            binding.covidField.setTextColor(Utils.getColor(context, R.color.AG_Black))
            binding.covidField.setLineColor(Utils.getColor(context, R.color.colorPrimaryDeactivated))
        }
    }

    /**
     * Opens a selection sheet with its context name, current choice and options; unlike the other
     * pickers it is shown on the activity's fragment manager, and the result returns through
     * ISelectionAdapter.
     */
    fun openSelectionSheet(selectionType: AGSelectionSheetComponent.SelectionContext, selection: String?, selections: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putString("SelectionContext", selectionType.name)
        bundle.putString("SelectedType", selection)
        bundle.putStringArrayList("Selections", selections)

        val component = AGSelectionSheetComponent()
        component.setArguments(bundle)
        component.listener = this

        showBottomSheetFragment(component, requireActivity().getSupportFragmentManager())
    }

    /**
     * Recomputes whether the sign button looks enabled without highlighting fields; each required
     * check is ORed into hasError with the check on the left, so every check runs even after an
     * earlier error.
     */
    fun toggleButtonDim() {
        var hasError = false

        val button = binding.signRegistrationButton
        val profileInformation = binding.profileInformation

        val regCard = profileInformation.baseRegCard

        // With no card on the form the button is always dimmed.
        if (regCard == null) {
            button.dimBackground(true)
            return
        }

        //let's always check for errors
        if (regCard.isFirstNameIsRequired) {
            hasError = profileInformation.binding.firstNameField.checkForEmptyContentNoHighlight() || hasError
        }

        if (regCard.isLastNameIsRequired) {
            hasError = profileInformation.binding.lastNameField.checkForEmptyContentNoHighlight() || hasError
        }

        if (regCard.isDateOfBirthIsRequired) {
            hasError = !DateUtils.isPastStringDateValid(profileInformation.binding.dateOfBirthField.date) || hasError
        }

        // The identity document date must be a valid future date whenever the form requires a
        // document.
        if (profileInformation.identityDocumentRequired) {
            hasError = !DateUtils.isFutureStringDateValid(profileInformation.binding.identityComponent.date) || hasError
        }

        if (regCard.isAddressIsRequired) {
            hasError = profileInformation.binding.streetField.checkForEmptyContentNoHighlight() || profileInformation.binding.streetNumberField.checkForEmptyContentNoHighlight() || hasError
        }

        if (regCard.isCityIsRequired) {
            hasError = profileInformation.binding.cityField.checkForEmptyContentNoHighlight() || hasError
        }

        if (regCard.isZipCodeIsRequired) {
            hasError = profileInformation.binding.zipCodeField.checkForEmptyContentNoHighlight() || hasError
        }

        if (profileInformation.identityDocumentRequired) {
            val identityComponent = profileInformation.binding.identityComponent

            // The document counts as missing only when both number and type are empty; either one
            // filled passes this check.
            hasError = (identityComponent.binding.number.checkForEmptyContentNoHighlight() && identityComponent.binding.type.checkForEmptyContentNoHighlight()) || hasError
        }

        if (regCard.isCountryIsRequired) {
            hasError = profileInformation.binding.countryField.checkForEmptyContentNoHighlight() || hasError
        }

        if (regCard.isNationalityIsRequired) {
            hasError = profileInformation.binding.nationalityField.checkForEmptyContentNoHighlight() || hasError
        }

        if (regCard.isPhoneNumberIsRequired) {
            hasError = TextUtils.isBlank(profileInformation.binding.phoneNumberField.getPhoneNumber()) || hasError
        }

        if (regCard.isEmailIsRequired) {
            // The email must be non-empty and, after trimming spaces and control characters, match
            // the platform email pattern.
            hasError = profileInformation.binding.emailField.checkForEmptyContentNoHighlight() || !Patterns.EMAIL_ADDRESS.matcher(profileInformation.binding.emailField.getText().trim { it <= ' ' }).matches() || hasError
        }

        // Gender, title and purpose are pickers, so a null selection is the only failing case.
        if (profileInformation.selectedGender == null && regCard.isGenderIsRequired) {
            hasError = true
        }

        if (profileInformation.selectedTitle == null && regCard.isTitleIsRequired) {
            hasError = true
        }

        if (profileInformation.selectedPurpose == null && regCard.isPurposeRequired) {
            hasError = true
        }

        // Company fields count only when the chosen purpose equals the localized business label,
        // ignoring case.
        val purpose: String? = profileInformation.selectedPurpose

        if (purpose != null && purpose.equals(
                Utils.getString(profileInformation.getContext(), R.string.checkIn_purpose_business),
                ignoreCase = true
            )
        ) {
            if (regCard.isCompanyAddressRequired) {
                // Company state counts only when required and visible; the other company address
                // fields count only when empty and visible.
                if (regCard.isCompanyStateRequired && profileInformation.binding.companyStateField.getVisibility() == View.VISIBLE) {
                    hasError = profileInformation.binding.companyStateField.checkForEmptyContentNoHighlight() || hasError
                }

                hasError = profileInformation.binding.companyCountryField.checkForEmptyContentNoHighlight() && profileInformation.binding.companyCountryField.getVisibility() == View.VISIBLE || hasError
                hasError = profileInformation.binding.companyZipField.checkForEmptyContentNoHighlight() && profileInformation.binding.companyZipField.getVisibility() == View.VISIBLE || hasError
                hasError = profileInformation.binding.companyCityField.checkForEmptyContentNoHighlight() && profileInformation.binding.companyCityField.getVisibility() == View.VISIBLE || hasError
                hasError = profileInformation.binding.companyStreetNameField.checkForEmptyContentNoHighlight() && profileInformation.binding.companyStreetNameField.getVisibility() == View.VISIBLE || hasError
                hasError =
                    (profileInformation.binding.companyStreetNumberField.checkForEmptyContentNoHighlight() && profileInformation.binding.companyStreetNumberField.getVisibility() == View.VISIBLE) || hasError
            }

            if (regCard.isCompanyNameRequired) {
                hasError = profileInformation.binding.companyNameField.checkForEmptyContentNoHighlight() || hasError
            }
            if (regCard.isCVRRequired) {
                hasError = profileInformation.binding.companyCvrField.checkForEmptyContentNoHighlight() || hasError
            }
        }

        // With every field valid the button is still dimmed while any box is unchecked or, in the
        // Booking flow, the covid pass is missing.
        if (!hasError) {
            val hasUncheckedBoxes: Boolean =
                checkBoxAdapter != null && checkBoxAdapter!!.checkBoxRules != null &&
                        checkBoxAdapter!!.checkBoxRules.stream().filter { rule: CheckBoxRules -> !rule.checked }
                            .findFirst().orElse(null) != null

            button.dimBackground(hasUncheckedBoxes || !CovidUploaded)
            return
        }

        button.dimBackground(true)
    }

    companion object {
        /**
         * Argument key for the reward program id, read in the loyalty flow and passed on to the
         * signature screen.
         */
        const val REWARD_KEY: String = "REWARD_KEY"
    }
}
