/*
 * Runs the payment screen for one bill, from loading it to showing the outcome of the payment.
 * onCreateView builds the PaymentPresenter by hand from the application component, attaches this
 * view to it and asks it to fetch the bill; the presenter then works through the PaymentView
 * methods such as setupView, showDropIn and showApexx. The billing address and the contact details
 * are kept in billingAddress and contactInfo, filled in through fillAddressInfo and checked by the
 * field-check methods, which dim or undim the pay button. pay() picks Adyen Drop-in or Apexx from
 * the bill's gateway. Results from either launcher, and from WebSocket events on the EventBus, all
 * go through handleDropInFinished, which adds a PaymentResultFragment to pay_frame.
 */
package ag.app.android.view.Payment.PayFragment

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Model.WebSocket.Payment.PaymentWebSocketResponse
import ag.app.android.Service.PaymentWebSocketService
import ag.app.android.Control.Database.BookAStayDb
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Model.BookAStay.BaseRateInfo
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.PaymentErrorMessage
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Service.AdyenDropInService
import ag.app.android.Utils.PaymentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookAStayPaymentLayoutBinding
import ag.app.android.aeroguest.databinding.PaymentBillingAddressItemBinding
import ag.app.android.aeroguest.databinding.PaymentLayoutBinding
import ag.app.android.aeroguest.databinding.PersonalDetailsItemBinding
import ag.app.android.aeroguest.databinding.ToPayFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.CreditCardAuthorizationInformationItem
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.HotelBeds.BookAStayHotelActivity
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.Payment.FillPayAddressFragment.InformationType
import ag.app.android.view.Payment.PaymentErrorSheet
import ag.app.android.view.Payment.apexx.ApexxActivity
import ag.app.android.view.Payment.apexx.ApexxCallback
import ag.app.android.view.Payment.apexx.ApexxContract
import ag.app.android.view.Payment.apexx.ApexxResult
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.children
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.solretix.cardinalmobilesdk.Cardinal
import java.math.BigDecimal
import javax.inject.Inject
import org.json.JSONObject

/**
 * Fragment showing information for the payment process.
 *
 */
class PaymentFragment : BaseFragment(), PaymentView, FillPayAddressFragment.AddressInfo, CreditCardAuthorizationInformationItem.ICreditCardOnFile
{
	// region val/var
	companion object
	{
		// Stores the four strings under the keys that the hotelId and bookingId getters and
		// onCreateView ("BillId") read back. Keys read elsewhere, such as
		// "HotelBedsImageSerializableKey" and "hotelcode", are not set here, so those reads return
		// null unless a caller adds them.
		fun newInstance(bookingId: String, hotelColor: String, billId: String, hotelId: String): PaymentFragment
		{
			val args = Bundle()
			args.putString("BookingId", bookingId)
			args.putString("HotelColor", hotelColor)
			args.putString("BillId", billId)
			args.putString("HotelId", hotelId)

			val fragment = PaymentFragment()
			fragment.arguments = args
			return fragment
		}
	}

	// Presenter
	@Inject
	lateinit var presenter: PaymentPresenter

	//DB
	@Inject
	lateinit var bookingsDb: BookingsDb

	// onCreateView assigns this and the other injected fields by hand from the application
	// component, so they are ready once the view has been created.
	@Inject
	lateinit var hotelDb: HotelDb

	@Inject
	lateinit var userDb: UserDb

	@Inject
	lateinit var bookAStayDb: BookAStayDb

	@Inject
	lateinit var preferences: Preferences

	// Bindings
	lateinit var binding: ToPayFragmentBinding

	// These sub-bindings come from the binding properties of custom views inside binding, in
	// onCreateView. Every view callback below uses them, so none can run before onCreateView.
	lateinit var paymentLayoutBinding: PaymentLayoutBinding
	lateinit var addressBinding: PaymentBillingAddressItemBinding
	lateinit var personalDetailsBinding: PersonalDetailsItemBinding
	lateinit var bookAStayLayoutBinding: BookAStayPaymentLayoutBinding

	// Misc
	var color = Color.BLUE
	// The field checks paint blank fields in this colour when they are called with hasPaintedView
	// set to true.
	val markColor = Color.RED
	// Keeps the pay button's label while showLoading replaces it with the processing text, and
	// hideLoading puts it back. For example, "Continue" is saved here, the processing text is
	// shown, and "Continue" returns when loading ends.
	var pricetext = ""
	var checkForAddressInfo = true

	// Set by the BillingInfo branch of fillAddressInfo. handleDirectBooking and showApexx require
	// it to be non-null, and checkViews dereferences it whenever the state field is blank.
	var billingAddress: BillingAddress? = null
	// Set by the ContactInfo branch of fillAddressInfo. areContactFieldsEmpty dereferences it
	// whenever the personal details state field is blank.
	var contactInfo: BillingAddress? = null

	lateinit var adyenLauncher: ActivityResultLauncher<Intent>
	lateinit var apexxLauncher: ActivityResultLauncher<Intent>
	// Created in setupAdyenConfig. pay() and showDropIn dereference it with !!, so
	// setupAdyenConfig must run before the Adyen path is taken.
	var adyenDropInService: AdyenDropInService? = null

	init
	{
		// Gets the Cardinal SDK instance as soon as the fragment is constructed. The returned
		// instance is not stored.
		Cardinal.getInstance()
	}
	// endregion

