/*
 * Drives the payment screen by keeping the current bill, reservation and hotel, and turning API
 * answers into view calls. All three bill-loading methods share BillCallback, and each one
 * replaces `bill` with the server's copy. updateBooking sends the guest's details, and
 * UpdateBookingCallback calls view.pay when it succeeds. getPaymentMethods hands its answer to
 * PaymentMethodsCallback, which opens the drop-in. The injected fields are set by field injection,
 * so they can be used only after injection has run.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.PaymentDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.V2PaymentApi
import ag.app.android.Integration.api.V3BookingApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.adyen.AdyenPaymentMethodRequest
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.mvp.BasePresenter

import android.content.Context

import javax.inject.Inject

class PaymentPresenter @Inject constructor() : BasePresenter<PaymentView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var bookingApi: V3BookingApi

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var v2PaymentApi: V2PaymentApi

    @Inject
    lateinit var v6PaymentApi: V6PaymentApi

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var paymentDb: PaymentDb

    @Inject
    lateinit var bookingsDb: BookingsDb

    @Inject
    lateinit var hotelDb: HotelDb

    /**
     * Holds the last bill loaded. refetchBill and getPaymentMethods read it with !!, so a bill
     * must be loaded before either is called.
     */
    var bill: Bill? = null;
    /**
     * Must be set before updateBooking, which reads its id with !!.
     */
    var reservationModel: ReservationModel? = null
    var hotelBedsImage: String? = null

    var hotel: Hotel? = null

    /** Loads the bill (by its id, else the booking's) and sets the screen up for it. */
    fun fetchBill(billId: String?, bookingId: String?) {
        view?.showLoading()
        v2PaymentApi.getBill(billId, bookingId).enqueue(BillCallback { result ->
            bill = result
            // The bill is stored before the view check, so it is kept even when the screen has
            // already gone.
            paymentDb.storeBill(result.id, result)
            if (!isViewAttached) return@BillCallback
            view.setupView()
            // Case is ignored, so "ADYEN" or "adyen" also sets up the Adyen config.
            if (result.paymentGateway.equals("Adyen", ignoreCase = true)) {
                view.setupAdyenConfig()
            }
            view.hideLoading()
        })
    }

    /** Checks the loaded bill again: once it is paid, the screen moves on. */
    fun checkBill() {
        // With no bill loaded yet, this returns quietly, unlike refetchBill.
        val current = bill ?: return
        v2PaymentApi.getBill(current.id, null).enqueue(BillCallback { result ->
            bill = result
            if (!isViewAttached) return@BillCallback
            // Only the exact string "Paid" counts. Any other status, or "paid" in another case,
            // just hides the loading indicator.
            if (result.status == "Paid") view.handlePaid() else view.hideLoading()
        })
    }

    /** Loads the bill again before it is paid through Apexx. */
    fun refetchBill() {
        // A null booking id leaves only the bill id to pick the bill.
        v2PaymentApi.getBill(bill!!.id, null).enqueue(BillCallback { result ->
            bill = result
            if (isViewAttached) view.showApexx()
        })
    }

    /** Asks which Adyen payment methods the bill may be paid with; the drop-in then opens with them. */
    fun getPaymentMethods() {
        paymentApi.getAdyenPaymentMethods(AdyenPaymentMethodRequest(bill!!.id)).enqueue(PaymentMethodsCallback(this))
    }

    /** Stores the guest's contact details and special request on the booking; payment follows. */
    fun updateBooking(contactPerson: User, specialRequest: String?, billingAddress: BillingAddress) {
        // specialRequest may be null and goes into the map as a null value.
        val contact = mapOf("ContactPerson" to contactPerson, "SpecialRequest" to specialRequest, "BillingAddress" to billingAddress)
        bookingApi.updateBooking(reservationModel!!.id, contact).enqueue(UpdateBookingCallback(this))
    }

    /** Hands a loaded bill on; a failure shows the payment error. */
    private inner class BillCallback(private val onBill: (Bill) -> Unit) : ApiCallback<Bill>() {
        override fun onSuccess(result: Bill) = onBill(result)

        /**
         * Both kinds of failure go through fail, so the user sees the same message and only the
         * log text differs.
         */
        override fun onError(apiError: ApiError) = fail(apiError.toString())

        override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) = fail(serverErrorResponse.description)

        private fun fail(message: String?) {
            logger.logE("Couldn't get bill $message")
            // The failure is logged even when no view is attached, but the UI updates are skipped.
            if (!isViewAttached) return
            view.showError(Utils.getString(context, R.string.payment_error))
            view.hideLoading()
        }
    }
}
