/*
 * Loads and holds everything the hotel page shows for one booking and passes it to the view.
 * getAllData runs in a scope on the main dispatcher. It first settles the hotel id and caches the
 * room-service menu, then runs eight loads in parallel and copies each non-null result into the
 * public fields. Other methods enqueue Retrofit calls whose callbacks act on the view only while
 * it is attached; several of those callbacks are separate classes that reach back into this
 * presenter's fields and APIs. Room choice is a chain: the upselling callback requests upgrade
 * options, and the upgrade callback shows check-in.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Model.Statistics.SkipPaymentRequest
import ag.app.android.view.Hotel.CheckIn.`CheckInPresenter$1`
import retrofit2.Callback
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Notifications.BookingNotificationController
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.BookAStayApi
import ag.app.android.Integration.api.BookingApi
import ag.app.android.Integration.api.GuestApi
import ag.app.android.Integration.api.HotelApi
import ag.app.android.Integration.api.KeychainApi
import ag.app.android.Integration.api.LoyaltyApi
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Integration.api.RegistrationCardApi
import ag.app.android.Integration.api.RequestApi
import ag.app.android.Integration.api.StatisticsApi
import ag.app.android.Integration.api.V2HotelApi
import ag.app.android.Integration.api.V2PaymentApi
import ag.app.android.Integration.api.V3ServiceApi
import ag.app.android.Model.Hotel.AddOns
import ag.app.android.Model.Hotel.Booking.CheckInStartedRequest
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Experience
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Hotel.HotelWifiModel
import ag.app.android.Model.Key.Hotek.DoorResponse
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.Receipt
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.Request.Request
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.mvp.BasePresenter

import android.content.Context
import android.util.Log

import com.adyen.checkout.await.Connectivity

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelUniversePresenter @Inject constructor() : BasePresenter<HotelUniverseView>() {
    private val TAG = "HotelUniversePresenter"

    @Inject
    lateinit var poSApi: PoSApi

    @Inject
    lateinit var v2HotelApi: V2HotelApi

    @Inject
    lateinit var v2PaymentApi: V2PaymentApi

    @Inject
    lateinit var bookAStayApi: BookAStayApi

    @Inject
    lateinit var hotelApi: HotelApi

    @Inject
    lateinit var bookingApi: BookingApi

    @Inject
    lateinit var loyaltyApi: LoyaltyApi

    @Inject
    lateinit var guestApi: GuestApi

    @Inject
    lateinit var requestApi: RequestApi

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var statisticsApi: StatisticsApi

    @Inject
    lateinit var keychainApi: KeychainApi

    @Inject
    lateinit var v3ServiceApi: V3ServiceApi

    @Inject
    lateinit var registrationCardApi: RegistrationCardApi

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var bookingDb: BookingsDb

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var bookingNotificationController: BookingNotificationController

    @Inject
    lateinit var context: Context

    /**
     * Set by the upselling callback and then overwritten by the upgrade callback, so when both
     * succeed the upgrade result decides.
     */
    var isHasChooseRoom: Boolean = false
    /**
     * Each of these lists is cleared and refilled by getAllData only when its load returns a list;
     * otherwise the earlier contents stay.
     */
    val addons = arrayListOf<AddOns>()
    val experiences = arrayListOf<Experience>()
    val receipts = arrayListOf<Receipt>()
    /**
     * Each of these keeps its last non-null value; a failed reload does not clear it.
     */
    var wifiModel: HotelWifiModel? = null
    var hotel: Hotel? = null
    var booking: ReservationModel? = null
    var roomServiceModel: RoomServiceMenuModel? = null
    var bill: Bill? = null

    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope, so later getAllData calls
     * can still start.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)
    /**
     * The handler prints the throwable. Any load that throws ends getAllData, and the view is then
     * set up with the data kept from earlier loads.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        // When no booking was ever loaded, the failure leaves the view untouched.
        booking?.let { if (isViewAttached()) view!!.setupUniverse(it) }
    }

    /** Loads the rooms the guest may choose; the upgrade options follow, then check-in shows. */
    fun getChooseRoom(bookingId: String) {
        // If this call fails, upgrade options are skipped and check-in is shown at once.
        hotelApi.getRoomUpselling(bookingId, null).enqueue(HotelUniversePresenterGetChooseRoomCallback(this, bookingId))
    }

    /** Cancels the booking on the server. */
    fun cancelBooking() {
        if (isViewAttached) view.showLoading()
        // booking must already be set by getAllData, or the !! throws before any request is sent.
        bookingApi.cancelBooking(booking!!.id).enqueue(HotelUniversePresenterCancelBookingCallback(this))
    }

    /** Counts a check-in that went on without paying. */
    @Suppress("UNCHECKED_CAST")
    fun trackSkippedPaymentForStats(booking: ReservationModel) {
        // The ids and start date come from the booking passed in, not from the presenter's booking
        // field.
        statisticsApi.skipPayment(SkipPaymentRequest(booking.id, booking.hotelId, booking.startDate))
            .enqueue(`CheckInPresenter$1`() as Callback<Void>)
    }

    /**
     * Loads everything in a fixed order: hotel id first, then the menu cache, then the parallel
     * loads, then setupUniverse. A throw in any step ends the coroutine and hands control to
     * coroutineExceptionHandler, so none of the later assignments run.
     */
    fun getAllData(bookingId: String, hotelIdInput: String?) {
        // Copied into a var so that the coroutine can fill it in when the caller has no hotel id.
        var hotelId = hotelIdInput
        scope.launch(coroutineExceptionHandler) {

            // Without a hotel id, resolve it from the booking first
            if (hotelId == null) {
                // The result is awaited at once, so this lookup finishes before the other loads
                // start; if no booking is found, hotelId stays null and the loads below receive
                // null.
                val bookingJob = async { HotelUniversePresenterGetBooking(
                    this@HotelUniversePresenter,
                    bookingId
                ).invoke() }
                hotelId = bookingJob.await()?.hotelId
            }

            // The hotel's room-service menu, kept for the page; a hotel without room service has none
            withContext(Dispatchers.IO) { runCatching { poSApi.getRoomServiceForHotel(hotelId).execute().body() }.getOrNull() }
                ?.let { bookingDb.storePoSRoomServiceMenu(hotelId, it) }

            // The list order fixes the indexes read below: 0 booking, 1 wifi, 2 hotel, 3 addons, 4
            // experiences, 5 menu, 6 bill, 7 receipts. Moving or adding an entry means changing
            // every index. The database reads run on the scope's main dispatcher, while the remote
            // loads switch to IO inside invoke.
            val deferredResults = listOf(
                async { HotelUniversePresenterGetBooking(this@HotelUniversePresenter, bookingId ).invoke() },
                async { HotelUniversePresenterGetWifi(this@HotelUniversePresenter, hotelId).invoke() },
                async { HotelUniversePresenterGetHotel(this@HotelUniversePresenter, hotelId).invoke() },
                async { bookingDb.getAddonServicesReservation(hotelId) },
                async { bookingDb.getExperienceReservation(hotelId) },
                async { bookingDb.getPoSRoomServiceMenu(hotelId) },
                async { HotelUniversePresenterGetBill(this@HotelUniversePresenter, bookingId ).invoke() },
                async { bookingDb.getDbReceipts(bookingId) },
            )
            val results: List<Any?> = deferredResults.awaitAll()

            // A null result keeps the earlier value, so a failed reload does not blank the page.
            if (results[0] != null) { booking = results[0] as ReservationModel}
            if (results[1] != null) {wifiModel = results[1] as HotelWifiModel}
            // Only a result that is really a Hotel replaces the field.
            if (results[2] != null && results[2] is Hotel) { hotel = results[2] as Hotel }
            // Items that are not AddOns are dropped; a null result leaves the old list as it is.
            if (results[3] != null) {
                addons.clear()
                for (item in (results[3] as MutableList<*>))
                    if (item is AddOns)
                        addons.add(item)
            }
            if (results[4] != null) {
                experiences.clear()
                for (item in (results[4] as MutableList<*>))
                    if (item is Experience)
                        experiences.add(item)
            }
            if (results[5] != null) {
                roomServiceModel = results[5] as RoomServiceMenuModel
            }
            if (results[6] != null) { bill = results[6] as Bill }
            // Kept by the booking's id for the check-in's Pay step, and by its own id for the payment screens
            bill?.let { paymentDb.storeBill(bookingId, it); paymentDb.storeBill(it.id, it) }
            if (results[7] != null) {

                receipts.clear()
                for (item in (results[7] as MutableList<*>))
                    if (item is Receipt)
                        receipts.add(item)
            }

            // booking may still be null here when neither the server nor the local store had it.
            if (isViewAttached()) {
                view!!.setupUniverse(booking)
            }
        }
    }

    /**
     * Returns without a call when there is no user, the user has no email, no booking is given, or
     * the user is not a guest on it. Errors are ignored, so the stored count and dot stay as they
     * were.
     */
    fun loadRequests(bookingModel: ReservationModel?) {
        if (preferences.currentUser == null ||
            preferences.currentUser.currentEmail == null ||
            bookingModel == null ||
            bookingModel.getGuestByUserId(preferences.currentUser.userId) == null
        )
            return
        requestApi.getRequests(
            bookingModel.id,
            bookingModel.getGuestByUserId(preferences.currentUser.userId).id
        )
            .enqueue(object : ApiCallback<List<Request>>() {
                override fun onSuccess(body: List<Request>) {
                    // Counts requests whose last message is unseen; for example, three requests
                    // with two unseen give 2, which is stored under the booking id and shown as
                    // the dot.
                    var unreadMessages = 0
                    for (request in body) {
                        if (!request.isLastRequestIsSeen) unreadMessages++
                    }
                    bookingNotificationController.storeBookingMessageCount(
                        bookingModel.id,
                        unreadMessages
                    )
                    if (isViewAttached()) view!!.showNotificationDot(unreadMessages)
                }

                override fun onError(apiError: ApiError) {}
                override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {}
            })
    }

    /**
     * Door-list callback. On success the doors go to the key sheet, and a failed call opens the
     * sheet with null. A server error shows a message and opens no sheet.
     */
    var pinCodeResponse = object : ApiCallback<DoorResponse>() {
        override fun onSuccess(body: DoorResponse) {
            if (!isViewAttached()) {
                return
            }
            view!!.showChooseKeySheet(body.doors)
        }

        override fun onError(apiError: ApiError) {
            if (!isViewAttached()) {
                return
            }
            Log.d(TAG, "onError: ${apiError.message}")
            view!!.showChooseKeySheet(null)
        }

        override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
            if (!isViewAttached()) {
                return
            }
            Log.d(TAG, "onError: ${serverErrorResponse.description}")
            // Shows the network message when the device is offline and the generic error
            // otherwise.
            if (!Connectivity.isConnected(context)) view!!.showError(Utils.getString(context, R.string.common_networkNotReachable))
            else view!!.showError(Utils.getString(context, R.string.common_error))
        }
    }

    /**
     * Reports a check-in start with the user id, the source "App", the booking's start date, its
     * hotel id and its own id. Any exception thrown while building or enqueuing the request, such
     * as no booking loaded yet, is printed and dropped.
     */
    fun logCheckInStarted() {
        try {
            v2HotelApi.checkInStarted(
                CheckInStartedRequest(
                    preferences.currentUser.userId,
                    "App",
                    booking!!.getStartDate(),
                    booking!!.hotelId,
                    booking!!.id
                )
            ).enqueue(HotelUniversePresenterCheckInStartedCallback())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