	// region Android
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
	{
		binding = ToPayFragmentBinding.inflate(inflater, container, false)
		paymentLayoutBinding = binding.paymentComponentLayout.binding
		addressBinding = binding.paymentAddress.binding
		bookAStayLayoutBinding = binding.bookAStayLayout.binding
		personalDetailsBinding = bookAStayLayoutBinding.personalDetails.binding

		// The host activity's application must be an AeroGuestApplication, or this cast throws.
		// Each dependency of the presenter is pulled from a provider of the component.
		val component = (activity?.application as AeroGuestApplication).component
		val paymentPresenter = PaymentPresenter()

		component.provideGsonProvider.get()
		paymentPresenter.context = component.providesContextProvider.get()
		paymentPresenter.preferences = component.preferences()
		paymentPresenter.logger = component.providesLoggerProvider.get()
		paymentPresenter.bookingApi = component.providesBookingApiProvider2.get()
		paymentPresenter.v6PaymentApi = component.providesV6PaymentApiProvider.get()
		paymentPresenter.paymentApi = component.providesPaymentApiProvider.get()
		paymentPresenter.v2PaymentApi = component.providesPaymentApiProvider2.get()

		// Db
		paymentPresenter.hotelDb = component.hotelDbProvider.get()
		paymentPresenter.paymentDb = component.paymentDbProvider.get()
		paymentPresenter.bookingsDb = component.bookingsDbProvider.get()
		presenter = paymentPresenter

		bookingsDb = component.bookingsDbProvider.get()
		hotelDb = component.hotelDbProvider.get()
		userDb = component.userDbProvider.get()
		component.paymentDbProvider.get()
		bookAStayDb = component.bookAStayDbProvider.get()
		preferences = component.preferences()
		component.providesLoggerProvider.get()

		// Drop-in results are sent to adyenCallback and Apexx activity results to apexxCallback.
		// Both are property initializers, so they already exist when this runs.
		adyenLauncher = DropIn.registerForDropInResult(this, adyenCallback)
		apexxLauncher = registerForActivityResult(ApexxContract()) { result -> apexxCallback.onApexxResult(result) }
		// The view is attached before the booking, hotel and bill are set, so the presenter can
		// call back into this fragment as soon as fetchBill works.
		presenter.attachView(this)
		presenter.reservationModel = getBooking()
		presenter.hotelBedsImage = arguments?.getString("HotelBedsImageSerializableKey")
		// Without a HotelId argument the presenter's hotel stays null.
		presenter.hotel = hotelId?.let { hotelDb.getHotel(it) }
		// Asks the presenter for the bill named by the "BillId" argument, together with the
		// booking id.
		presenter.fetchBill(arguments?.getString("BillId"), bookingId)
		return binding.rootView
	}

	override fun onStart()
	{
		super.onStart()
		// While the fragment is started, onPaymentResult receives PaymentWebSocketResponse events
		// on the main thread. onStop unregisters it.
		EventBus.getDefault().register(this)
	}

	override fun onStop()
	{
		EventBus.getDefault().unregister(this)
		super.onStop()
	}

	override fun onDestroy()
	{
		// Stops the PaymentWebSocketService that setupAdyenConfig started for this bill.
		context?.stopService(Intent(context, PaymentWebSocketService::class.java))
		super.onDestroy()
	}

	/** The bill's payment result, as it arrives live over the payment WebSocket. */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onPaymentResult(response: PaymentWebSocketResponse)
	{
		// Responses for other bills are ignored. While no bill is loaded, only a response whose
		// billId is null matches.
		if (response.billId == bill?.id) handleDropInFinished(response.resultCode)
	}

	override fun onResume()
	{
		super.onResume()

		// onResume also runs when the fragment comes back from the Drop-in or Apexx activity. Each
		// time, the UI goes into the loading state and the presenter checks the bill again.
		showLoading()
		presenter.checkBill()
	}
	// endregion

	// region PaymentView
	override fun addInfoForSupport(key: String, errorMsg: String)
	{
		// Records errorMsg under the fixed label "API Error".
		addAdditionalSupportInformation("API Error", errorMsg)
	}

	override fun closeView()
	{
		// Pops the child fragment back stack, then resets the host's title and step bar. A
		// BookAStayHotelActivity host is left as it is.
		childFragmentManager.popBackStack()
		when (val parent = activity)
		{
			is CheckInActivity ->
			{
				parent.toggleStepProgressBar(false)
				parent.setNavBarTitle(Utils.getString(context, R.string.bookings_checkIn))
			}
			is CheckOutActivity ->
			{
				parent.toggleStepProgressBar(false)
				parent.setNavBarTitle(Utils.getString(context, R.string.bookings_checkOut))
			}
			is BookAStayHotelActivity ->
			{
				// NO OP
			}
		}
	}

	override fun handlePaid()
	{
		// Only a CheckInActivity host reacts here: its presenter records the skipped payment for
		// statistics, then moves to the next step.
		if (activity is CheckInActivity)
		{
			(activity as CheckInActivity).presenter.trackSkippedPaymentForStats()

			(activity as CheckInActivity).presenter.showNextStep()
		}
	}

