/*
 * Runs the checkout step of a room-service order: it shows the cart, fees, VAT and total, lets the
 * guest pick a card and billing address, and starts payment. onCreateView asks the presenter for
 * the order alone when the menu's PMS rule is disabled, or for the bill otherwise, and setupView,
 * reached through the view interface, fills the summary and, with a bill, calls billPaymentMethods
 * to choose a card and wire the pay button. pay then goes either to the drop-in flow or to the
 * card flow, where a 3-D Secure lookup or card authentication continues through Cardinal into
 * onValidate. The presenter's bill, cvc, isPayNow and paying values, plus chosenCard, address and
 * priceText, are shared by most methods.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.PayBillRequest
import ag.app.android.Model.Payment.PaymentDetail
import ag.app.android.Model.Payment.Receipt
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureResult
import ag.app.android.Model.PaymentErrorMessage
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Settings.CreditCard
import ag.app.android.Model.User.Address
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Service.AdyenDropInService
import ag.app.android.Utils.CreditCardUtils
import ag.app.android.Utils.PaymentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentBillingAddressItemBinding
import ag.app.android.aeroguest.databinding.RoomServicePaymentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.CartItem
import ag.app.android.view.Components.CreditCardItem
import ag.app.android.view.Components.PriceDetailItem
import ag.app.android.view.Payment.AddCard.AddCardContentFragment
import ag.app.android.view.Payment.AddCard.AddCardSheetFragment
import ag.app.android.view.Payment.ChooseCreditCard.ChooseCreditCardFragment
import ag.app.android.view.Payment.CvcSheetFragment
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.solretix.cardinalmobilesdk.Cardinal
import com.solretix.cardinalmobilesdk.enums.CardinalEnvironment
import com.solretix.cardinalmobilesdk.enums.CardinalRenderType
import com.solretix.cardinalmobilesdk.enums.CardinalUiType
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalInitService
import com.solretix.shared.userinterfaces.UiCustomization

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the view callbacks the presenter uses and the listener interfaces of the add-card,
 * CVC, card-chooser and billing-address sheets, so each sheet reports straight back into this
 * fragment.
 */
