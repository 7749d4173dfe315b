/*
 * Shows one hotel booking screen: it asks the injected presenter to load a booking's hotel, bill,
 * services and extras, and once setupUniverse is called back it swaps the loading skeleton for the
 * filled views. A booking arrives either as a bookingId intent extra or as a deep link whose chain
 * and site codes pick one of the user's active bookings. Taps from the ReservationLayout and a
 * delayed Action extra both go through setAction, which opens keys, messaging, check-in,
 * check-out, sharing, receipts, rating or book-again. Before handing off to another screen, most
 * paths store the current booking in BookingsDb and pass only its id. Check-in and check-out
 * results come back through onActivityResult to update the booking and the layout.
 * presenter.booking is the shared state read by most methods, so the key, share, receipt and rate
 * actions do nothing until it is set.
 */
package ag.app.android.view.Hotel.HotelUniverse

import com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment
import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Notifications.BookingNotificationController
import ag.app.android.Control.Preferences
import ag.app.android.Control.RateApp.RateAppController
import ag.app.android.Fonts.FontProvider
import ag.app.android.Handler.DeepLink.DeepLinkHandler
import ag.app.android.Model.AppReview.AppReviewStatus
import ag.app.android.Model.Hotel.AddOns
import ag.app.android.Model.Hotel.Address
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.HotelWifiModel
import ag.app.android.Model.Hotel.Service
import ag.app.android.Model.Key.Hotek.Door
import ag.app.android.Model.Key.Site
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.RemoteConfig.KeyUnlock.RemoteConfigAppReviewShell
import ag.app.android.Model.RemoteConfig.KeyUnlock.ReviewPromptInterval
import ag.app.android.Model.RoomUpselling.IndoorMapRules
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.AnimUtils
import ag.app.android.Utils.PaymentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.BookingInfoLayoutBinding
import ag.app.android.aeroguest.databinding.HotelUniverseActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.ReservationLayout
import ag.app.android.view.Components.ServiceComponent
import ag.app.android.view.HomeScreen.Connect.ShareBookingFragment
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.Hotel.CheckOut.rateHotel.RateHotelFragment
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity
import ag.app.android.view.Hotel.Dashboard.RoomKey.ChooseKeySheetFragment
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyFinishedListener
import ag.app.android.view.Hotel.Wifi.WifiInformationFragment
import ag.app.android.view.Map.MapsFragment
import ag.app.android.view.Navigation.NavigationDrawerActivity
import ag.app.android.view.Payment.FillPayAddressFragment
import ag.app.android.view.Receipts.ReceiptsActivity
import ag.app.android.view.Requests.MessagingSheetFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.InflateException
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.ViewReplacer
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.quadarix.mapssdk.QuadaRix
import io.supercharge.shimmerlayout.ShimmerLayout
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import javax.inject.Inject

/**
 * Acts as the presenter's HotelUniverseView, as the click listener of its ReservationLayout, as
 * the room key callback and as the share-booking callback; the booking, hotel and bill these
 * callbacks read all live on the presenter.
 */