	override fun hideLoading()
	{
		// The reverse of showLoading. It restores the saved label and re-enables the address and
		// personal details buttons, then works out again whether the pay button should be dimmed.
		binding.payBtn.buttonText = pricetext
		binding.payBtn.hideLoading()

		binding.paymentAddress.isEnabled = true
		binding.paymentAddress.binding.apply()
		{
			buttonText.visibility = View.VISIBLE
			loader.visibility = View.GONE
			loader.cancelAnimation()
		}

		binding.bookAStayLayout.binding.personalDetails.binding.apply()
		{
			personalDetailsButton.isEnabled = true
			buttonText.visibility = View.VISIBLE
			loader.visibility = View.GONE
			loader.cancelAnimation()
		}

		handlePayButtonForAddress()
		// This runs after handlePayButtonForAddress, so its dimBackground call sets the pay
		// button's final state. With complete contact details the button is undimmed whatever the
		// address check decided. Fields are not painted here.
		if (areContactFieldsEmpty(false))
		{
			personalDetailsBinding.buttonText.text = Utils.getString(context, R.string.billing_address_complete)
			binding.payBtn.dimBackground(true)
		}
		else
		{
			personalDetailsBinding.buttonText.text = Utils.getString(context, R.string.bookAStay_edit)
			binding.payBtn.dimBackground(false)
		}

		(activity as? CheckOutActivity)?.binding?.appBar?.showLeftActionIcon()
		(activity as? CheckInActivity)?.binding?.appBar?.showLeftActionIcon()
	}

	override fun showLoading()
	{
		// The current label is saved before it is replaced, so hideLoading can restore it.
		pricetext = binding.payBtn.buttonText
		binding.payBtn.buttonText = Utils.getString(context, R.string.payment_processing_payment)
		binding.payBtn.setLoaderSize(50f)

		binding.paymentAddress.isEnabled = false
		binding.paymentAddress.binding.apply()
		{
			buttonText.visibility = View.GONE
			loader.visibility = View.VISIBLE
			loader.playAnimation()
		}

		binding.bookAStayLayout.binding.personalDetails.binding.apply()
		{
			personalDetailsButton.isEnabled = false
			buttonText.visibility = View.GONE
			loader.visibility = View.VISIBLE
			loader.playAnimation()
		}

		binding.payBtn.showLoading()
	}

	val hotelId: String?
		get() = arguments?.getString("HotelId")

	val bookingId: String?
		get() = arguments?.getString("BookingId")

	val bill: Bill?
		get() = presenter.bill

	override fun showPaymentErrorSheet()
	{
		val bottomSheet = PaymentErrorSheet()
		val bundle = Bundle()
		// The colour is passed on only when the reservation has one. Otherwise the sheet gets an
		// empty bundle.
		if (presenter.reservationModel != null && presenter.reservationModel!!.hotelColor != null)
		{
			bundle.putString(
				"HotelColorKey",
				presenter.reservationModel!!.hotelColor
			)
		}
		bottomSheet.arguments = bundle
		showBottomSheetFragment(bottomSheet, childFragmentManager)
	}

	fun handleDirectBooking()
	{
		// Uses hasPaintedView set to true, so blank contact fields turn markColor while the
		// snackbar is shown.
		if (billingAddress == null || areContactFieldsEmpty(true)) // A billing address and complete contact details are required
		{
			showSnackbar(getString(R.string.bookAStay_missingContactInformation), "ErrorSnackBar")
			hideLoading()
		}
		else
		{
			// Sends the contact person, the special request and the billing address to the
			// presenter. The null check above makes the !! hold.
			presenter.updateBooking(
				bookAStayLayoutBinding.personalDetails.getContactPerson(),
				binding.bookAStayLayout.getSpecialRequest(),
				billingAddress!!
			)
		}
	}