class RoomServicePaymentFragment : BaseFragment(), RoomServicePaymentView,
    AddCardContentFragment.AddCardResultListener,
    CvcSheetFragment.CvcListener, ChooseCreditCardFragment.IChooseCreditCard,
    PaymentErrorMessage,
    FillPayAddressFragment.AddressInfo {

    /**
     * Makes the new card the only primary entry and puts it first in the bill's list, so
     * billPaymentMethods selects it. The CVC is stored only after billPaymentMethods because that
     * call reaches onCreditCardClicked, which clears presenter.cvc; swapping the last two lines
     * would drop the CVC. Requires a non-null card and a loaded bill, since the rebuild
     * dereferences presenter.bill.
     */
    override fun onCardAdded(paymentMethod: PaymentMethod?, cvc: String?) {
        paymentMethod!!.isPrimary = true
        val bill = presenter.bill
        if (bill != null) {
            if (!Utils.isCollectionEmpty(bill.paymentMethods)) {
                for (method in bill.paymentMethods) {
                    method.isPrimary = false
                }
                bill.paymentMethods.add(0, paymentMethod)
            } else {
                bill.setPaymentMethods(arrayListOf(paymentMethod))
            }
        }
        // Any bottom sheet found under the "SheetTag" tag is closed once the card is in the bill,
        // before the payment section is rebuilt.
        val fragment = childFragmentManager.findFragmentByTag("SheetTag")
        if (fragment is BaseSheetFragment) {
            fragment.dismiss()
        }
        billPaymentMethods(presenter.bill!!)
        presenter.cvc = cvc
    }

    /**
     * Callback for the host, fired by showPaymentConfirmed once a payment is confirmed.
     */
    interface IOrderCompleted {
        fun orderComplete()

    }

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var presenter: RoomServicePaymentPresenter

    /**
     * Booking id from the arguments; used to load presenter.booking, whose room number and hotel
     * colour feed the summary.
     */
    var bookingId: String? = null
    lateinit var binding: RoomServicePaymentLayoutBinding
    lateinit var paymentAddressBinding: PaymentBillingAddressItemBinding
    lateinit var menu: RoomServiceMenuModel
    lateinit var order: RoomServiceOrderModel
    /**
     * Counts Cardinal re-initialisations triggered from onValidated; see
     * setupCardinalWithServerToken for the limit.
     */
    var cardinalSetupAttempts = 0
    /**
     * Card currently selected for paying; null means none, and pay then shows a snackbar instead
     * of building a request.
     */
    var chosenCard: CreditCard? = null
    var orderId: String? = null
    /**
     * Billing address shown in the address item; replaced by fillAddressInfo and passed into the
     * pay request through getBillingAddress.
     */
    var address: BillingAddress? = null
    /**
     * Created by setupAdyenConfig; pay and showDropIn dereference it, so it has to exist before
     * the drop-in path runs.
     */
    var adyenDropInService: AdyenDropInService? = null
    lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Default accent colour, replaced in setupView by the booking's hotel colour when one is set,
     * and used for buttons and result screens.
     */
    var color = Color.parseColor("#333333")
    /**
     * SDK singleton; the same instance is configured, initialised and asked to continue
     * challenges.
     */
    val cardinal: Cardinal = Cardinal.getInstance()

    /**
     * Set by the host; showPaymentConfirmed skips the call while it is null.
     */
    var listener: IOrderCompleted? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The address item's own binding is kept so the address checks can read its text fields
        // directly.
        binding = RoomServicePaymentLayoutBinding.inflate(inflater, container, false)
        paymentAddressBinding = binding.billingAddressItem.binding

        // Injection has to come before attachView and the presenter calls below, since all of them
        // use injected fields.
        val component =
            (requireActivity().application as AeroGuestApplication).component
        component.inject(this)

        presenter.attachView(this)
        orderId = arguments?.getString(ORDER_ID_KEY)
        bookingId = arguments?.getString(BOOKING_ID_KEY)
        arguments?.getString(BILL_ID_KEY)
        // The menu argument is required; its rules decide the PMS mode and the payment options
        // throughout the screen.
        menu = arguments?.getSerializable(MENU_MODEL_KEY) as RoomServiceMenuModel

        // The booking is loaded before any fetch, since setupView reads its room and hotel colour.
        presenter.booking = presenter.bookingsDb.getBooking(bookingId)
        // The drop-in result launcher is registered while the fragment is being created, so it
        // already exists when showDropIn starts a payment; results arrive in callback.
        launcher = DropIn.registerForDropInResult(this, callback)

        if (this::presenter.isInitialized) {
            presenter.orderId = orderId
            // With PMS disabled only the order is fetched and no bill exists; otherwise the bill
            // is fetched, and the PMS branch of setupView then requires it.
            if (menu.rules.isPmsDisabled) {
                presenter.getOrder(orderId)
            } else {
                presenter.fetchBill(presenter.orderId, false)
            }
        }

        return binding.rootView
    }

    /**
     * Maps each drop-in outcome: finished results go through handleDropInFinished, errors through
     * handleDropInError, and a user cancel or any other outcome only stops the loader.
     */
    var callback: DropInCallback = object : DropInCallback {
        override fun onDropInResult(dropInResult: DropInResult?) {
            when (dropInResult) {
                is DropInResult.Finished -> {
                    handleDropInFinished(dropInResult.result)
                }
                is DropInResult.Error -> {
                    handleDropInError(dropInResult.reason)
                }
                is DropInResult.CancelledByUser -> {
                    hideLoading()
                }
                else -> {
                    hideLoading()
                }
            }
        }
    }

    /**
     * "Authorised" and "Pending" both count as success; "Cancelled" only stops the loader;
     * "Refused", "Error" and any unrecognised value show the error screen.
     */
    private fun handleDropInFinished(result: String) {
        when (result) {
            "Cancelled" -> {
                hideLoading()
            }
            "Refused" -> {
                showPayError()
            }
            "Error" -> {
                showPayError()
            }
            "Authorised" -> {
                showPaySuccess()
            }
            "Pending" -> {
                showPaySuccess()
            }
            else -> {
                showPayError()
            }
        }
    }

    /**
     * Looks the reason up among the known drop-in error codes; a match adds a readable refusal
     * reason, and the raw reason is recorded in every case before the generic payment error is
     * shown.
     */
    private fun handleDropInError(reason: String?) {
        val adyenError = PaymentErrorMessage.AdyenErrorCodes.values()
            .firstOrNull { it.code == reason }

        adyenError?.let {
            addAdditionalSupportInformation("RefusalReason", it.returnErrorMessage())
        }

        addAdditionalSupportInformation("RawReasonCode", reason)

        showError(Utils.getString(context, R.string.payment_error))
    }

    override fun handleDismiss() {
        // Runs only while the activity is alive. If the card chooser is open on its add-card form,
        // popping its child back stack returns to the card list; an add-card sheet is closed
        // instead. The loader is stopped in both cases.
        if (activity != null && (!requireActivity().isFinishing && !requireActivity().isDestroyed)) {
            val test = childFragmentManager.findFragmentByTag("SheetTag")

            if (test is ChooseCreditCardFragment) {
                Utils.hideKeyboard(activity)
                val childFragment =
                    test.childFragmentManager.findFragmentById(R.id.choose_credit_card_framelayout)

                if (childFragment is AddCardContentFragment) {
                    test.childFragmentManager.popBackStack()
                }
            } else if (test is AddCardSheetFragment) {
                test.dismiss()
            }
            hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the summary scrolled to the top.
        binding.scrollView.smoothScrollTo(0, 0)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds the summary from the order. presenter.booking must be set, and in PMS mode
     * presenter.bill too, before this runs.
     */
    override fun setupView(orderModel: RoomServiceOrderModel) {
        order = orderModel
        // A non-blank hotelColor has to be a string Color.parseColor accepts, or parsing throws.
        if (!TextUtils.isBlank(presenter.booking.hotelColor)) {
            color = Color.parseColor(presenter.booking.hotelColor)
        }
        binding.payBtn.setButtonText(
            Utils.getString(
                context,
                R.string.payment_confirmPayment
            )
        )
        binding.payNowButton.setup(Utils.getString(context, R.string.pos_payment_payNow), color)
        binding.addToBillButton.setup(
            Utils.getString(context, R.string.pos_payment_onCheckOut),
            color
        )
        binding.addToBillButton.visibility = View.GONE


        // The room number stays empty when the booking has no room, so the "my room" text still
        // formats.
        var number = ""
        if (presenter.booking.room != null && presenter.booking.room.number != null) {
            number = presenter.booking.room.number
        }
        // Example: deliveryPoint "ToRoom", room 204 and deliverRightAway true give the room text
        // and the right-away text joined by the bullet string; any other point gives the reception
        // text. deliverRightAway must be non-null.
        val deliveryPartType = if (order.deliveryPoint == "ToRoom") {
            Utils.getString(context, R.string.pos_room_service_my_room, number)
        } else {
            Utils.getString(context, R.string.pos_room_service_atReception)
        }
        val deliveryTimeType = if (order.deliverRightAway!!) {
            Utils.getString(context, R.string.pos_room_service_rightAway)
        } else {
            Utils.getString(context, R.string.pos_room_service_forLater)
        }
        binding.whereWhenText.text = Utils.getString(
            context,
            R.string.common_twoWords_withBullet,
            deliveryPartType,
            deliveryTimeType
        )

        binding.header.text = Utils.getString(context, R.string.pos_confirmOrder)
        binding.changeButton.visibility = View.GONE
        binding.editCartButton.background.mutate().setTint(color)
        binding.payBtn.setColor(color)

        binding.editCartButton.setOnClickListener { this.closeView() }
        binding.backButton.setOnClickListener { this.closeView() }
        binding.support.setOnClickListener(ContactSupportClickListener)

        // In PMS mode each option listed in the menu rules gets its toggle; tapping one sets
        // isPayNow, reveals the pay button and refreshes the price line once the bill has payment
        // methods.
        if (!menu.rules.isPmsDisabled) {
            if (menu.rules.paymentOptions.contains("PayNow")) {
                binding.payNowButton.setOnClickListener {
                    presenter.isPayNow = true
                    showPayBtn()
                    if (presenter.bill?.paymentMethods != null) {
                        displayPrice(presenter.bill, chosenCard)
                    }
                }
                binding.payNowButton.visibility = View.VISIBLE
            }

            if (menu.rules.paymentOptions.contains("PayLater")) {
                binding.addToBillButton.setOnClickListener {
                    presenter.isPayNow = false
                    showPayBtn()
                    if (presenter.bill?.paymentMethods != null) {
                        displayPrice(presenter.bill, chosenCard)
                    }
                }
                binding.addToBillButton.visibility = View.VISIBLE
            }

            // The first listed option is clicked in code so that mode starts selected. Example:
            // options ["PayLater", "PayNow"] start in add-to-bill mode with isPayNow false.
            if (menu.rules.paymentOptions.isNotEmpty()) {
                when (menu.rules.paymentOptions[0] as String?) {
                    "PayNow" -> binding.payNowButton.performClick()
                    "PayLater" -> binding.addToBillButton.performClick()
                }
            }
        }

        //Showing item from order model
        val itemlist = order.items
        // Cleared first so repeated setupView calls do not stack duplicate items.
        binding.itemsLayout.removeAllViews()
        for (roomServiceItem in itemlist!!) {
            // Items with neither a description nor a positive price are skipped, e.g. a free item
            // without a description.
            if (roomServiceItem!!.description != null || roomServiceItem.price > 0.0) {
                val view = CartItem(context)
                view.setupItem(roomServiceItem)
                binding.itemsLayout.addView(view)
            }
        }

        // Fee lines come from the bill when one is loaded, otherwise from the order's own bill
        // items; only entries typed "Fee" in any case are shown, and a header of "deliveryfee" is
        // replaced by the localised label.
        if (presenter.bill != null) {
            val bill = presenter.bill
            val billItemList = bill!!.billItemList
            for (item in billItemList) {
                if (item.type != null && item.type.equals("Fee", ignoreCase = true)) {
                    val view = CartItem(context)
                    var type = item.header
                    if (type.equals("deliveryfee", ignoreCase = true)) {
                        type = Utils.getString(context, R.string.pos_deliveryFee)
                    }
                    view.setupItem(item.amount, presenter.bill!!.currencyCode, type)
                    binding.itemsLayout.addView(view)
                }
            }
        } else if (order.billItems != null) {
            val billItemList = order.billItems
            for (item in billItemList!!) {
                if (item!!.type != null && item.type.equals("Fee", ignoreCase = true)) {
                    val view = CartItem(context)
                    var type = item.header
                    if (type.equals("deliveryfee", ignoreCase = true)) {
                        type = Utils.getString(context, R.string.pos_deliveryFee)
                    }
                    view.setupItem(item.amount.toDouble(), order.currencyCode, type)
                    binding.itemsLayout.addView(view)
                }
            }
        }

        if (presenter.booking != null && presenter.hotel != null) {
            binding.hotelInformationBlock.setInformation(menu, presenter.hotel)
        }

        // PMS mode: total and VAT come from the bill. The VAT row shows only when the bill does
        // not hide VAT and the amount is above zero, so a VAT of 0.0 hides it.
        if (!menu.rules.isPmsDisabled) {
            val bill = presenter.bill!!
            val tax = bill.getVAT()
            binding.totalPriceContent.text =
                Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    order.currencyCode,
                    TextUtils.getDecimalFormatter().format(bill.totalAmount)

                )
            if (!bill.isHideVat && !(tax <= 0.0)) {
                binding.vatContent.text = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    order.currencyCode,
                    TextUtils.getDecimalFormatter().format(tax)
                )
            } else {
                binding.vatLayout.visibility = View.GONE
            }

            // Picks the card and wires the pay button before the price detail and address parts
            // are built.
            billPaymentMethods(bill)

            // The local price row is appended only if the last child is not already a
            // PriceDetailItem, so a second setupView does not add another.
            binding.paymentDetailItemsLayout.run {
                val lastItem = this.getChildAt(this.childCount - 1)
                if (lastItem !is PriceDetailItem) {
                    PriceDetailItem(this@RoomServicePaymentFragment.context).apply {
                        setupView(
                            PaymentDetail(
                                "LocalPrice",
                                order.currencyCode,
                                bill.totalAmount
                            )
                        )
                        this@run.addView(this)
                    }
                }
            }

            binding.billingAddressItem.visibility = View.VISIBLE
            binding.billingAddressItem.setButtonColor(color)
            // Tapping shows the loader and disables the button until hideLoading re-enables it,
            // which keeps a second tap from opening another address sheet meanwhile.
            binding.billingAddressItem.setButtonOnClickListener(View.OnClickListener {
                showLoading()
                paymentAddressBinding.button.isEnabled = false
                val fragment = FillPayAddressFragment()
                fragment.setInformationListener(this)
                com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(
                    fragment,
                    childFragmentManager
                )
            })
            // Prefills the billing address from the profile, copying only fields that are set; the
            // names are copied only when the profile has an address at all.
            val currentUser: User = preferences.currentUser
            val billingAddress = BillingAddress()
            if (currentUser.address != null) {
                val address: Address = currentUser.address
                if (address.city != null) {
                    billingAddress.setCity(address.city)
                }
                if (address.country != null) {
                    // The country name is mapped to a code through the stored country list;
                    // without a match neither country nor state is copied.
                    val countryCode: CountryCode? =
                        User.getCountryCodeFromCountry(preferences.allCountryCode, address.country)
                    if (countryCode != null) {
                        billingAddress.setCountryCode(countryCode.getAlpha2Code())
                        // The state is kept only when the profile's own countryCode is one of the
                        // listed codes, e.g. "US" keeps it and "FR" drops it.
                        if (address.state != null && address.countryCode != null && (address.countryCode == "BR" || address.countryCode == "US" || address.countryCode == "MX" || address.countryCode == "DE" || address.countryCode == "SS" || address.countryCode == "NG" || address.countryCode == "ET" || address.countryCode == "IN" || address.countryCode == "MM" || address.countryCode == "AU")) {
                            billingAddress.setState(address.state)
                        }
                    }
                }
                if (address.postcode != null) {
                    billingAddress.setPostalCode(address.postcode)
                }
                if (address.streetName != null) {
                    billingAddress.setStreetName(address.streetName)
                }
                if (address.streetNumber != null) {
                    billingAddress.setStreetNumber(address.streetNumber)
                }
                if (currentUser.getFirstName() != null) {
                    billingAddress.setFirstName(currentUser.getFirstName())
                }
                if (currentUser.getLastName() != null) {
                    billingAddress.setLastName(currentUser.getLastName())
                }
            }
            // Displays the prefilled address and re-evaluates the pay button, the same path the
            // address sheet uses.
            fillAddressInfo(billingAddress, FillPayAddressFragment.InformationType.BillingInfo)
        } else {
            // No-PMS mode: VAT and total come from the order, and the payment method, price detail
            // and billing address sections are hidden.
            val tax = order.vatAmount
            // vatAmount must be non-null; zero or a negative amount hides the VAT row.
            if (tax!! <= 0.0) {
                binding.vatLayout.visibility = View.GONE
            } else {
                binding.vatContent.text = Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    order.currencyCode,
                    TextUtils.getDecimalFormatter().format(order.vatAmount)
                )
            }
            binding.paymentMethodSection.visibility = View.GONE
            binding.paymentDetailDivider.visibility = View.GONE
            binding.paymentDetailItemsLayout.visibility = View.GONE
            binding.paymentDetailItemsText.visibility = View.GONE
            binding.billingAddressItem.visibility = View.GONE
            binding.paymentMethodText.visibility = View.GONE

            // In this mode the first tap reveals the pay container and scrolls to it; no payment is
            // started here, and the next tap places the order without the PMS.
            binding.payBtn.setOnClickListener {
                binding.payBtn.setOnClickListener(PlaceOrderClickListener(this))
                showPayBtn()
                if (presenter.bill?.paymentMethods != null) {
                    displayPrice(presenter.bill, chosenCard)
                }

                binding.scrollView.post {
                    binding.scrollView.scrollTo(
                        0,
                        binding.scrollView.bottom
                    )
                }
            }
            // The bottom text pairs the upper-cased currency with the price, e.g. "eur" and 12.5
            // give "EUR" followed by the formatted price. totalAmount and currencyCode must be
            // non-null.
            val amount = order.totalAmount!!
            binding.payBtn.setButtonText(
                Utils.getString(
                    context,
                    R.string.pos_room_service_confirmPlaceOrder
                )
            )
            binding.payBtn.setBottomText(
                Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    order.currencyCode!!.uppercase(Locale.ROOT),
                    TextUtils.getPriceString(amount)
                )
            )
            binding.totalPriceContent.text =
                Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    order.currencyCode,
                    TextUtils.getDecimalFormatter().format(order.totalAmount)
                )
            // Stored so hideLoading can restore this label after a loader replaces it.
            priceText = binding.payBtn.buttonText
            showPayBtn()
        }
        hideLoading()
    }

    /**
     * Read by pay when it builds the request; null until fillAddressInfo runs.
     */
    override fun getBillingAddress(): BillingAddress? {
        return address
    }

    /**
     * Last main label of the pay button, restored by hideLoading after a loading state replaces
     * it.
     */
    var priceText = ""
    /**
     * Starts Cardinal with the bill's server JWT. A completed setup stores the session id on the
     * presenter; each onValidated call re-runs init while the counter is 3 or less, so counts 0 to
     * 3 give four retries and the fifth onValidated is only logged. The button, address check and
     * loader lines below run straight after init is called, without waiting for either callback.
     */
    override fun setupCardinalWithServerToken(serverToken: String) {
        cardinal.init(serverToken, object : CardinalInitService {
            override fun onSetupCompleted(consumerSessionId: String) {
                logger.logI("Cardinal Set up with token:$consumerSessionId")
                presenter.cardinalSessionId = consumerSessionId
            }

            override fun onValidated(validateResponse: ValidateResponse?, serverJwt: String) {
                if (cardinalSetupAttempts <= 3) {
                    cardinalSetupAttempts++
                    setupCardinalWithServerToken(serverToken)
                } else {
                    logger.logI("Cardinal.Init returned \" onValidated \" with: $validateResponse")
                }
            }
        })
        binding.payBtn.setEnabled(true)
        handlePayButtonForAddress()
        hideLoading()
    }

    fun isTextViewEmpty(f: TextView): Boolean {
        return TextUtils.isBlank(f.text.toString())
    }

    /**
     * Checks every address field in order. With color true each empty field and its hint turn red;
     * with false nothing is recoloured, which handlePayButtonForAddress relies on. Returns true
     * when anything is missing, and then moves focus to the country field.
     */
    fun areFieldsEmpty(color: Boolean): Boolean {
        var isMissingValue = false

        if (isTextViewEmpty(paymentAddressBinding.country)) {
            if (color) {
                paymentAddressBinding.country.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
                paymentAddressBinding.country.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            isMissingValue = true
        }

        if (isTextViewEmpty(paymentAddressBinding.firstName)) {
            if (color) {
                paymentAddressBinding.firstName.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
                paymentAddressBinding.firstName.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            if (!isMissingValue) {
                isMissingValue = true
            }
        }

        if (isTextViewEmpty(paymentAddressBinding.lastName)) {
            if (color) {
                paymentAddressBinding.lastName.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
                paymentAddressBinding.lastName.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            if (!isMissingValue) {
                isMissingValue = true
            }
        }

        if (isTextViewEmpty(paymentAddressBinding.city)) {
            if (color) {
                paymentAddressBinding.city.setTextColor(Utils.getColor(context, R.color.AG_Red))
                paymentAddressBinding.city.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            if (!isMissingValue) {
                isMissingValue = true
            }
        }

        if (isTextViewEmpty(paymentAddressBinding.state)) {
            if (color) {
                paymentAddressBinding.state.setTextColor(Utils.getColor(context, R.color.AG_Red))
                paymentAddressBinding.state.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }

            // An empty state counts as missing only through showState for the address's country,
            // and only when no earlier field was missing; address must be set at this point.
            if (!isMissingValue) {
                isMissingValue = binding.billingAddressItem.showState(address!!.countryCode)
            }
        }

        if (isTextViewEmpty(paymentAddressBinding.zipcode)) {
            if (color) {
                paymentAddressBinding.zipcode.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
                paymentAddressBinding.zipcode.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            if (!isMissingValue) {
                isMissingValue = true
            }
        }

        if (isTextViewEmpty(paymentAddressBinding.street)) {
            if (color) {
                paymentAddressBinding.street.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
                paymentAddressBinding.street.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            if (!isMissingValue) {
                isMissingValue = true
            }
        }

        if (isTextViewEmpty(paymentAddressBinding.streetNumber)) {
            if (color) {
                paymentAddressBinding.streetNumber.setTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
                paymentAddressBinding.streetNumber.setHintTextColor(
                    Utils.getColor(
                        context,
                        R.color.AG_Red
                    )
                )
            }
            if (!isMissingValue) {
                isMissingValue = true
            }
        } else if (!isMissingValue) {
            isMissingValue = address!!.anyNull()
        }

        if (isMissingValue) {
            paymentAddressBinding.country.requestFocus()
        }
        return isMissingValue
    }

    /**
     * Enables the pay button, then sets its label: without a card it offers to add a payment
     * method; with a card and a bill it offers to place the order and records the bill id for
     * support. A card without a bill leaves the label as it was. The label is rewritten only when
     * it differs, ignoring case.
     */
    fun setupPrice(bill: Bill?, creditCard: CreditCard?) {
        binding.payBtn.isEnabled = true
        handlePayButtonForAddress()
        if (creditCard == null) {
            // Add payment method
            if (!binding.payBtn.buttonText.equals(
                    Utils.getString(context, R.string.payment_addPaymentMethod),
                    ignoreCase = true
                )
            ) {
                binding.payBtn.setButtonText(
                    Utils.getString(
                        context,
                        R.string.payment_addPaymentMethod
                    )
                )
            }
            displayPrice(bill, null)
        } else {
            // place order
            if (bill != null) {
                if (!binding.payBtn.buttonText.equals(
                        Utils.getString(
                            context,
                            R.string.pos_room_service_confirmPlaceOrder
                        ), ignoreCase = true
                    )
                ) {
                    binding.payBtn.setButtonText(
                        Utils.getString(
                            context,
                            R.string.pos_room_service_confirmPlaceOrder
                        )
                    )
                }
                addAdditionalSupportInformation("BillId", bill.getId())
                displayPrice(bill, creditCard)
            }
        }
    }

    /**
     * Adds a positive card fee to the bill total. Example: total 25.0 and fee 0.5 give 25.5, shown
     * after the upper-cased currency in pay-now mode or wrapped in the add-to-bill text otherwise;
     * no card clears the bottom text. bill must be non-null.
     */
    fun displayPrice(bill: Bill?, creditCard: CreditCard?) {
        val fee = if (creditCard != null && creditCard.fee > 0.0) creditCard.fee else 0.0
        val total = bill!!.getTotalAmount() + fee
        if (creditCard == null) {
            binding.payBtn.setBottomText("")
        } else if (presenter.isPayNow) {
            binding.payBtn.setBottomText(
                Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    bill.prioritizedCurrencyCode.uppercase(Locale.ROOT),
                    TextUtils.getPriceString(total)
                )
            )
        } else {
            binding.payBtn.setBottomText(
                Utils.getString(context, R.string.pos_room_service_addToBill,
                    Utils.getString(
                        context,
                        R.string.common_two_dynamic_words,
                        bill.prioritizedCurrencyCode,
                        TextUtils.getPriceString(total)
                    )
                )
            )
        }
        // Only the main label is stored; the bottom text is set again on every call.
        priceText = binding.payBtn.buttonText
    }

    /**
     * Makes card the selected one and clears any CVC kept from a previous card. Its item goes on
     * the pay-now toggle and tapping it opens the add-card sheet; because clearButtons is false,
     * the add-to-bill toggle gets no item and its arrow is hidden. Requires presenter.bill.
     */
    override fun onCreditCardClicked(card: CreditCard) {
        chosenCard = card
        addAdditionalSupportInformation("CardType", card.brand)
        presenter.cvc = null
        val cardItem = CreditCardItem(context)
        cardItem.setCardContext("Payment")
        cardItem.setupView(
            card,
            presenter.bill!!.acceptedCards,
            presenter.bill!!.currencyCode
        )
        cardItem.binding.divider.visibility = View.GONE
        cardItem.binding.cardText.visibility = View.GONE
        cardItem.setClickListener {
            showAddCardFragment()
        }
        binding.payNowButton.binding.nextArrow.setOnClickListener(PayWithCardClickListener(this))
        addCardItemToButtons(cardItem, false) {
            Utils.hideKeyboard(activity)
            showPayBtn()
        }

        setupPrice(presenter.bill, card)
    }

    /**
     * Each step acts only when its view is visible. The button label is put back from priceText on
     * the UI thread, and the address button disabled when its sheet opened is re-enabled.
     */
    override fun hideLoading() {
        if (binding.progressLoader.visibility == View.VISIBLE) {
            binding.progressLoader.visibility = View.GONE
        }
        if (binding.payBtn.visibility == View.VISIBLE) {
            binding.payBtn.hideLoading()
            activity?.runOnUiThread {
                binding.payBtn.setButtonText(priceText)
            }
        }
        paymentAddressBinding.button.isEnabled = true
    }

    /**
     * The pay-now toggle always gets cardItem. A View can have only one parent, so the add-to-bill
     * toggle gets a copy, built only when clearButtons is true; clickListener is used only for
     * that copy.
     */
    fun addCardItemToButtons(
        cardItem: CreditCardItem,
        clearButtons: Boolean,
        clickListener: View.OnClickListener
    ) {
        // Setting up view for pay now button
        binding.payNowButton.binding.payMethodSubLayout.removeAllViews()
        binding.payNowButton.binding.payMethodSubLayout.addView(cardItem)

        // Setting up view for add to bill button
        binding.addToBillButton.binding.payMethodSubLayout.removeAllViews()
        if (clearButtons) {
            val cardItemForBill = CreditCardItem(context)
            cardItemForBill.setupView(cardItem)
            cardItemForBill.setClickListener(clickListener)
            binding.addToBillButton.binding.payMethodSubLayout.addView(cardItemForBill)
        } else {
            binding.addToBillButton.binding.nextArrow.visibility = View.GONE
        }
    }

    /**
     * Keeps entries whose list type is neither 1 nor 2, writes the result back to the bill and
     * rebuilds the payment section. Requires presenter.bill.
     */
    override fun deleteCard(creditCards: List<PaymentMethod>) {
        val cardList: MutableList<PaymentMethod> = ArrayList()
        for (card in creditCards) {
            if (card.getListType() != 1 &&
                card.getListType() != 2
            ) {
                cardList.add(card)
            }
        }
        val bill = presenter.bill
        bill?.setPaymentMethods(cardList)
        presenter.bill = bill
        billPaymentMethods(presenter.bill!!)
    }

    /**
     * For a gateway named "adyen" in any case, the button shows the order total and pay(null) goes
     * to the drop-in. Otherwise the first primary method with a card id is selected, falling back
     * to the first entry: [A, B primary with id] selects B, while a primary without an id falls
     * back to A. With no methods, a blank card item and the pay button both open the add-card
     * sheet.
     */
    fun billPaymentMethods(bill: Bill) {
        if (bill.paymentGateway.equals("adyen", ignoreCase = true)) {
            val amount = order.totalAmount!!
            binding.payBtn.setButtonText(
                Utils.getString(
                    context,
                    R.string.pos_room_service_confirmPlaceOrder
                )
            )
            binding.payBtn.setBottomText(
                Utils.getString(
                    context,
                    R.string.common_two_dynamic_words,
                    order.currencyCode!!.uppercase(Locale.ROOT),
                    TextUtils.getPriceString(amount)
                )
            )
            binding.payBtn.setOnClickListener(View.OnClickListener {
                showLoading()
                pay(null)
            })
            priceText = binding.payBtn.buttonText
        } else {
            if (bill.paymentMethods != null && bill.paymentMethods.isNotEmpty()) {
                var cardToBeUsed: CreditCard? = null

                // Find card to be used
                for (paymentMethod in bill.paymentMethods) {
                    if (paymentMethod.isPrimary && paymentMethod.cardId != null) {
                        cardToBeUsed = paymentMethod.parseToCreditCard()
                        break
                    }
                }

                if (cardToBeUsed != null) {
                    onCreditCardClicked(cardToBeUsed)
                } else {
                    cardToBeUsed = bill.paymentMethods[0].parseToCreditCard()
                    onCreditCardClicked(cardToBeUsed)
                }
                binding.payBtn.setOnClickListener {
                    showLoading()
                    pay(null)
                }
            } else {
                setupPrice(presenter.bill, chosenCard)
                binding.payBtn.setOnClickListener { showAddCardFragment() }
                val card = CreditCard()
                val creditCardItem = CreditCardItem(context)
                creditCardItem.setCardContext("Payment")
                creditCardItem.setupView(
                    card,
                    presenter.bill!!.acceptedCards,
                    presenter.bill!!.currencyCode
                )
                creditCardItem.binding.divider.visibility = View.GONE
                creditCardItem.setClickListener {
                    showAddCardFragment()
                    chosenCard = null
                }
                addCardItemToButtons(creditCardItem, true) {
                    showAddCardFragment()
                }
            }
        }
    }

    /**
     * Logs the accepted card types as a metric, e.g. types X and Y give "[X] [Y] ", then opens the
     * add-card sheet for this bill in the hotel colour. Requires the bill and its acceptedCards to
     * be non-null.
     */
    fun showAddCardFragment() {
        logger.withMetricI {
            var message = ""
            for (payment in presenter.bill?.acceptedCards!!) {
                message += "[" + payment.type + "] "
            }
            message
        }

        val fragment = AddCardSheetFragment()
        val bundle = Bundle()
        bundle.putString("BillIdExtra", presenter.bill!!.id)
        bundle.putString("HotelColorKey", presenter.booking.hotelColor)
        bundle.putString("AddCardContextKey", "Payment")
        bundle.putString("TitleTextKey", getString(R.string.pos_room_service))
        fragment.setArguments(bundle)
        fragment.listener = this
        com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(fragment, childFragmentManager)
    }

    /**
     * Stores the methods and bill in paymentDb, then adds the card chooser over pay_frame on the
     * back stack, with this fragment as both listener and callback. Does nothing once the activity
     * is gone or finishing; any exception is printed instead of thrown.
     */
    fun showCreditCards(paymentMethods: String?, paymentMethodList: List<PaymentMethod>) {
        try {
            if (activity == null || requireActivity().isFinishing) {
                return
            }
            childFragmentManager.findFragmentById(R.id.pay_frame_layout)
            val fragment = ChooseCreditCardFragment()
            paymentDb.storePaymentMethods(paymentMethods, paymentMethodList)
            // The card choice and its new-card form check a card's brand against the bill's accepted cards
            paymentDb.storeBill(presenter.bill!!.id, presenter.bill)
            val bundle = Bundle()
            fragment.listener = this
            fragment.mCallback = this
            val booking = presenter.booking
            val bill = presenter.bill!!
            bundle.putString("PaymentMethodArgumentKey", paymentMethods)
            bundle.putString("AddCardContextKey", "Payment")
            if (booking.hotelColor != null) {
                bundle.putString("HotelColorKey", booking.hotelColor)
            }
            bundle.putString("BillIdExtra", bill.id)
            bundle.putString("TitleKey", "")
            bundle.putString("CurrencyCodeKey", presenter.bill!!.currencyCode)
            fragment.setArguments(bundle)
            // commitAllowingStateLoss does not throw when the state was already saved; the
            // transaction may then be lost on restore.
            childFragmentManager.beginTransaction().add(R.id.pay_frame, fragment).addToBackStack(null).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases Cardinal, stores the receipt under orderId when one is present, then notifies the
     * host.
     */
    override fun showPaymentConfirmed(receipt: Receipt?) {
        if (Cardinal.getInstance() != null) {
            Cardinal.getInstance().cleanup()
        }
        if (receipt != null) {
            paymentDb.db.putData(orderId, receipt)
        }
        if (listener != null) {
            listener!!.orderComplete()
        }
    }

    /**
     * Maps the gateway reason code to an app error code, defaulting to ag00 when it matches none,
     * records both codes and a description for support, shows the message and stops the loader.
     */
    override fun postPaymentErrorResponse(response: String?) {
        var code = PaymentErrorMessage.AGErrorCode.ag00

        val error = PaymentErrorMessage.ApexxErrorCodes.values()
            .firstOrNull { it.code == response }

        if (error != null) {
            code = PaymentErrorMessage.convertToAgCode(error)
            addAdditionalSupportInformation("ErrorDescription", error.returnErrorMessage())
        } else {
            addAdditionalSupportInformation(
                "ErrorDescription",
                "Encountered error with Apexx reasonCode: $response"
            )
        }

        addAdditionalSupportInformation("AGError", code.code)
        addAdditionalSupportInformation("ApexxError", response)

        PaymentUtils.postErrorMessage(activity, code)
        hideLoading()
    }

    /**
     * Configures Cardinal for production with an 8000 ms request timeout, five render types and
     * both UI types, then, if the bill carries a 3-D Secure server JWT and the view is attached,
     * stores the token and starts setupCardinalWithServerToken. Requires presenter.bill.
     */
    override fun setupCardinalCustomization() {
        val configParams = CardinalConfigurationParameters()
        configParams.environment = CardinalEnvironment.PRODUCTION
        configParams.requestTimeout = 8000
        configParams.challengeTimeout = 5
        val rItems = JSONArray()

        rItems.put(CardinalRenderType.OTP)
        rItems.put(CardinalRenderType.SINGLE_SELECT)
        rItems.put(CardinalRenderType.MULTI_SELECT)
        rItems.put(CardinalRenderType.OOB)
        rItems.put(CardinalRenderType.HTML)
        configParams.setRenderType(rItems)
        configParams.uiType = CardinalUiType.BOTH

        UiCustomization()
        cardinal.configure(context, configParams)

        if (presenter.bill!!.threeDSServerJwt != null) {
            val threeDSServerJwt = presenter.bill!!.threeDSServerJwt
            if (presenter.isViewAttached()) {
                presenter.threeDSecureServerToken = threeDSServerJwt
                presenter.view.setupCardinalWithServerToken(threeDSServerJwt)
            }
        }
    }

    /**
     * The full-screen loader appears only on the first call, tracked by firstTime; later calls
     * show just the button spinner. The "processing" label replaces the button text only in no-PMS
     * mode.
     */
    override fun showLoading() {
        if (firstTime) {
            binding.progressLoader.visibility = View.VISIBLE
            firstTime = false
        }
        if (binding.payBtn.visibility == View.VISIBLE) {
            if (menu.rules.isPmsDisabled) {
                binding.payBtn.setButtonText(
                    Utils.getString(
                        context,
                        R.string.payment_processing_payment
                    )
                )
            }
            binding.payBtn.setLoaderSize(50f)
            binding.payBtn.showLoading()
        }
    }

    /**
     * Becomes false after the first showLoading and is never reset here.
     */
    var firstTime = true

    /**
     * An empty CVC shows an error; null is passed on, and pay then keeps any CVC already on the
     * presenter.
     */
    override fun cvcFilled(cvc: String?) {
        if ("" == cvc) {
            showError(Utils.getString(context, R.string.payment_fetchCardCvcError))
        } else {
            showLoading()
            pay(cvc)
        }
    }

    fun pay(cvc: String?) {
        // The drop-in path needs adyenDropInService from setupAdyenConfig; it is set up with the
        // bill, and the presenter then fetches the payment methods.
        if (presenter.bill?.paymentGateway.equals("adyen", ignoreCase = true)) {
            adyenDropInService!!.setupAdyen(requireContext(), activity?.application, presenter.bill)
            presenter.getPaymentMethods()
        } else {
            val comment = binding.commentItem.binding.specialRequest.text.toString()
            presenter.cvc = cvc ?: presenter.cvc
            if (chosenCard != null) {
                // Finds the bill's method for the chosen card by card id, or uses an empty
                // PaymentMethod when none matches.
                val paymentMethod = presenter.bill?.let { bill ->
                    bill.paymentMethods.firstOrNull { it.cardId == chosenCard!!.cardId } ?: PaymentMethod()
                }!!

                val user: User? = preferences.currentUser
                presenter.commentText = comment
                // A running payment blocks another submission; paying is set before the request is
                // built.
                if (!presenter.paying) {
                    if (!CreditCardUtils.isSupported(paymentMethod.brand, presenter.bill!!.acceptedCards) && presenter.isViewAttached()) {
                        if (presenter.context != null) {
                            presenter.view.showError(Utils.getString(presenter.context, R.string.addCard_notSupported))
                        }
                    } else {
                        presenter.paying = true
                        val result = ThreeDSecureResult()
                        val phoneNumber = if (user != null) user.phoneNumber else ""
                        val bill = presenter.bill!!
                        // The amount is card fee plus bill total, e.g. 0.5 + 25.0 = 25.5, sent
                        // with the CVC and the current billing address.
                        presenter.payBillRequest = PayBillRequest(
                            bill.id,
                            paymentMethod.cardId,
                            phoneNumber,
                            paymentMethod.fee.toDouble() + bill.totalAmount,
                            paymentMethod.paymentMethodType,
                            presenter.cvc,
                            null,
                            result,
                            presenter.view.getBillingAddress()
                        )
                        // Pay now starts a 3-D Secure lookup on the method; pay later
                        // authenticates the card instead.
                        if (presenter.isPayNow) {
                            presenter.V23DSLookup(paymentMethod)
                        } else {
                            presenter.authenticateCard(paymentMethod)
                        }
                    }
                }
            } else {
                showSnackbar(getString(R.string.payment_noCreditCard), "InformationSnackBar")
            }
        }
    }

    /**
     * Result screens are added over pay_frame on the back stack; the success screen passes the
     * menu header as its extra text, the error screen none.
     */
    fun showPayError() {
        val bundle = Bundle()
        bundle.putInt("ColorKey", color)
        bundle.putString("ExtraKey", null)
        bundle.putSerializable("ResultFlag", PaymentResultFragment.PaymentResult.Error)
        bundle.putSerializable("TypeKey", PaymentResultFragment.PaymentType.RoomService)
        val fragment = PaymentResultFragment()
        fragment.setArguments(bundle)
        childFragmentManager.beginTransaction()
            .add(R.id.pay_frame, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    fun showPaySuccess() {
        val bundle = Bundle()
        bundle.putInt("ColorKey", color)
        bundle.putString("ExtraKey", menu.rules.header)
        bundle.putSerializable("ResultFlag", PaymentResultFragment.PaymentResult.Success)
        bundle.putSerializable("TypeKey", PaymentResultFragment.PaymentType.RoomService)
        val fragment = PaymentResultFragment()
        fragment.setArguments(bundle)
        childFragmentManager.beginTransaction()
            .add(R.id.pay_frame, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Re-evaluates the address so returning to this screen updates the pay button state.
     */
    override fun onResume() {
        handlePayButtonForAddress()
        super.onResume()
    }

    /**
     * Collapses both payment toggles before destruction.
     */
    override fun onDestroy() {
        binding.payNowButton.toggleView(false, true)
        binding.addToBillButton.toggleView(false, true)

        super.onDestroy()
    }

    /**
     * Checks without recolouring; missing fields dim the pay button and label the address button
     * "complete", otherwise "change".
     */
    fun handlePayButtonForAddress() {
        if (areFieldsEmpty(false)) {
            paymentAddressBinding.buttonText.text =
                Utils.getString(context, R.string.billing_address_complete)
            binding.payBtn.dimBackground(true)
        } else {
            paymentAddressBinding.buttonText.text =
                Utils.getString(context, R.string.billing_address_change)
            binding.payBtn.dimBackground(false)
        }
    }

    /**
     * The phone always comes from the current profile. A null address clears the displayed fields.
     * The Adyen drop-in, where the bill's gateway uses it, pays with the same address.
     */
    override fun fillAddressInfo(
        billingAddress: BillingAddress?,
        infoType: FillPayAddressFragment.InformationType
    ) {
        address = billingAddress
        if (null != address) {
            address!!.phone = preferences.currentUser.phoneNumber
        }

        binding.billingAddressItem
            .fillInfo(
                address?.firstName, address?.lastName, address?.streetName, address?.streetNumber,
                address?.city, address?.state, address?.postalCode,
                User.getCountryFromPassport(
                    preferences.allCountryCode,
                    address?.countryCode
                )
            )

        // The drop-in service gets the same object, and the state field follows the new country;
        // hideLoading re-enables the address button before the pay button is rechecked.
        adyenDropInService?.billingAddress = address
        binding.billingAddressItem.showState(address?.countryCode)
        hideLoading()
        handlePayButtonForAddress()
    }

    /**
     * Receives the Cardinal outcome. showLoading runs first; a missing action code ends handling.
     * The action is logged with the user's phone number when there is one.
     */
    fun onValidate(
        eventProcessing: String?,
        validateResponse: ValidateResponse,
        serverJwt: String?
    ) {
        showLoading()

        if (validateResponse.actionCode == null) {
            return
        }
        if (preferences.currentUser.phoneNumber != null) {
            logger.logI(
                "Cardinal onValidate - " + validateResponse.actionCode.string +
                        " for user with phone number: " + preferences.currentUser.phoneNumber
            )
            if (validateResponse.payment != null && validateResponse.payment.type != null) {
                logger.logI(
                    "Cardinal PaymentInfoType: " + validateResponse.payment.type +
                            " for user with phone number: " + preferences.currentUser.phoneNumber
                )
            }
        }
        // SUCCESS and NOACTION both continue: pay now finishes through the challenge pay-bill
        // call, pay later through card authorisation, each with the server JWT; NOACTION is also
        // logged as a Cardinal error code. Requires chosenCard and the bill.
        when (validateResponse.actionCode) {
            CardinalActionCode.SUCCESS -> {
                presenter.isCardinalInit = false

                if (presenter.isPayNow) {
                    presenter.v23DSChallengePayBill(serverJwt)
                } else {
                    presenter.authorizeCard(serverJwt)
                }
            }
            CardinalActionCode.NOACTION -> {
                presenter.logCardinalErrorCode(
                    validateResponse.actionCode.string,
                    presenter.bill!!.id,
                    chosenCard!!.cardId
                )

                if (presenter.isPayNow) {
                    presenter.v23DSChallengePayBill(serverJwt)
                } else {
                    presenter.authorizeCard(serverJwt)
                }
            }
            // Cancel or timeout logs the code and re-initialises Cardinal for the bill so another
            // attempt can start; no error message is shown.
            null, CardinalActionCode.CANCEL, CardinalActionCode.TIMEOUT -> {
                presenter.isCardinalInit = false
                presenter.logCardinalErrorCode(
                    validateResponse.actionCode.string,
                    presenter.bill!!.id,
                    chosenCard!!.cardId
                )
                presenter.initCardinal(presenter.bill!!)
            }
            // Error or failure re-initialises too, shows the generic ag0 message and records the
            // SDK error number and, if present, its description for support.
            CardinalActionCode.ERROR, CardinalActionCode.FAILURE -> {
                presenter.isCardinalInit = false
                presenter.logCardinalErrorCode(
                    validateResponse.actionCode.string,
                    presenter.bill!!.id,
                    chosenCard!!.cardId
                )
                presenter.initCardinal(presenter.bill!!)
                PaymentUtils.postErrorMessage(activity, PaymentErrorMessage.AGErrorCode.ag0)
                if (validateResponse.errorDescription != null) {
                    logger.logI(
                        "Payment failed due to Cardinal SDK returning errorcode: " + validateResponse.errorNumber +
                                " with error description: " + validateResponse.errorDescription + " for user with phone number: " +
                                preferences.currentUser.phoneNumber
                    )
                    addAdditionalSupportInformation(
                        "CardinalErrorDescription",
                        "Payment failed due to Cardinal SDK returning errorcode: " + validateResponse.errorNumber +
                                " with error description: " + validateResponse.errorDescription
                    )
                } else {
                    logger.logI(
                        "Payment failed due to Cardinal SDK returning errorcode: " + validateResponse.errorNumber +
                                " for user with phone number: " + preferences.currentUser.phoneNumber
                    )
                    addAdditionalSupportInformation(
                        "CardinalErrorDescription",
                        "Payment failed due to Cardinal SDK returning errorcode: " + validateResponse.errorNumber
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Hands the lookup's JWT and payload to Cardinal to run the challenge; its callback hides the
     * keyboard and passes the result to onValidate.
     */
    override fun handleLookupResponse(parsedJWT: String?, parsedPaReq: String?) {
        logger.logI("User: " + preferences.currentUser.phoneNumber.toString() + " Reached handleLookupResponse with transactionId: " + parsedJWT + " and paReq: " + parsedPaReq)
        cardinal.cca_continue(parsedJWT, parsedPaReq, activity) { processingEvent, validateResponse, serverJwt ->
            Utils.hideKeyboard(
                activity
            ); onValidate(parsedPaReq, validateResponse, serverJwt)
        }
    }

    /**
     * Opens the CVC sheet in the hotel colour with this fragment as listener, so the entered value
     * returns through cvcFilled. Skipped when the fragment is not added; exceptions are swallowed.
     */
    override fun showRecacheDialog(paymentMethodsRequestBody: String?) {
        try {
            if (!isAdded) {
                return
            }
            val fragment = CvcSheetFragment()
            val bundle = Bundle()
            bundle.putString("HotelColor", presenter.booking.hotelColor)
            fragment.setArguments(bundle)
            fragment.listener = this
            com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(fragment, childFragmentManager)
        } catch (e: Exception) {
        }
    }

    /**
     * Records the text for support under "API Error".
     */
    override fun addInfoForSupport(title: String?, string: String) {
        addAdditionalSupportInformation("API Error", string)
    }

    /**
     * Pops the top child fragment, such as a result screen or the card chooser.
     */
    override fun closeView() {
        childFragmentManager.popBackStack()
    }

    /**
     * Has to run before pay or showDropIn take the drop-in path.
     */
    override fun setupAdyenConfig() {
        adyenDropInService = AdyenDropInService()
    }

    /**
     * Converts the JSON into the drop-in's method list and launches it with the registered
     * launcher; the outcome returns to callback. Failures are only logged.
     */
    override fun showDropIn(adyenPaymentMethods: JSONObject) {
        try {
            val paymentMethods = PaymentMethodsApiResponse.SERIALIZER.deserialize(adyenPaymentMethods)
            DropIn.startPayment(this, launcher, paymentMethods, adyenDropInService!!.dropInConfiguration!!)
        } catch (e: Exception) {
            Log.e("TAG", "showDropIn: $e")
        }
    }

    override fun showDefaultPaymentError() {
        PaymentUtils.postErrorMessage(activity, PaymentErrorMessage.AGErrorCode.ag0)
    }

    /**
     * Animates the pay container and filler into view using the set from createTransition.
     */
    fun showPayBtn() {
        TransitionManager.beginDelayedTransition(
            binding.rootView,
            createTransition()
        )
        binding.payBtnContainer.visibility = View.VISIBLE
        binding.fillerView.visibility = View.VISIBLE
    }

    /**
     * Runs four steps in sequence: a bounds change on root and address item (300 ms), a filler
     * fade (200 ms), a pay container fade (200 ms) and a bounds change on root and container (300
     * ms), about 1000 ms in all. The container is kept invisible while the filler fades, so it
     * shows only in its own fade.
     */
    private fun createTransition(): TransitionSet {
        val translate: Transition = ChangeBounds()
        translate.addTarget(binding.rootView)
        translate.addTarget(binding.billingAddressItem)
        translate.setDuration(300)
        val transition1: Transition = Fade()
        transition1.addTarget(binding.fillerView)
        transition1.setDuration(200)
        transition1.addListener(object : Transition.TransitionListener {
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                binding.payBtnContainer.visibility = View.VISIBLE
            }

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {
                binding.payBtnContainer.visibility = View.INVISIBLE
            }
        })
        val transition2: Transition = Fade()
        transition2.addTarget(binding.payBtnContainer)
        transition2.setDuration(200)
        val translate2: Transition = ChangeBounds()
        translate2.addTarget(binding.rootView)
        translate2.addTarget(binding.payBtnContainer)
        translate2.setDuration(300)
        val set = TransitionSet()
        set.ordering = TransitionSet.ORDERING_SEQUENTIAL
        set.addTransition(translate)
        set.addTransition(transition1)
        set.addTransition(transition2)
        set.addTransition(translate2)
        return set
    }

    /**
     * Argument keys read in onCreateView.
     */
    companion object {
        private const val BILL_ID_KEY = "BillIdKey"
        private const val ORDER_ID_KEY = "OrderIdKey"
        private const val BOOKING_ID_KEY = "BookingIdKey"
        private const val MENU_MODEL_KEY = "MenuModelKey"
    }
}