class HotelUniverseActivity : BaseActivity(), HotelUniverseView,
	ReservationLayout.IOnClick, RoomKeyFinishedListener,
	ShareBookingFragment.IShareBooking {

	/**
	 * Injected in onCreate right after setContentView; none of these may be used before that call.
	 */
	@Inject
	lateinit var presenter: HotelUniversePresenter
	@Inject
	lateinit var firebaseRemote: FirebaseRemote
	@Inject
	lateinit var logger: AGLogger
	@Inject
	lateinit var bookingsDb: BookingsDb
	@Inject
	lateinit var hotelDb: HotelDb
	@Inject
	lateinit var deepLinkHandler: DeepLinkHandler
	@Inject
	lateinit var paymentDb: PaymentDb
	@Inject
	lateinit var bookingNotificationController: BookingNotificationController
	@Inject
	lateinit var rateAppController: RateAppController

	/**
	 * Skeleton shown over the root in onCreate; setupUniverse puts the real views back through its
	 * ViewReplacer.
	 */
	var skeleton: ViewSkeletonScreen? = null
	/**
	 * Indoor map key kept by setupMap and passed to CheckInActivity as MapKey; stays null when no
	 * enabled map rule arrives.
	 */
	var apikey: String? = null
	/**
	 * Makes onWindowFocusChanged run its nav bar animation and Action extra only on the first
	 * focus gain of this instance.
	 */
	var hasCommittedAction = false
	/**
	 * Set once check-in or check-out completes fully, so finish() reports BOOKING_RESULT and hands
	 * the changed booking back.
	 */
	var hasBookingStateChange = false

	lateinit var binding: HotelUniverseActivityBinding
	/**
	 * Points at the binding inside reservationLayout, used to show and hide loading on its booking
	 * buttons.
	 */
	lateinit var bookingBinding: BookingInfoLayoutBinding

	override fun finish() {
		// The booking is stored under BOOKING_TO_UPDATE in the booking database before finishing,
		// so the calling screen can pick up the updated booking along with the BOOKING_RESULT
		// code.
		if (hasBookingStateChange) {
			setResult(BOOKING_RESULT)
			bookingsDb.db.putData("BOOKING_TO_UPDATE", presenter.booking)
		}
		super.finish()
	}

	/**
	 * Returns an empty string, not null, when no booking is loaded; otherwise looks up the guest
	 * entry matching the signed-in user's id.
	 */
	fun getGuestIdForCurrentUser(): String? {
		val booking = presenter.booking ?: return ""
		return booking.getGuestByUserId(preferences.currentUser.userId).id
	}

	/**
	 * Key site configured for the booking's hotel, or null when no booking is loaded;
	 * onKeyButtonClicked stops when this is null.
	 */
	fun getHotelKeySite(): Site? {
		val booking = presenter.booking ?: return null
		return hotelDb.getHotelKeySite(booking.hotelId)
	}

	/**
	 * Clears every loading indicator at once: the page progress bar, the pull-to-refresh spinner
	 * and the three booking buttons.
	 */
	override fun hideLoading() {
		binding.progressBar.visibility = View.GONE
		binding.swipeToRefresh.isRefreshing = false
		bookingBinding.bookingButton.fullButton.hideLoading()
		bookingBinding.bookingButton.primaryButton.hideLoading()
		bookingBinding.bookingButton.secondaryButton.hideLoading()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, so only positive custom result codes
		// are handled here.
		if (resultCode > 0) {
			// Request code 200 marks a return from the book-again flow; the book-again button is
			// shown only when the book-a-stay hotel state is Activated, compared without case.
			if (RESULT_CODE == requestCode) {
				//BookAgain
				val currentBooking = presenter.booking
				if (currentBooking != null
					&& currentBooking.bookAStayHotel != null
					&& !TextUtils.isBlank(currentBooking.bookAStayHotel.state)
					&& currentBooking.bookAStayHotel.state.equals("Activated", ignoreCase = true)
				) {
					binding.reservationLayout.showBookAgain()
				}
			}

			// Check-in result: the booking is reread from the database by the returned id and
			// replaces presenter.booking.
			if (data != null && CHECK_IN_REQUEST_CODE == requestCode) {
				val bookingId = data.getStringExtra("BookingId")
				val didCompleteFullFlow = data.getBooleanExtra("CompletedFlowKey", false)
				val errorMessage = data.getStringExtra("ErrorMessageKey")
				if (bookingId != null) {
					val booking = bookingsDb.getBooking(bookingId)
					presenter.booking = booking
					// Only a fully completed flow moves the layout to its checked-in buttons and
					// marks the state change for finish().
					if (didCompleteFullFlow) {
						binding.reservationLayout.transitionCheckInButtons(booking)
						binding.reservationLayout.setBooking(booking)
						hasBookingStateChange = true

						// Get Remote Configuration for the hotel stay prompt.
						val remoteConfigAppReviewShell = firebaseRemote.parseToInstance(
							"AppReviewConfiguration",
							RemoteConfigAppReviewShell::class.java
						) as RemoteConfigAppReviewShell?
						if (remoteConfigAppReviewShell != null && remoteConfigAppReviewShell.ratedHotelStayConfiguration != null) {
							// A missing AppReviewConfiguration entry, or one without a hotel stay
							// part, skips the prompt.
							rateAppController.handleAppRateRequest(remoteConfigAppReviewShell.ratedHotelStayConfiguration, this)
						}
					}
				}
				// The error message is shown even when no booking id came back.
				if (errorMessage != null) {
					showError(errorMessage)
				}
			}

			// Matched on the result code: this branch runs when the returning screen sets result
			// 6734 and returns an intent.
			if (data != null && CHECK_OUT_RESULT_CODE == resultCode) {
				val bookingId = data.getStringExtra("BookingId")
				val didCompleteFullFlow = data.getBooleanExtra("CompletedFlowKey", false)
				val errorMessage = data.getStringExtra("ErrorMessageKey")
				if (bookingId != null) {
					val booking = bookingsDb.getBooking(bookingId)
					if (booking != null) {
						presenter.booking = booking
					}
					// A missing database entry keeps the current booking; with no booking at all
					// the handler returns before any error message is shown.
					val updatedBooking = presenter.booking ?: return
					if (didCompleteFullFlow) {
						// The card status is changed only on the in-memory booking, and the layout
						// then shows the rate action.
						updatedBooking.setBookingCardStatus("CHECKEDOUT")
						binding.reservationLayout.showRate()
						hasBookingStateChange = true

						// Metric: rate prompt shown after checkout
						logger.withMetricI(
							object : HashMap<String, Int?>() {
							init {
								put("DisplayRateHotelOnCheckout", 1)
							}
						})
					}
				}
				if (errorMessage != null) {
					showError(errorMessage)
				}
			}
		}
	}

	override fun onBackPressed() {
		// Back first closes screens stacked in hoteluniverse_container and finishes the activity
		// only when that container is empty; any exception falls back to the default back
		// handling.
		try {
			hideLoading()
			val containerFragment = supportFragmentManager.findFragmentById(R.id.hoteluniverse_container)
			if (containerFragment != null) {
				// Room service keeps its own nested stacks: on the payment address screen back
				// asks for confirmation and pops the payment child stack only when confirmed;
				// otherwise one room service child screen is popped, or the room service fragment
				// itself when no payment fragment is found.
				if (containerFragment is RoomServiceFragment) {
					val roomServicePaymentFragment = containerFragment.childFragmentManager
						.findFragmentByTag("RoomServicePaymentFragment")
					if (roomServicePaymentFragment is RoomServicePaymentFragment) {
						val paymentFragment = roomServicePaymentFragment.childFragmentManager.findFragmentById(
							R.id.pay_frame)
						if (paymentFragment is FillPayAddressFragment) {
							val builder = ConfirmationDialog.Builder(this, null)
							builder.infoText = Utils.getString(this, R.string.interact_passport_cancelDialogue_title)
							builder.confirmationText = Utils.getString(this, R.string.interact_passport_cancelDialogue_primary)
							builder.skipText = Utils.getString(this, R.string.interact_passport_cancelDialogue_secondary)
							builder.showSkipTextButton = true
							builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark)
							builder.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener {
								override fun onActionConfirmed() {
									roomServicePaymentFragment.childFragmentManager.popBackStack()
								}
							}
							builder.show()
						} else {
							containerFragment.childFragmentManager.popBackStack()
						}
					} else {
						supportFragmentManager.popBackStack()
					}
					return
				}
				// Other overlays such as sharing, rating and Wi-Fi are popped from the activity
				// stack, and the nav bar hidden by showWIFI is shown again.
				supportFragmentManager.popBackStack()
				binding.navBar.visibility = View.VISIBLE
				// Leaving the share screen reloads all booking data for the intent's bookingId;
				// without that extra the !! throws and the catch below runs the default back
				// handling.
				if (containerFragment is ShareBookingFragment) {
					presenter.getAllData(getBookingId()!!, getHotelId())
				}
			} else {
				// No overlay is open, so the activity finishes with its return transition.
				supportFinishAfterTransition()
				super.onBackPressed()
				binding.navBar.visibility = View.GONE
			}
		} catch (e: Exception) {
			super.onBackPressed()
		}
	}

	@SuppressLint("SourceLockedOrientationActivity")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// bookingBinding is taken from the reservation layout inside this binding, so the
		// inflation must come first.
		binding = HotelUniverseActivityBinding.inflate(layoutInflater)
		bookingBinding = binding.reservationLayout.binding
		setContentView(binding.root)

		(application as AeroGuestApplication).component.inject(this)

		// Shimmer effect - Skeleton
		val builder = ViewSkeletonScreen.Builder(binding.root)
		// The skeleton covers the page until setupUniverse restores the real views; shimmer is off
		// here.
		builder.mSkeletonLayoutResID = R.layout.skeleton_hotel_universe
		builder.mShimmer = false
		val screen = ViewSkeletonScreen(builder)
		screen.show()
		this.skeleton = screen
		// The view is attached before any data is requested below.
		presenter.attachView(this)
		binding.navBar.setOnCloseButtonClickedListener { finish() }
		// The cancel section shows only for a booking that can be cancelled
		binding.cancelBookingLayout.setOnClickListener { showCancelBooking() }

		// Grab the action and data provided in this Intent
		val action = intent.action
		val data = intent.dataString
		// The progress bar stays visible until hideLoading runs, which onResume also calls.
		binding.progressBar.visibility = View.VISIBLE
		// Deep links arrive as ACTION_VIEW with a data URI; other launches skip straight to the
		// refresh setup.
		if (Intent.ACTION_VIEW == action && data != null) {
			Handler().postDelayed({ }, 0)

			// create a new url we can decode and determine what action we need to take
			val formattedUrl = data.substring(data.indexOf("/") + 2)
			// decode url
			val segments = formattedUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }
			// The split segments are l, chain code, site code, then an optional action and
			// sub-action; the example above gives l, CH1, SITE9, key. Fewer than three segments
			// leave the deep link unhandled.
			if (segments.size > 2) {
				if ("l" == segments[0]) {
					// Find the correct booking to show: a checked-in one, otherwise the one closest to its end date
					val model: ReservationModel? = try {
						val userId = deepLinkHandler.preferences.currentUser.userId
						var closestBooking: ReservationModel? = null
						var closestTimeLeft = 0L
						var checkedInBooking: ReservationModel? = null
						// Only active bookings of the signed-in user whose chain and site codes
						// match the link are considered; a checked-in match ends the search at
						// once.
						for (candidate in deepLinkHandler.bookingsDb.getActiveBookingList(userId)) {
							if (candidate.chainCode == segments[1] && candidate.siteCode == segments[2]) {
								if (candidate.isCheckedIn) {
									checkedInBooking = candidate
									break
								}
								// timeLeft is the number of milliseconds until the booking's end
								// date, negative once it has ended.
								val timeLeft = candidate.parseEndDate().time - Date().time
								// When both times are in the future the sooner end wins; otherwise
								// the larger value wins, so a future booking beats an ended one
								// and the most recently ended wins among ended ones. With ends at
								// -5h, +2h and +1h in that order, +2h replaces -5h, then +1h
								// replaces +2h.
								if (closestBooking == null
									|| (if (timeLeft >= 0L && closestTimeLeft >= 0L) timeLeft < closestTimeLeft else timeLeft > closestTimeLeft)) {
									closestBooking = candidate
									closestTimeLeft = timeLeft
								}
							}
						}
						checkedInBooking ?: closestBooking
					} catch (e: InflateException) {
						deepLinkHandler.agLogger.logE("Failed to find booking to show")
						null
					}
					// No matching booking sends the user to the navigation screen with bookings
					// loading enabled and stops onCreate here.
					if (model != null) {
						presenter.booking = model
						if (segments.size > 3) {
							// The optional fourth segment picks what opens after the data request;
							// key followed by a fifth segment share opens sharing instead of the
							// key.
							when (segments[3]) {
								"key" -> {
									presenter.getAllData(model.id, getHotelId())
									if (segments.size > 4 && segments[4] == "share") {
										shareBooking()
									} else {
										onKeyButtonClicked()
									}
								}

								"key/share" -> {
									presenter.getAllData(model.id, getHotelId())
									shareBooking()
								}

								"map" -> {
									presenter.getAllData(model.id, getHotelId())
									presenter.getAllData(model.id, getHotelId())
									onKeyButtonClicked()
								}

								"wifi" -> {
									presenter.getAllData(model.id, getHotelId())
								}

								"receipt" -> {
									presenter.getAllData(model.id, getHotelId())
									showReceipt()
								}

								"rate" -> {
									presenter.getAllData(model.id, getHotelId())
									showRateHotel()
								}

								"request" -> {
									presenter.getAllData(model.id, getHotelId())
									showRequest()
								}

								else -> {}
							}
						} else {
							// A link without an action only loads the booking.
							presenter.getAllData(model.id, getHotelId())
						}
					} else {
						val nav_intent = Intent(this, NavigationDrawerActivity::class.java)
						nav_intent.putExtra("enableBookingsLoading", true)
						startActivity(nav_intent)
						finish()
						return
					}
				}
			}
		}

		binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Black, R.color.colorPrimaryDark)
		binding.swipeToRefresh.setSlingshotDistance(500)
		// Pull to refresh prefers the intent's bookingId and falls back to the loaded booking and
		// its hotel; with no booking loaded it requires the bookingId extra.
		binding.swipeToRefresh.setOnRefreshListener {
			val booking = presenter.booking
			if (booking != null) {
				presenter.getAllData(getBookingId() ?: booking.id, booking.hotelId)
			} else {
				presenter.getAllData(getBookingId()!!, getHotelId())
			}
		}
		// Button taps in the reservation layout come back through onButtonClicked.
		binding.reservationLayout.listener = this
		// This runs on every launch, including after a deep link has already requested the same
		// data; a deep link carries no booking id, so the booking it found is loaded.
		(getBookingId() ?: presenter.booking?.id)?.let { presenter.getAllData(it, getHotelId()) }

		// Tapping the map card opens the key flow, as the map deep link does.
		binding.googleMapsClickableView.setOnClickListener { onKeyButtonClicked() }

		// Opening room service from the card passes no orders.
		binding.roomServiceContainer.setOnClickListener { showRoomService(false, emptyList()) }
		binding.contactSupportItem.setOnClickListener { showRequest() }
	}

	override fun onDestroy() {
		// Detached here to pair with attachView in onCreate.
		presenter.detachView()
		super.onDestroy()
	}

	fun onKeyButtonClicked() {
		// Opens the key screen matching the hotel's lock provider; returns quietly while
		// finishing, without a booking or without a key site, and any exception is only printed.
		try {
			if (isFinishing) {
				return
			}
			if (presenter.booking == null) {
				return
			}
			if (getHotelKeySite() == null) {
				return
			}
			// The uppercased provider is written to the booking, and the booking is stored so the
			// stored copy carries it.
			presenter.booking!!.keyProvider = getHotelKeySite()!!.lockProvider.uppercase(Locale.getDefault())
			bookingsDb.storeBooking(presenter.booking!!.id, presenter.booking)
			// Doors saved earlier by showChooseKeySheet let the four PIN-style providers skip the
			// network request.
			val storedDoors = hotelDb.getDoors(presenter.booking!!.id)

			// Provider names are compared in upper case, so saltoks and SaltoKS both match; each
			// of the four providers fetches doors with its own parameters and hands the response
			// to the presenter's pinCodeResponse callback.
			when (getHotelKeySite()!!.lockProvider.uppercase(Locale.getDefault())) {
				"SALTOKS" -> if (storedDoors != null) {
					showChooseKeySheet(storedDoors)
				} else {
					presenter.keychainApi.getSaltoKSDoors(presenter.booking!!.hotelId, preferences.currentUser.userId,
						getGuestIdForCurrentUser(),
						getBookingId())
						.enqueue(presenter.pinCodeResponse)
				}
				"TESAPIN" -> if (storedDoors != null) {
					showChooseKeySheet(storedDoors)
				} else {
					presenter.keychainApi.getTesaPinCodeDoors(presenter.booking!!.hotelId, preferences.currentUser.userId,
						getGuestIdForCurrentUser(),
						getBookingId())
						.enqueue(presenter.pinCodeResponse)
				}
				"GODO" -> if (storedDoors != null) {
					showChooseKeySheet(storedDoors)
				} else {
					// GODO doors are looked up by hotel plus the PMS booking and reservation
					// numbers instead of user and guest ids.
					presenter.keychainApi.getGodoDoors(presenter.booking!!.hotelId, presenter.booking!!.pmsBookingNumber,
						presenter.booking!!.reservationNumber)
						.enqueue(presenter.pinCodeResponse)
				}
				"HOTEK" -> if (storedDoors != null) {
					showChooseKeySheet(storedDoors)
				} else {
					presenter.keychainApi.getHotekDoors(presenter.booking!!.hotelId, preferences.currentUser.userId,
						getGuestIdForCurrentUser())
						.enqueue(presenter.pinCodeResponse)
				}
				else -> {
					// Any other provider opens the general room key sheet with just the booking
					// id.
					val args = Bundle()
					args.putString("BookingId", presenter.booking!!.id)
					val roomKeyFragment = RoomKeyBottomSheetFragment()
					roomKeyFragment.arguments = args
					showBottomSheetFragment(roomKeyFragment, supportFragmentManager)
				}
			}

			// Loading indicators are cleared after 1.5 seconds whichever branch ran, even if the
			// door request is still pending.
			Handler(mainLooper).postDelayed(this::hideLoading, 1500)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onResume() {
		super.onResume()
		// Clears spinners left running by buttons that launched another screen, then sets the
		// support context to trips and this screen.
		hideLoading()
		this.supportFeatureContext = SupportEnums.SupportFeatures.Trips.label
		this.subSupportFeatureContext = SupportEnums.SubSupportFeatures.HotelUniverse.name
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		// Runs once per instance, on the first focus gain after the window is shown: the nav bar
		// fades in and an Action extra runs 500 ms later.
		if (hasFocus && !hasCommittedAction) {
			AnimUtils.animateVisibility(binding.navBar, View.VISIBLE, this)
			hasCommittedAction = true
			val actionExtra = intent.getStringExtra("Action")
			if (actionExtra != null) {
				Handler().postDelayed({ setAction(actionExtra) }, 500)
			}
		}
	}

	fun removeMapsFragment() {
		// Pops the map fragment and everything above it by its back stack name; does nothing when
		// no fragment has the MapsTag tag.
		if (supportFragmentManager.findFragmentByTag("MapsTag") != null) {
			supportFragmentManager.popBackStackImmediate("MapsTag", FragmentManager.POP_BACK_STACK_INCLUSIVE)
			Log.i("MapsFragment", "Removed, Entry Count: " + supportFragmentManager.backStackEntryCount)
		}
	}

	fun setAction(action: String?) {
		if (action == null) return
		// Actions are matched by their position in ReservationActions
		when (ReservationLayout.ReservationActions.valueOf(action).ordinal) {
			0 -> showRequest()
			1 -> onKeyButtonClicked()
			// Choose room starts check-in: the map fragment is removed first, and the primary
			// button shows loading while the presenter is asked for the choose room data.
			2 -> {
				try {
					if (presenter.booking != null) {
						removeMapsFragment()
						bookingBinding.bookingButton.primaryButton.showLoading()
						presenter.getChooseRoom(presenter.booking!!.id)
					}
				} catch (e: Exception) {
					showError(Utils.getString(this, R.string.bookings_checkInFailed))
				}
			}
			// Check-out stores the booking, passes only its id and starts CheckOutActivity for the
			// result handled in onActivityResult; the loading shown on the secondary button is
			// cleared again at the end of this branch.
			3 -> {
				logger.withMetricI(
					object : HashMap<String, Int>() {
					init {
						put( "DidTapCheckoutRoom", 1)
					}
				})
				bookingBinding.bookingButton.secondaryButton.showLoading()
				presenter.booking?.let { booking ->
					try {
						val checkOutIntent = Intent(this, CheckOutActivity::class.java)
						bookingsDb.storeBooking(booking.id, booking)
						checkOutIntent.putExtra("BookingId", booking.id)
						checkOutIntent.putExtra("IsFromHotelUniverse", true)
						startActivityForResult(checkOutIntent, CHECK_OUT_RESULT_CODE)
						setActivityTransitionAnimation()
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				hideLoading()
			}
			5 -> shareBooking()
			6 -> showReceipt()
			7 -> {
				logger.withMetricI(
					object : HashMap<String, Int>() {
					init {
						put("DidTapRateHotel", 1)
					}
				})
				showRateHotel()
			}
			// Book again returns the booking id to the caller with code 200 and closes this
			// screen; nothing happens without a loaded booking.
			8 -> {
				presenter.booking?.let {
					val data = Intent()
					data.putExtra("BookAgainId", it.id)
					setResult(RESULT_CODE, data)
					finish()
				}
			}
			else -> {}
		}
	}

	/**
	 * Hides the view instead of showing an empty label when the text is null or blank.
	 */
	fun setTextInTextView(textView: TextView, info: String?) {
		if (!TextUtils.isBlank(info)) {
			textView.text = info
		} else {
			textView.visibility = View.GONE
		}
	}

	override fun setupMap(it: IndoorMapRules?) {
		// Keeps the key only for an enabled rule with a non-blank key. It replaces the kept key
		// when none is held yet or when the QuadaRix SDK currently holds a different key, compared
		// without case.
		if (it != null && !TextUtils.isBlank(it.apiKey)) {
			if (it.isEnabled) {
				if (apikey == null
					|| !QuadaRix.getAPIKey().equals(it.apiKey, ignoreCase = true)
				) {
					apikey = it.apiKey
				}
			}
		}
	}

	override fun setupUniverse(model: ReservationModel) {
		// Fills the whole page from the presenter's booking, hotel, bill, experiences, Wi-Fi,
		// add-ons and room service, then restores the real views over the skeleton and adds the
		// map; the hotel sections are skipped when the hotel or the booking is missing.
		binding.reservationLayout.activity = this
		this.supportFeatureContext = SupportEnums.SupportFeatures.Trips.label
		// Support requests sent from here carry the hotel name, booking id and hotel id.
		binding.contactSupportItem.setIconDrawable(Utils.getDrawable(this, R.drawable.ic_speech_bubble))
		this.addAdditionalSupportInformation("HOTEL", model.hotelName)
		this.addAdditionalSupportInformation("BookingId", model.id)
		this.addAdditionalSupportInformation("HotelId", model.hotelId)

		binding.progressBar.visibility = View.GONE
		// Shows the stored unread count for this booking on the messaging button.
		val messageCount = bookingNotificationController.getBookingMessageCount(model.id)
		showNotificationDot(messageCount)
		binding.reservationLayout.setBooking(presenter.booking)

		val booking = presenter.booking
		if (booking != null) {
			// Booking information section
			// Included
			if (booking.included != null && booking.included.size > 0) {
				// Included items are joined one per line and the leading newline is dropped, so
				// Breakfast and Parking become Breakfast, a newline, then Parking.
				val completeIncluded = StringBuilder()
				for (`object` in booking.included) {
					completeIncluded.append("\n").append(`object`)
				}
				binding.included.text = completeIncluded.substring(1)
			} else {
				binding.included.visibility = View.GONE
				binding.includedLabel.visibility = View.GONE
			}

			// Note for HOTELBED, always use the otaBookingNumber
			if (booking.providerName != null
				&& booking.providerName.equals("HOTELBEDS", ignoreCase = true)) {
				binding.reservationNumberSection.visibility = View.VISIBLE
				binding.reservationNumberItem.setLabel(booking.otaBookingNumber)
				binding.bookingInfoContentSection.visibility = View.VISIBLE
			} else {
				// If we find a PMS number use it
				if (!TextUtils.isBlank(booking.pmsBookingNumber)) {
					binding.reservationNumberSection.visibility = View.VISIBLE
					binding.reservationNumberItem.setLabel(booking.pmsBookingNumber)
					binding.bookingInfoContentSection.visibility = View.VISIBLE
				} else if (!TextUtils.isBlank(booking.otaBookingNumber)) {
					binding.reservationNumberSection.visibility = View.VISIBLE
					binding.reservationNumberItem.setLabel(booking.otaBookingNumber)
					binding.bookingInfoContentSection.visibility = View.VISIBLE
				}
			}
		}

		val hotel = presenter.hotel
		val hotelBooking = presenter.booking
		if (hotel != null && hotelBooking != null) {
			val address: Address = hotel.address
			val street = address.getLocalizedStreet(preferences.allCountryCode)
			val country = address.country
			// City text is built only when both postcode and city exist; otherwise it is passed on
			// as null.
			val city = if (address.postcode != null && address.city != null) address.getLocalizedCity(preferences.allCountryCode) else null

			try {
				val user: User = preferences.getCurrentUser()
				val primaryGuestModel = hotelBooking.primaryGuest
				// Because && binds tighter than ||, the share service is removed when the primary
				// guest is another user, or when sharing is off for the booking.
				if (primaryGuestModel != null
					&& primaryGuestModel.userId != null
					&& !Objects.equals(primaryGuestModel.userId, user.userId) || !hotelBooking.isShareEnabled) {
					for (service in hotel.services) {
						if (service.type != null && service.type.equals("SHAREBOOKING", ignoreCase = true)) {
							// Only the first SHAREBOOKING service is removed, and the loop ends
							// right after the removal so the list's iterator is not used again.
							hotel.services.remove(service)
							break
						}
					}
				}
			} catch (e: Exception) {
				// Any failure here is rethrown unchecked and propagates out of setupUniverse.
				throw RuntimeException(e)
			}

			// Show Communication service to let our users message the hotel
			binding.reservationLayout.showMessaging()

			// setup about & description
			if (binding.aboutTitle.text != null && hotel.description != null) {
				binding.aboutTitle.text = Utils.getString(this, R.string.hotelUniverse_aboutHotel, hotel.name)
				binding.aboutDescription.text = hotel.description
				// Line count is only known after layout, so it is read in a posted runnable;
				// descriptions under three lines get no read-more link.
				binding.aboutDescription.post(Runnable {
					if (binding.aboutDescription.lineCount < 3) {
						binding.aboutReadMore.visibility = View.GONE
					} else {
						binding.aboutReadMore.visibility = View.VISIBLE
						binding.aboutReadMore.setOnClickListener(
							View.OnClickListener { view ->
								if (binding.aboutDescription.maxLines > 3) {
									binding.aboutDescription.maxLines = 3
									if (view is TextView) {
										view.text = Utils.getString(this@HotelUniverseActivity,
											R.string.hotelUniverse_readMore)
									}
								} else {
									binding.aboutDescription.maxLines = 999
									if (view is TextView) {
										view.text = Utils.getString(this@HotelUniverseActivity,
											R.string.hotelUniverse_readLess)
									}
								}
							}
						)
					}
				})
			} else {
				binding.aboutReadMore.visibility = View.GONE
			}

			// Show Cancel Button
			if (hotelBooking.isCancelable) {
				// Cancelable bookings get a red title; the tap listener set in onCreate opens the
				// cancel dialog.
				binding.cancelBookingDivider.visibility = View.VISIBLE
				binding.cancelBookingTitle.setTextColor(Utils.getColor(this, R.color.AG_Red))
			} else {
				binding.cancelBookingLayout.visibility = View.GONE
				binding.cancelBookingDivider.visibility = View.GONE
				binding.cancelBookingDivider.visibility = View.GONE
			}

			// Setup all the Hotel Services - the receipt service goes to the bill section if there is a bill to pay
			val services: List<Service> = hotel.services
			// An empty service list hides the section; otherwise the section is cleared and
			// rebuilt, so repeated setupUniverse calls do not duplicate service rows.
			if (Utils.isCollectionEmpty(services)) {
				binding.servicesLayout.visibility = View.GONE
			} else {
				binding.servicesLayout.removeAllViews()
				for (service in services) {
					val serviceComponent = ServiceComponent(this)
					serviceComponent.setupService(service, this)
					// The Receipt service goes into the bill container when there is an amount
					// due, and is listed with the other services otherwise.
					if (service.name.equals("Receipt", ignoreCase = true)) {
						val bill: Bill? = presenter.bill
						if (bill != null && bill.prioritizedTotalAmount > 0.0) {
							binding.billContainer.addView(serviceComponent)
							continue
						}
					}
					binding.servicesLayout.addView(serviceComponent)
				}
			}

			// Location & Map information
			val phoneNumber = hotel.phonenumber
			// The location section hides only when street, city and phone are all blank; a country
			// alone does not keep it visible.
			if (TextUtils.isBlank(street) && TextUtils.isBlank(city) && TextUtils.isBlank(phoneNumber)) {
				binding.locationSection.visibility = View.GONE
			} else {
				binding.locationTitle.text = Utils.getString(this, R.string.common_location)
				setTextInTextView(binding.street, street)
				setTextInTextView(binding.postal, city)
				setTextInTextView(binding.country, country)
				setTextInTextView(binding.phone, phoneNumber)
			}
		}

		// Setup experiences
		val experiences = presenter.experiences
		// Experiences are paged with 16 pixels between pages.
		if (!Utils.isCollectionEmpty(experiences)) {
			binding.experienceSection.visibility = View.VISIBLE
			val adapter = ExperienceAdapter(experiences, this, this)
			binding.experiencesViewpager.pageMargin = 16
			binding.experiencesViewpager.adapter = adapter
		} else {
			binding.experienceSection.visibility = View.GONE
		}

		// Show the hotel cost layout if there is a bill to pay, otherwise only the receipt
		val bill = presenter.bill
		// A positive prioritized total shows the cost block; a zero or missing bill shows only the
		// receipt entry under a receipt title.
		if (bill != null && bill.prioritizedTotalAmount > 0.0) {
			binding.billInfoDivider.visibility = View.VISIBLE
			binding.totalCostLayout.visibility = View.VISIBLE
			binding.totalCostContainer.visibility = View.VISIBLE

			// Setup UI elements if we want to see Receipt
			binding.seeReceiptItem.setIconDrawable(Utils.getDrawable(this, R.drawable.ic_receipt_icon))
			binding.seeReceiptItem.setOnClickListener { showReceipt() }

			// UI element to show the costs of the hotel stay
			var paymentFee = 0.0
			// Only the first payment method's fee is added. For a total of 120.0 and a fee of 2.5,
			// the label shows the currency code followed by the formatted 122.5.
			if (!Utils.isCollectionEmpty(bill.paymentMethods)) {
				paymentFee = bill.paymentMethods[0].fee.toDouble()
			}

			val finalCost = bill.prioritizedTotalAmount + paymentFee
			binding.totalAmount.text = String.format(
				"%s %s",
				bill.prioritizedCurrencyCode,
				PaymentUtils.formatPaymentString(finalCost)
			)
			binding.totalAmount.setTextColor(Utils.getColor(this, R.color.AG_SnackGreen))
		} else {
			// Setup UI elements if we want to see Receipt and do not have any payment information
			binding.totalCostLayout.visibility = View.VISIBLE
			binding.billInfoDivider.visibility = View.VISIBLE
			binding.seeReceiptItem.setIconDrawable(Utils.getDrawable(this, R.drawable.ic_receipt_icon))
			binding.seeReceiptItem.setOnClickListener { showReceipt() }
			binding.billTitle.text = Utils.getString(this, R.string.hotelUniverse_receipt)
		}

		// wifi service
		val wifiModel: HotelWifiModel? = presenter.wifiModel
		val wifiService = ServiceComponent(this)
		// The Wi-Fi row is appended after the hotel services whether or not a Wi-Fi model was
		// loaded.
		wifiService.setupWIFI(wifiModel, this)
		binding.servicesLayout.addView(wifiService)

		// Setup the Addons for User View
		for (addons in presenter.addons as ArrayList<AddOns>) {
			// One service row is appended per add-on, after the Wi-Fi row.
			val addOnsService = ServiceComponent(this)
			addOnsService.setupAddOn(addons, this)
			binding.servicesLayout.addView(addOnsService)
		}

		// Room service
		val roomServiceModel = presenter.roomServiceModel
		// The room service card appears only with a room service model; its header text fills both
		// the header and the title, and the time row stays hidden.
		if (roomServiceModel != null) {
			binding.roomServiceDivider.visibility = View.VISIBLE
			binding.roomServiceContainer.visibility = View.VISIBLE
			Glide.with(this).load(roomServiceModel.rules.imageUrl).centerCrop().into(binding.roomServiceImage)
			binding.roomServiceHeader.text = roomServiceModel.rules.header
			binding.roomServiceTime.visibility = View.GONE
			binding.roomServiceTitle.text = roomServiceModel.rules.header
			binding.roomServiceDescription.text = roomServiceModel.rules.description
		}

		// Sharing is offered only when the booking allows it, and then the booking info section is
		// shown too.
		if (model.isShareEnabled) {
			// Activate the booking section
			binding.bookingInfoContentSection.visibility = View.VISIBLE
			// Activate UI elements if we want to share a booking
			binding.shareContainer.visibility = View.VISIBLE
			binding.shareBookingItem.setOnClickListener { shareBooking() }
		}

		// Finally we show that we have loaded the data
		if (skeleton != null) {
			val skeletonContainer = skeleton!!
			val viewReplacer: ViewReplacer = skeletonContainer.mViewReplacer
			val target: View? = viewReplacer.mTargetView
			if (target is ShimmerLayout) {
				val shimmerView: ShimmerLayout = target
				shimmerView.stopShimmerAnimation()
			}
			val viewReplacer2: ViewReplacer = skeletonContainer.mViewReplacer
			if (viewReplacer2.mSourceParentView != null) {
				viewReplacer2.mSourceParentView!!.removeView(viewReplacer2.mCurrentView)
				viewReplacer2.mSourceParentView!!.addView(viewReplacer2.mSourceView, viewReplacer2.mSourceViewIndexInParent, viewReplacer2.mSourceViewLayoutParams)
				viewReplacer2.mCurrentView = viewReplacer2.mSourceView
				viewReplacer2.mTargetView = null
			}
		}
		hideLoading()

		// Check to see if we have booking id for the booking object
		// If we don't, we hide everything related to the googleMapsCardView and hide the view before
		// we attach a Mapsfragment
		val mapsBooking = presenter.booking
		// Without a booking the map card is hidden; with one, a MapsFragment is added only if none
		// tagged MapsTag exists, so reloads do not stack several maps.
		if (mapsBooking == null) {
			binding.googleMapsCardView.visibility = View.GONE
		} else {
			val bookingId = mapsBooking.id
			if (supportFragmentManager.findFragmentByTag("MapsTag") == null) {
				if (bookingId != null) {
					binding.googleMapsCardView.visibility = View.VISIBLE
					val args = Bundle()
					args.putString("BookingId", bookingId)
					val mapsFragment: Fragment = MapsFragment()
					mapsFragment.arguments = args
					val transaction = supportFragmentManager.beginTransaction()
					transaction.replace(binding.googleMapsContainer.id, mapsFragment, "MapsTag")
					// Named on the back stack so removeMapsFragment can pop it by name; the
					// state-loss commit lets this run even after the state has been saved.
					transaction.addToBackStack("MapsTag")
					transaction.commitAllowingStateLoss()
					Log.i("MapsFragment", "Added")
				}
			}
		}
	}

	fun shareBooking() {
		try {
			// Returns without doing anything while binding is not initialized.
			if (!this::binding.isInitialized) {
				Log.e("TAG", "shareBooking: binding = null saved you")
				return
			}
			val shareBooking = ShareBookingFragment()
			val args = Bundle()
			// The booking is stored under the intent's bookingId, and the fragment receives that
			// same id.
			bookingsDb.storeBooking(getBookingId(), presenter.booking)
			args.putString("bookingId", getBookingId())
			shareBooking.arguments = args
			shareBooking.listener = this
			val fragmentManager = supportFragmentManager
			val fragmentTransaction = fragmentManager.beginTransaction()
			// The fragment is added only when the container view exists; otherwise the empty
			// transaction is still committed.
			if (findViewById<View>(R.id.hoteluniverse_container) != null) {
				fragmentTransaction.add(R.id.hoteluniverse_container, shareBooking)
				fragmentTransaction.addToBackStack(null)
			}
			fragmentTransaction.commitAllowingStateLoss()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun showBookingCancelled() {
		// With a booking loaded the screen just closes; the success snackbar shows only when no
		// booking is held.
		if (presenter.booking != null) {
			this.finish()
		} else {
			showSnackbar(Utils.getString(this, R.string.hotelUniverse_cancelBookingSuccess), "ErrorSnackBar")
		}
	}

	override fun showCancelBooking() {
		if (isFinishing) {
			return
		}
		val booking = presenter.booking ?: return
		// Falls back to color 0 when parsing the hotel color throws.
		var color = 0
		try {
			color = Color.parseColor(booking.hotelColor)
		} catch (e: Exception) {
			e.printStackTrace()
		}
		val builderConfirmationDialog = ConfirmationDialog.Builder(this, fontProvider)
		builderConfirmationDialog.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark)
		builderConfirmationDialog.title = Utils.getString(this, R.string.hotelUniverse_cancelBooking)
		builderConfirmationDialog.infoText = Utils.getString(this, R.string.hotelUniverse_cancelBookingConfirmationText, presenter.booking!!.hotelName)
		builderConfirmationDialog.confirmationText = Utils.getString(this, R.string.hotelUniverse_confirmCancellation)
		builderConfirmationDialog.color = color
		builderConfirmationDialog.showSkipTextButton = true
		builderConfirmationDialog.skipText = Utils.getString(this, R.string.bookings_close)
		builderConfirmationDialog.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener {
			override fun onActionConfirmed() {
				// Metric: Let's track how many times users cancel a hotelUniverse booking
				logger.withMetricI(
					object : HashMap<String, Int>() {
					init {
						put("DidTapCancelBooking", 1)
					}
				})
				// The metric is logged before the presenter is asked to cancel.
				presenter.cancelBooking()
			}
		}
		builderConfirmationDialog.show()
	}

	override fun showCheckIn() {
		// Validates the booking's check-in steps, drops steps that do not apply, stores the
		// booking and starts CheckInActivity for a result. Every rejection shows the check-in
		// failed error, and showError also clears loading.
		try {
			val booking = presenter.booking
			if (booking == null) {
				showError(Utils.getString(this, R.string.bookings_checkInFailed))
				hideLoading()
				return
			}
			if (Utils.isCollectionEmpty(booking.checkInFlow)) {
				logger.withMetricI(
					object : HashMap<String, Int>() {
					init {
						put("CheckInStepsReceivedNone", 1)
					}
				})
				showError(Utils.getString(this, R.string.bookings_checkInFailed))
				return
			}
			// Only neighbouring steps are compared, so orders 1, 2, 2 are rejected while 1, 2, 1
			// pass.
			var previousOrder = -1
			for (step in booking.checkInFlow) {
				if (step.stepOrder == previousOrder) {
					logger.withMetricI(
						object : HashMap<String, Int>() {
						init {
							put("CheckInStepsReceivedNoUsefullOrder", 1)
						}
					})
					showError(Utils.getString(this, R.string.bookings_checkInFailed))
					return
				} else {
					previousOrder = step.stepOrder
				}
			}

			// Drop the payment step if the bill is paid or has nothing to pay and needs no pre-authorization
			val bill = paymentDb.getBill(presenter.booking!!.id)
			// Nothing to pay means the literal status Paid or a total of zero or less; an enabled
			// pre-authorization keeps the Pay step either way.
			if (bill != null && (bill.status == "Paid" || bill.totalAmount <= 0.0) && !bill.isPreAuthorizationEnabled) {
				for (checkInFlow in booking.checkInFlow) {
					if (checkInFlow.step == "Pay") {
						// Removing changes the booking's own list, and breaking right away keeps
						// the loop from iterating again after the removal.
						booking.checkInFlow.remove(checkInFlow)
						presenter.trackSkippedPaymentForStats(booking)
						break
					}
				}
			}

			// Delete the choose room step if we have a booking without choose room
			if (!presenter.isHasChooseRoom) {
				for (checkInFlow in booking.checkInFlow) {
					if (checkInFlow.step == "ChooseRoom") {
						booking.checkInFlow.remove(checkInFlow)
						break
					}
				}
			}

			// Metric: let's track successful check in
			logger.withMetricI(
				object : HashMap<String, Int>() {
				init {
					put("CheckInStepsReceivedSuccess", 1)
				}
			})
			val checkInIntent = Intent(this, CheckInActivity::class.java)
			// Stored before launch so the trimmed step list is in the stored booking behind the
			// passed id; MapKey may be null when no map rule was set up.
			bookingsDb.storeBooking(booking.id, booking)
			checkInIntent.putExtra("BookingId", booking.id)
			checkInIntent.putExtra("MapKey", apikey)
			checkInIntent.putExtra("IsFromHotelUniverse", true)
			startActivityForResult(checkInIntent, CHECK_IN_REQUEST_CODE)
			setActivityTransitionAnimation()
			presenter.logCheckInStarted()
			hideLoading()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun showChooseKeySheet(doors: List<Door>) {
		val booking = presenter.booking ?: return

		// We store the doors for better retrieval on waiting times etc.
		hotelDb.storeDoors(booking.id, doors)
		// Hotel and booking are stored as well because the key sheet receives only ids; the stored
		// doors also let onKeyButtonClicked skip its next door request.
		hotelDb.storeHotel(presenter.hotel, presenter.booking!!.hotelId)
		bookingsDb.storeBooking(presenter.booking!!.id, presenter.booking)
		val hotelId = presenter.booking!!.hotelId
		val userId = preferences.currentUser.userId
		// The guest id comes from getGuestId here, while the door requests use
		// getGuestIdForCurrentUser.
		val guestId = presenter.booking!!.getGuestId(preferences.currentUser.userId)
		val bookingId = presenter.booking!!.id
		val args = Bundle()
		args.putString("HotelId", hotelId)
		args.putString("UserId", userId)
		args.putString("GuestId", guestId)
		args.putString("BookingId", bookingId)
		val chooseKeySheetFragment = ChooseKeySheetFragment()
		chooseKeySheetFragment.arguments = args
		showBottomSheetFragment(chooseKeySheetFragment, supportFragmentManager)
	}

	override fun showError(message: String?) {
		// Every error also clears all loading indicators.
		super.showError(message)
		hideLoading()
	}

	override fun showGeneric(url: String?) {
		val intent = Intent(this, BrowserActivity::class.java)
		// Trims leading and trailing whitespace and control characters from the URL; a null URL
		// throws.
		intent.putExtra("WEB_URL_EXTRA_KEY ", url!!.trim { it <= ' ' })
		startActivity(intent)
		setActivityTransitionAnimation()
	}

	override fun showQuadaRix() {}
	override fun showNotificationDot(messageCount: Int) {
		val booking = presenter.booking ?: return
		try {
			// A positive count is saved for the booking and -1 triggers a reload of the requests;
			// every count, 0 and -1 included, is passed on to the layout.
			if (messageCount > 0) {
				bookingNotificationController.storeBookingMessageCount(booking.id, messageCount)
			} else if (messageCount == -1) {
				presenter.loadRequests(booking)
			}
			binding.reservationLayout.setAmountOfMessages(messageCount)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun showRateHotel() {
		// Stores the booking, then slides RateHotelFragment in over the page; back pops it.
		val booking = presenter.booking ?: return
		try {
			bookingsDb.storeBooking(booking.id, presenter.booking)
			val rateHotel = RateHotelFragment.newInstance(presenter.booking!!.id)
			val fragmentManager = supportFragmentManager
			val fragmentTransaction = fragmentManager.beginTransaction()
			fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
			fragmentTransaction.add(R.id.hoteluniverse_container, rateHotel)
			fragmentTransaction.addToBackStack(null)
			fragmentTransaction.commitAllowingStateLoss()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun showReceipt() {
		// Stores the booking and opens receipts with only its id; nothing happens without a
		// booking.
		val booking = presenter.booking ?: return
		bookingsDb.storeBooking(booking.id, presenter.booking)
		val receipts = Intent(this, ReceiptsActivity::class.java)
		receipts.putExtra("BookingId", presenter.booking!!.id)
		startActivity(receipts)
		setActivityTransitionAnimation()
		hideLoading()
	}

	fun showRequest() {
		try {
			if (isFinishing) {
				return
			}
			val booking = presenter.booking
			if (booking != null) {
				bookingsDb.storeBooking(booking.id, presenter.booking)
			}
			// The RequestsId extra from the launching intent is forwarded to the sheet as
			// REQUESTS_ID.
			val requestsId = intent.getStringExtra("RequestsId")
			// Falls back to the loaded booking's id; with neither, the !! throws and the catch
			// below swallows it.
			val bookingId: String? = getBookingId() ?: presenter.booking!!.id
			val args = Bundle()
			args.putString("REQUESTS_ID", requestsId)
			args.putString("BOOKING_ID", bookingId)
			val messaging = MessagingSheetFragment()
			messaging.arguments = args
			showBottomSheetFragment(messaging, supportFragmentManager)

			// Metric: our user opens messaging from trip
			logger.withMetricI(
				object : HashMap<String, Int>() {
				init {
					put("DidTapMessaging", 1)
				}
			})
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun showRoomService(hasOrders: Boolean, unfinishedOrders: List<RoomServiceOrderModel?>) {
		presenter.booking ?: return
		// The booking is stored under the intent's bookingId, and the unfinished orders under
		// ORDERS plus the hotel id, before the launch.
		bookingsDb.storeBooking(getBookingId(), presenter.booking)
		hotelDb.db.putData("ORDERS" + presenter.booking!!.hotelId, unfinishedOrders)
		val intent = Intent(this, RoomServiceActivity::class.java)
		intent.putExtra("BookingId", presenter.booking!!.id)
		intent.putExtra("HotelId", presenter.booking!!.hotelId)
		intent.putExtra("HasOrders", hasOrders)
		startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.explode_from_center, R.anim.curtain_effect_from_left).toBundle())
	}

	override fun showWIFI(result: HotelWifiModel) {
		presenter.booking ?: return
		try {
			// The nav bar hidden here is shown again when onBackPressed pops this fragment.
			binding.navBar.visibility = View.GONE
			val hotelId = presenter.booking!!.hotelId
			val args = Bundle()
			args.putString("HotelIdKey", hotelId)
			val wifi: Fragment = WifiInformationFragment()
			wifi.arguments = args
			val fragmentManager = supportFragmentManager
			val fragmentTransaction = fragmentManager.beginTransaction()
			fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
			fragmentTransaction.addToBackStack(null)
			// The Wi-Fi model is stored under the bare hotel id, the same id the fragment receives
			// as HotelIdKey.
			hotelDb.db.putData(presenter.booking!!.hotelId, result)
			fragmentTransaction.replace(R.id.hoteluniverse_container, wifi, null)
			fragmentTransaction.commitAllowingStateLoss()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	// Called by the ReservationLayout when one of its buttons is tapped
	override fun onButtonClicked(action: String?, bookingModel: ReservationModel?, layout: ReservationLayout?) {
		// The booking and layout passed in are ignored; setAction reads presenter.booking.
		setAction(action)
	}

	override fun triggerRateAppForKey() {
		// Fetch the correct configuration from remote database
		try {
			// Reads the key unlocking part of AppReviewConfiguration; when that part is missing,
			// no prompt is shown.
			val remoteConfigAppReviewShell = firebaseRemote.parseToInstance(
				"AppReviewConfiguration",
				RemoteConfigAppReviewShell::class.java
			) as RemoteConfigAppReviewShell?
			if (remoteConfigAppReviewShell != null && remoteConfigAppReviewShell.successfulKeyUnlockingConfiguration != null) {
				val rateAppController = this.rateAppController
				val keyUnlockingConfiguration: ReviewPromptInterval? = remoteConfigAppReviewShell.successfulKeyUnlockingConfiguration
				// Defaults to a one hour interval; a disabled config returns, and only a positive
				// configured interval replaces the default.
				var intervalInHours = 1
				try {
					if (keyUnlockingConfiguration != null) {
						if (!keyUnlockingConfiguration.isEnabled) {
							return
						}
						if (keyUnlockingConfiguration.intervalInCompleteHours > 0) {
							intervalInHours = keyUnlockingConfiguration.intervalInCompleteHours
						}
					}
					val appReviewStatus: AppReviewStatus? = rateAppController.userDb.appReviewStatus
					// The status is reset and stored before the review starts, so the count
					// restarts before the review opens.
					if (appReviewStatus != null && appReviewStatus.shouldShowAppReviewWithCount(intervalInHours)) {
						appReviewStatus.resetStatus()
						rateAppController.userDb.storeAppReviewStatus(appReviewStatus)
						RateAppController.startInAppReview(this, rateAppController.logger)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	fun getBookingId(): String? {
		// Null for deep link launches, which rely on presenter.booking instead.
		return intent.getStringExtra("bookingId")
	}

	fun getHotelId(): String? {
		// The HotelId extra may be null, as on deep links, and is passed to getAllData as is.
		return intent.getStringExtra("HotelId")
	}

	override fun onPause() {
		super.onPause()
	}

	@SuppressLint("MissingSuperCall")
	public override fun onSaveInstanceState(outState: Bundle) {}
	/**
	 * Slides the next screen in from the right while this one fades; called right after each
	 * startActivity.
	 */
	fun setActivityTransitionAnimation() {
		overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
	}

	/**
	 * Shows only the page progress bar; button spinners are started by their own callers.
	 */
	override fun showLoading() {
		binding.progressBar.visibility = View.VISIBLE
	}

	companion object {
		/**
		 * Request code for the book-again flow, and also the result code sent back with
		 * BookAgainId.
		 */
		private const val RESULT_CODE = 200
		/**
		 * Request code for CheckInActivity, matched against requestCode in onActivityResult.
		 */
		private const val CHECK_IN_REQUEST_CODE = 1337
		/**
		 * Used as the request code when starting CheckOutActivity, and matched against the result
		 * code in onActivityResult.
		 */
		private const val CHECK_OUT_RESULT_CODE = 6734
		/**
		 * Result code that finish() sets after a full check-in or check-out.
		 */
		private const val BOOKING_RESULT = 101
	}
}