	override fun fillAddressInfo(info: BillingAddress?, infoType: FillPayAddressFragment.InformationType)
	{
		when (infoType)
		{
			InformationType.BillingInfo ->
			{
				if (info != null)
				{
					this.billingAddress = info
					billingAddress!!.phone = preferences.currentUser.phoneNumber

					binding.paymentAddress.fillInfo(
						info.firstName, info.lastName, info.streetName, info.streetNumber, info.city, info.state,
						info.postalCode, User.getCountryFromPassport(preferences.allCountryCode, info.countryCode)
					)

					//Immediately show state when billing address is present
					binding.paymentAddress.showState(info.countryCode)
				}
				// With a null info this still clears the Drop-in service's billing address and
				// refreshes the buttons, but the fragment's billingAddress keeps its previous
				// value.
				adyenDropInService?.billingAddress = info
				hideLoading()
				handlePayButtonForAddress()
			}
			InformationType.ContactInfo ->
			{
				// A null contact info changes nothing at all, not even the loading state.
				if (info != null)
				{
					contactInfo = info
					contactInfo!!.phone = preferences.currentUser.phoneNumber

					// Turns the country code into a country name using the stored country list.
					// The name decides the US layout through a case-insensitive "United States"
					// check.
					val countryFromPassport = User.getCountryFromPassport(preferences.allCountryCode, info.countryCode)
					val personalDetails = binding.bookAStayLayout.binding.personalDetails
					personalDetails.binding.apply()
					{
						// Each field follows the same rule. A non-blank value is trimmed and shown
						// in black; a blank one clears the text and keeps whatever colour was
						// there before.
						if (!TextUtils.isBlank(info.firstName))
						{
							personalDetailsFirstName.setText(info.firstName?.trim())
							personalDetailsFirstName.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsFirstName.setText("")
						}

						if (!TextUtils.isBlank(info.lastName))
						{
							personalDetailsLastName.setText(info.lastName?.trim())
							personalDetailsLastName.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsLastName.setText("")
						}

						if (!TextUtils.isBlank(info.streetName))
						{
							personalDetailsStreet.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
							personalDetailsStreet.setText(info.streetName?.trim())
						}
						else
						{
							personalDetailsStreet.setText("")
						}

						// US addresses use a separate street number field
						if (!TextUtils.isBlank(info.streetNumber))
						{
							// For example, a country name of "United States of America" sends the
							// number to personalDetailsStreetNumberUS, while any other country
							// uses personalDetailsStreetNumber.
							if (!TextUtils.isBlank(countryFromPassport) && countryFromPassport.contains("United States", true))
							{
								personalDetailsStreetNumberUS.setText(info.streetNumber?.trim())
								personalDetailsStreetNumberUS.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
							}
							else
							{
								personalDetailsStreetNumber.setText(info.streetNumber?.trim())
								personalDetailsStreetNumber.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
							}
						}
						else
						{
							personalDetailsStreetNumber.setText("")
							personalDetailsStreetNumberUS.setText("")
						}

						if (!TextUtils.isBlank(info.city))
						{
							// City and state get a trailing comma, so "Berlin" is shown as
							// "Berlin,".
							personalDetailsCity.setText("${info.city?.trim()},")
							personalDetailsCity.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsCity.setText("")
						}

						if (!TextUtils.isBlank(info.state))
						{
							personalDetailsState.setText("${info.state?.trim()},")
							personalDetailsState.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsState.setText("")
						}

						if (!TextUtils.isBlank(info.postalCode))
						{
							personalDetailsZipcode.setText(info.postalCode?.trim())
							personalDetailsZipcode.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsZipcode.setText("")
						}

						if (!TextUtils.isBlank(info.email))
						{
							personalDetailsEmail.setText(info.email?.trim())
							personalDetailsEmail.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsEmail.setText("")
						}

						// Only one of the two street number fields is visible at a time, matching
						// the field filled in above.
						if (!TextUtils.isBlank(countryFromPassport))
						{
							if (countryFromPassport.contains("United States", true))
							{
								personalDetailsStreetNumber.visibility = View.GONE
								personalDetailsStreetNumberUS.visibility = View.VISIBLE
							}
							else
							{
								personalDetailsStreetNumber.visibility = View.VISIBLE
								personalDetailsStreetNumberUS.visibility = View.GONE
							}
							personalDetailsCountry.setText(countryFromPassport.trim())
							personalDetailsCountry.setTextColor(Utils.getColor(personalDetails.context, R.color.AG_Black))
						}
						else
						{
							personalDetailsCountry.setText("")
						}

						personalDetailsPhonenumber.setText(info.phone)
					}
					//Immediately show state when contact info is present
					bookAStayLayoutBinding.personalDetails.showState(info.countryCode)
					// Called after the fields are filled, so the contact check in hideLoading sees
					// the new text.
					hideLoading()
				}
			}
			else ->
			{
			}
		}
	}
	// endregion

	//region Payment Stuff
	fun handlePayButtonForAddress()
	{
		// Dims the pay button while any billing address field is still missing. The address button
		// then asks for completion; otherwise it offers an edit.
		if (areAddressFieldsEmpty(false))
		{
			addressBinding.buttonText.text = Utils.getString(context, R.string.billing_address_complete)
			binding.payBtn.dimBackground(true)
		}
		else
		{
			addressBinding.buttonText.text = Utils.getString(context, R.string.bookAStay_edit)
			binding.payBtn.dimBackground(false)
		}
	}

	override fun setupView()
	{
		// Builds the whole screen once the presenter holds the bill, which is dereferenced with
		// !!. Book-a-stay contexts show contact details and the rate info. Other contexts show the
		// booking payment layout with its pre-authorisation, pay-later or deposit notice.
		val hotelColor = presenter.reservationModel?.hotelColor
		if (hotelColor != null)
		{
			// Color.parseColor throws IllegalArgumentException if the hotel colour string cannot
			// be parsed.
			color = Color.parseColor(hotelColor)
		}

		//Setup PaymentLayout
		if (presenter.bill!!.context == "HotelBeds"
			|| presenter.bill!!.context == "ChannelBooking"
			|| presenter.bill!!.context == "DirectBooking"
		)
		{
			//Sort through which type of bookings we have to handle
			val rateInfo: BaseRateInfo? = if (hotelId != null)
			{
				// The rate info is stored under "RATE" plus the hotel id. Any read or cast failure
				// counts as no rate info.
				try
				{
					hotelDb.db.getData("RATE$hotelId", BaseRateInfo::class.java) as BaseRateInfo?
				}
				catch (e: Exception)
				{
					null
				}
			}
			else null
			binding.paymentComponentLayout.setupBookAStayPayment(
				presenter.bill, presenter.reservationModel,
				rateInfo
			)

			//We have either Hotelbeds, DirectBooking or ChannelBooking
			val bookAStayFilter = presenter.preferences.getSelectedBookAStayFilter(presenter.preferences.currentUser.userId)
			val roomFilters = bookAStayFilter.roomFilterList

			//We need to get contact info for Payment
			binding.bookAStayLayout.setupView(bookAStayDb.getHotelContent(arguments?.getString("hotelcode")), presenter.reservationModel!!, roomFilters)
			// The hotel and the booking are both stored under the reservation id.
			presenter.hotelDb.storeHotel(presenter.hotel, presenter.reservationModel?.id)
			presenter.bookingsDb.storeBooking(presenter.reservationModel?.id, presenter.reservationModel)

			//Set up personal Details Button
			val type = InformationType.ContactInfo
			bookAStayLayoutBinding.personalDetails.apply()
			{
				setButtonColor(this@PaymentFragment.color)
				setButtonOnClickListener { showTerms() }
			}

			// Contact info that is already held is kept when the view is set up again. Otherwise
			// it is built from the current user.
			contactInfo?.let {
				fillAddressInfo(it, type)
			} ?: run {
				fillAddressInfo(getBillingAddressFromUser(preferences.currentUser), type)
			}
		}
		else
		{
			// Contexts other than the three book-a-stay ones land here, and the contact details
			// section is hidden.
			binding.paymentComponentLayout.setupBookingPayment(presenter.bill, presenter.reservationModel, presenter.hotelBedsImage, presenter.hotel)
			binding.bookAStayLayout.visibility = View.GONE

			// Preauthorization payment flow - Deposit / Pay later flow
			presenter.bill?.let { bill ->
				if (bill.isPreAuthorizationEnabled)
				{
					// The checks run in a fixed order. Pre-authorisation comes first, then a
					// PayLater due type (compared without regard to case), then a deposit. Only
					// the first match is set up.
					paymentLayoutBinding.creditCardAuthItem.visibility = View.VISIBLE
					paymentLayoutBinding.creditCardAuthDivider.visibility = View.VISIBLE

					setupPreAuth(bill)
				}
				else if (bill.paymentDueType != null && bill.paymentDueType.equals(Bill.PaymentDueType.PayLater.name, true))
				{
					paymentLayoutBinding.creditCardAuthItem.visibility = View.VISIBLE
					paymentLayoutBinding.creditCardAuthDivider.visibility = View.VISIBLE

					// Pay later flow? Setup authorization string for pay later (total right now, and the currency)
					val currencyString = "${bill.currencyCode} ${PaymentUtils.formatPaymentString(bill.prioritizedTotalAmount)}"

					// In the pay-later branch this fragment is the item's credit-card-on-file
					// listener, with the current total shown in the text.
					paymentLayoutBinding.creditCardAuthItem.listener = this
					paymentLayoutBinding.creditCardAuthItem.setupView(Utils.getString(context, R.string.payment_info_payLater, currencyString))
				}
				else if (bill.isDepositEnabled)
				{
					// The payment part stays visible only if something remains after the deposit.
					// A total of 150 with a deposit of 50 leaves 100 and shows it; a total of 100
					// with a deposit of 100 leaves 0 and hides it. depositAmount must be non-null
					// here.
					paymentLayoutBinding.creditCardAuthItem.visibility = View.VISIBLE
					paymentLayoutBinding.creditCardAuthDivider.visibility = View.VISIBLE

					// Normal flow for a deposit

					// Check if we should display PaymentLayout
					binding.paymentComponentLayout.isWithPayment(bill.totalAmount - bill.depositAmount!!.toDouble() > 0)

					// Setup information view with deposit
					val depositCurrencyString = "${bill.currencyCode} ${PaymentUtils.formatPaymentString(bill.depositAmount!!.toDouble())}"
					paymentLayoutBinding.creditCardAuthItem.setupView(Utils.getString(context, R.string.payment_provideDeposit, depositCurrencyString), depositCurrencyString)
				}
				else
				{
					paymentLayoutBinding.creditCardAuthItem.visibility = View.GONE
					paymentLayoutBinding.creditCardAuthDivider.visibility = View.GONE
				}
			}
		}
		// For every context, the information header shows the reservation, the image and the
		// hotel.
		binding.informationLayout.setInformation(presenter.reservationModel, presenter.hotelBedsImage, presenter.hotel)

		// ..Pay button
		handlePayButtonForAddress()
		// The label is set after the address check has already run, so the dim state and the label
		// are handled separately.
		pricetext = Utils.getString(context, R.string.common_continue)
		binding.payBtn.apply()
		{
			setColor(this@PaymentFragment.color)
			buttonText = pricetext
			setOnClickListener { pay() }
		}

		// A pre-authorisation bill shows no item list or totals. Other bills show the items, then
		// the VAT line only when a currency is set, VAT is above zero and VAT is not hidden. The
		// total follows as the currency code and the formatted amount, separated by a space.
		presenter.bill?.let { bill ->
			// Preauth, hide some payment stuff if we are preauthorizing
			if (bill.isPreAuth)
			{
				setupPreAuth(bill)
			}
			else
			{
				// ..Bill ItemList
				binding.paymentComponentLayout.setupBillItemList(bill.billItemList)

				// ..VAT Total
				if (bill.prioritizedCurrencyCode != null && bill.prioritizedVAT > 0 && !bill.isHideVat)
				{
					binding.paymentComponentLayout.vatContent.text =
						java.lang.String.format(
							"%s %s",
							bill.prioritizedCurrencyCode, PaymentUtils.formatPaymentString(bill.prioritizedVAT)
						)
				}
				else
				{
					paymentLayoutBinding.vatLayout.visibility = View.GONE
				}

				// ..Total price
				binding.paymentComponentLayout.totalPriceContent.text =
					java.lang.String.format(
						"%s %s",
						bill.prioritizedCurrencyCode, PaymentUtils.formatPaymentString(bill.prioritizedTotalAmount)
					)
			}
		}

		//Setup Billing Address layout
		val type = InformationType.BillingInfo
		binding.paymentAddress.visibility = View.VISIBLE
		binding.paymentAddress.setButtonColor(color)
		binding.paymentAddress.setButtonOnClickListener { showTerms() }
		// A billing address that is already held survives a new setup. Otherwise the temporary
		// user carried over for the current user id is used first, and then the current user.
		if (billingAddress != null)
		{
			fillAddressInfo(billingAddress, type)
		}
		else
		{
			// fill the inputfields with the stored data

			if (userDb.getTempUser(preferences.currentUser.userId) != null) // If user is carrying over temp user
			{
				val tempUser = userDb.getTempUser(preferences.currentUser.userId)
				fillAddressInfo(getBillingAddressFromUser(tempUser), type)
			}
			else
			{
				fillAddressInfo(getBillingAddressFromUser(preferences.currentUser), type)
			}
		}

		// Hide the card layout and its dividers
		binding.paymentComponentLayout.binding.apply()
		{
			// Every context hides the card entry area here.
			cardLayout.visibility = View.GONE
			cardBottomDivider.visibility = View.GONE
			cardTopDivider.visibility = View.GONE
		}
	}

	// Branch out payment method
	override fun pay()
	{
		// The gateway is compared in upper case, so "adyen" and "Adyen" both take this path. Any
		// gateway other than Adyen or Apexx does nothing, and a null bill throws.
		if (bill!!.paymentGateway.uppercase() == "ADYEN") // Adyen
		{
			// The service is configured with the bill before the payment methods are requested.
			// showDropIn is the view method that starts Drop-in from a payment methods JSON.
			adyenDropInService!!.setupAdyen(requireContext(), activity?.application, presenter.bill)
			presenter.getPaymentMethods()
		}
		else if (bill!!.paymentGateway.uppercase() == "APEXX") // Apexx
		{
			// Check-in and check-out bills are fetched again before proceeding to payment
			when (presenter.bill?.context)
			{
				"Checkin", "Checkout" -> presenter.refetchBill()
				else -> showApexx()
			}
		}
	}

	// Turns a provider result code into the outcome on screen. "Pending" counts as success, and
	// any code not listed, such as an empty string, is treated as an error. Adyen, Apexx and the
	// WebSocket events all end up here.
	private fun handleDropInFinished(finishedResult: String)
	{
		when (finishedResult)
		{
			// Preauth. or payment is successful, show success fragment.
			"Authorised", "Pending" -> showPaySuccess()

			// Refusal or error. Show error message
			"Refused", "Error" -> showPayError()

			// User cancelled the payment, hide loading.
			"Cancelled" -> hideLoading()

			else ->
			{
				// If no event and we still get here then it must be an error
				showPayError()
			}
		}
	}

	// On a Drop-in error the raw reason is always recorded for support. A readable refusal message
	// is added first when the reason matches a known Adyen error code, then a generic payment
	// error is shown. Every branch except Finished just ends the loading state.
	val adyenCallback = object : DropInCallback
	{
		override fun onDropInResult(dropInResult: DropInResult?)
		{
			when (dropInResult)
			{
				is DropInResult.Finished -> handleDropInFinished(dropInResult.result)
				is DropInResult.Error ->
				{
					PaymentErrorMessage.AdyenErrorCodes.values().firstOrNull { it.code == dropInResult.reason }?.let()
					{
						addAdditionalSupportInformation("RefusalReason", it.returnErrorMessage())
					}
					addAdditionalSupportInformation("RawReasonCode", dropInResult.reason)
					showError(Utils.getString(context, R.string.payment_error))
					hideLoading()
				}
				is DropInResult.CancelledByUser -> hideLoading()
				else -> hideLoading()
			}
		}
	}

	// Builds support details for an Apexx error. The AG code starts as ag00 and stays so for
	// "DefaultError" in any letter case. A known Apexx code is converted to its AG code with a
	// description; an unknown one records its raw reason. The AG code and the raw reason are
	// always added before the error is posted.
	val apexxCallback = object : ApexxCallback
	{
		override fun onApexxResult(result: ApexxResult)
		{
			when (result)
			{
				is ApexxResult.Finished -> handleDropInFinished(result.result)
				is ApexxResult.Error ->
				{
					var agCode = PaymentErrorMessage.AGErrorCode.ag00
					if (!result.reason.equals("DefaultError", ignoreCase = true))
					{
						// Match the Apexx reason code to an AG error code
						val apexxCode = PaymentErrorMessage.ApexxErrorCodes.values().firstOrNull { it.code == result.reason }
						if (apexxCode != null)
						{
							agCode = PaymentErrorMessage.convertToAgCode(apexxCode)
							addAdditionalSupportInformation("ErrorDescription", apexxCode.returnErrorMessage())
						}
						else
						{
							addAdditionalSupportInformation("ErrorDescription", "Encountered error with Apexx reasoncode: ${result.reason}")
						}
					}

					// Always add code for AG
					addAdditionalSupportInformation("AGError", agCode.code)
					addAdditionalSupportInformation("ApexxError", result.reason)

					PaymentUtils.postErrorMessage(activity, agCode)

					// Hide loading for all cases
					hideLoading()
				}
				is ApexxResult.CancelledByUser -> hideLoading()
				else -> hideLoading()
			}
		}
	}

	// Picks the result type from the bill context. Book-a-stay results pass the contact email as
	// the extra value. Any other context, ChannelBooking included, adds no fragment.
	// commitAllowingStateLoss lets this commit even after the state is saved, for example when a
	// WebSocket result arrives late.
	fun showPaySuccess()
	{
		val bill = this.bill
		when (bill!!.context)
		{
			"Checkin" ->
			{
				val resultFragment = PaymentResultFragment()
				val bundle = Bundle()
				bundle.putInt("ColorKey", color)
				bundle.putString("ExtraKey", null)
				bundle.putSerializable("ResultFlag", PaymentResultFragment.PaymentResult.Success)
				bundle.putSerializable("TypeKey", PaymentResultFragment.PaymentType.CheckIn)
				resultFragment.arguments = bundle
				childFragmentManager.beginTransaction()
					.add(R.id.pay_frame, resultFragment, null)
					.addToBackStack(null)
					.commitAllowingStateLoss()
			}
			"HotelBeds", "DirectBooking" ->
			{
				val resultFragment = PaymentResultFragment()
				val bundle = Bundle()
				bundle.putInt("ColorKey", color)
				bundle.putString("ExtraKey", bookAStayLayoutBinding.personalDetails.getContactPerson().email)
				bundle.putSerializable("ResultFlag", PaymentResultFragment.PaymentResult.Success)
				bundle.putSerializable("TypeKey", PaymentResultFragment.PaymentType.DirectBooking)
				resultFragment.arguments = bundle
				childFragmentManager.beginTransaction()
					.add(R.id.pay_frame, resultFragment, null)
					.addToBackStack(null)
					.commitAllowingStateLoss()
			}
			"Checkout" ->
			{
				val resultFragment = PaymentResultFragment()
				val bundle = Bundle()
				bundle.putInt("ColorKey", color)
				bundle.putString("ExtraKey", null)
				bundle.putSerializable("ResultFlag", PaymentResultFragment.PaymentResult.Success)
				bundle.putSerializable("TypeKey", PaymentResultFragment.PaymentType.CheckOut)
				resultFragment.arguments = bundle
				childFragmentManager.beginTransaction()
					.add(R.id.pay_frame, resultFragment, null)
					.addToBackStack(null)
					.commitAllowingStateLoss()
			}
		}
	}

	// Errors always use the Booking result type, whatever the bill's context, and pass no extra
	// value.
	fun showPayError()
	{
		val resultFragment = PaymentResultFragment()
		val bundle = Bundle()
		bundle.putInt("ColorKey", color)
		bundle.putString("ExtraKey", null)
		bundle.putSerializable("ResultFlag", PaymentResultFragment.PaymentResult.Error)
		bundle.putSerializable("TypeKey", PaymentResultFragment.PaymentType.Booking)
		resultFragment.arguments = bundle
		childFragmentManager.beginTransaction()
			.add(R.id.pay_frame, resultFragment, null)
			.addToBackStack(null)
			.commitAllowingStateLoss()
	}

	// The terms fragment gets the check-in title and the hotel id as its store key. Plain commit
	// throws IllegalStateException if this runs after the fragment's state has been saved.
	override fun showTerms()
	{
		// Terms come only from a check-in host; the hotel's stored terms take priority over them.
		val terms = if (context is CheckInActivity)
		{
			(context as CheckInActivity).terms
		}
		else null
		val termsFragment = TermsFragment()
		val bundle = Bundle()
		bundle.putString("TermsContextKey", "Custom")
		bundle.putString("CustomContentKey", terms)
		bundle.putString("CustomContentStoreKey", hotelId)
		bundle.putString("CustomTitleKey", Utils.getString(context, R.string.bookings_checkIn))
		bundle.putString("CustomBodyKey", Utils.getString(context, R.string.appPolicies_termsAndConditions))
		bundle.putInt("HotelColorKey", color)
		termsFragment.arguments = bundle
		childFragmentManager.beginTransaction()
			.add(R.id.pay_frame, termsFragment, null)
			.addToBackStack(null)
			.commit()
	}

	// Always returns an address, even for a null user. If the user's address names a country found
	// in the stored country list, its alpha-2 code is set; otherwise the code is whatever
	// BillingAddress(user) gives.
	fun getBillingAddressFromUser(user: User?): BillingAddress
	{
		val billingAddress = BillingAddress(user)
		if (user != null)
		{
			user.address?.let {
				it.country?.let { countryName ->
					val countryCode = User.getCountryCodeFromCountry(preferences.allCountryCode, countryName)
					countryCode?.let() { billingAddress.countryCode = countryCode.alpha2Code }
				}
			}
		}
		return billingAddress
	}

	// The payment part is shown only when the total is above zero. compareTo is used rather than
	// equals, so a pre-auth amount of 0.00 counts as zero and gets the text without a charge.
	fun setupPreAuth(bill: Bill)
	{
		// Check if we should display PaymentLayout
		binding.paymentComponentLayout.isWithPayment(bill.totalAmount > 0)
		paymentLayoutBinding.creditCardAuthItem.listener = this

		// Pre-authorisation with a charge amount
		if (bill.preAuthAmount != null && bill.preAuthAmount!!.compareTo(BigDecimal.ZERO) > 0)
		{
			val preAuthAmountString = "${bill.currencyCode} ${PaymentUtils.formatPaymentString(bill.preAuthAmount!!.toDouble())}"

			paymentLayoutBinding.creditCardAuthItem.apply()
			{
				setupView(Utils.getString(this@PaymentFragment.context, R.string.checkin_creditCard_provideCreditCard_required_withCharge, preAuthAmountString), preAuthAmountString)
			}
		}
		else
		{
			paymentLayoutBinding.creditCardAuthItem.apply()
			{
				setupView(Utils.getString(this@PaymentFragment.context, R.string.checkin_creditCard_provideCreditCard_required))
			}
		}
	}
	//endregion

	//region Address Stuff
	fun checkViews(view: View, hasPaintedView: Boolean): Boolean
	{
		var emptyFields = false
		if (view is LinearLayout)
		{
			for (linearLayoutViews in view.children)
			{
				if (linearLayoutViews is TextView)
				{
					checkViews(linearLayoutViews, hasPaintedView)
				}
			}
		}

		if (view is TextView)
		{
			if (TextUtils.isBlank(view.text.toString()))
			{
				if (hasPaintedView)
				{
					view.setTextColor(markColor)
					view.setHintTextColor(markColor)
				}
				//Special case, if the CountryCode already contains state we wont show it
				// and we don't want to report the state as missing.
				emptyFields = if (view.id == addressBinding.state.id)
				{
					binding.paymentAddress.showState(billingAddress!!.countryCode)
				}
				else
				{
					true
				}
			}
		}
		return emptyFields
	}

	// emptyFields is overwritten on every pass, so only the last direct child of the address
	// layout decides it. If that child is filled and billingAddress exists, the result is
	// billingAddress.anyNull(); otherwise it is emptyFields.
	fun areAddressFieldsEmpty(hasPaintedView: Boolean): Boolean // Returns true if it needs to be filled
	{
		var emptyFields = false

		for (view in addressBinding.rootView.children)
		{
			emptyFields = checkViews(view, hasPaintedView)
		}
		return billingAddress?.takeIf() { !emptyFields }?.anyNull() ?: emptyFields // If we have an object in billingAddress we can check for nulls there.
	}

	// Works like the address check, but handles the top-level TextViews itself. emptyFields is
	// reset for each child, so the last direct child decides it. A blank state field uses
	// showState for the contact country and needs contactInfo to be non-null.
	fun areContactFieldsEmpty(hasPaintedView: Boolean): Boolean // Returns true if it needs to be filled
	{
		var emptyFields = false

		for (view in personalDetailsBinding.rootView.children)
		{
			emptyFields = false
			if (view is LinearLayout)
			{
				for (linearLayoutViews in view.children)
				{
					if (linearLayoutViews is TextView)
					{
						checkViews(linearLayoutViews, hasPaintedView)
					}
				}
			}

			if (view is TextView)
			{
				if (TextUtils.isBlank(view.text.toString()))
				{
					if (hasPaintedView)
					{
						view.setTextColor(markColor)
						view.setHintTextColor(markColor)
					}

					//Special case, if the CountryCode already contains state we wont show it
					// and we don't want to report the state as missing.
					if (view.id == personalDetailsBinding.personalDetailsState.id)
					{
						emptyFields = bookAStayLayoutBinding.personalDetails.showState(contactInfo!!.countryCode)
					}
					else
					{
						emptyFields = true
					}
				}
			}
		}
		return contactInfo?.takeIf() { !emptyFields }?.anyNull() ?: emptyFields // If we have an object in contactInfo we can check for nulls there.
	}

	// Sets the billing address title on the host. A check-in host gets an animated solo text, a
	// check-out host a plain title, and a book-a-stay host is left unchanged.
	fun handleNavBar()
	{
		when (val parent = activity)
		{
			is CheckInActivity ->
			{
				parent.toggleStepProgressBar(false)

				val navText = Utils.getString(context, R.string.bookAStay_billingAddress)
				parent.binding.appBar.showSoloTextWithAnim(navText)
			}
			is CheckOutActivity ->
			{
				parent.toggleStepProgressBar(false)
				parent.setNavBarTitle(Utils.getString(context, R.string.bookAStay_billingAddress))
			}
			is BookAStayHotelActivity ->
			{
				// NO OP
			}
		}
	}

	// Returns null when there is no BookingId argument, or whatever bookingsDb returns for that
	// id.
	fun getBooking(): ReservationModel?
	{
		return if (bookingId != null)
		{
			bookingsDb.getBooking(bookingId)
		}
		else null
	}
	//endregion

	//region Apexx
	override fun showApexx()
	{
		// Needs the bill, the billing address and a stored booking, and each !! throws if one is
		// missing. The result comes back through apexxLauncher to apexxCallback.
		val bill = presenter.bill!!
		val billAddress = this.billingAddress!!
		val reservationModel = getBooking()!!
		val intent = Intent(requireContext(), ApexxActivity::class.java)
		intent.putExtra("BillKey", bill)
		intent.putExtra("BookingKey", reservationModel)
		intent.putExtra("BillingAddressKey", billAddress)
		apexxLauncher.launch(intent)
	}
	//endregion

	//region Adyen
	override fun setupAdyenConfig()
	{
		// A new Drop-in service is created on each call. The WebSocket service is started for this
		// bill's id and stopped again in onDestroy.
		adyenDropInService = AdyenDropInService()
		// The provider's result of the bill's payment also arrives live, over the payment WebSocket
		requireContext().startService(Intent(requireContext(), PaymentWebSocketService::class.java).putExtra("Id", bill!!.id))
	}

	override fun showDropIn(paymentMethods: JSONObject)
	{
		try
		{
			// If deserialising or starting fails, the error is only logged, and the loading state
			// stays until something else calls hideLoading.
			val paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(paymentMethods)
			DropIn.startPayment(this, adyenLauncher, paymentMethodsApiResponse, adyenDropInService!!.dropInConfiguration!!)
		}
		catch (e: Exception)
		{
			Log.e("TAG", "showDropIn: $e")
		}
	}
	//endregion
}
