/*
 * Drives the room-service payment screen for one order. fetchBill loads the bill, getOrder loads
 * the order with its booking and hotel, and the bill's gateway picks the next step: Adyen config
 * on the view, or Cardinal 3-D Secure setup in initCardinal, which may fetch the bill again to get
 * its server JWT. Payment starts with getPaymentMethods, V23DSLookup (pay now) or authenticateCard
 * (pay at the hotel). Their replies go to separate callback classes, which write back into this
 * presenter's public fields. When a lookup asks for a challenge, the view runs it, and
 * v23DSChallengePayBill finishes payment from the stored lookup response.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Integration.api.V2PaymentApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Hotel.Hotel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.CardinalLoggingModel
import ag.app.android.Model.Payment.PayBillRequest
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Payment.adyen.AdyenPaymentMethodRequest
import ag.app.android.Model.Payment.ThreeDSecurePaymentRequest
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.Settings.CreditCard
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.mvp.BasePresenter

import android.content.Context
import retrofit2.Call

import java.util.ArrayList

import javax.inject.Inject

class RoomServicePaymentPresenter @Inject constructor() : BasePresenter<RoomServicePaymentView>() {

    // region - Properties
    @Inject
    lateinit var poSApi: PoSApi

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var bookingsDb: BookingsDb

    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var v2PaymentApi: V2PaymentApi

    @Inject
    lateinit var v6PaymentApi: V6PaymentApi

    @Inject
    lateinit var preferences: Preferences

    /**
     * The callbacks read HTTP 409 from a lookup or a card authentication as a failed
     * authorization. They answer it with a dialog naming the masked card instead of the generic
     * error.
     */
    val CONFLICT_API_ERROR_CODE = 409

    /**
     * The API-error and server-error handlers of every payment callback clear this, but their
     * payment-error handlers do not. Nothing shown here sets it to true.
     */
    var paying = false
    var user: User? = null
    /**
     * In this class only a successful getOrder sets this. v23DSChallengePayBill reads its hotelId,
     * so a challenge payment before the order has loaded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var booking: ReservationModel
    lateinit var hotel: Hotel
    var bill: Bill? = null
    /**
     * The lookup callbacks store this before the response is handled. The challenge step later
     * sends its transaction id and directory server transaction id.
     */
    var threeDSecureLookupResponse: ThreeDSecureLookupResponse? = null
    var commentText: String = ""
    /**
     * Sent, along with cardinalSessionId, in every lookup and authentication request built by
     * lookupRequest.
     */
    var cvc: String? = ""
    var isPayNow = true
    /**
     * Once true, initCardinal will not refetch the bill for a missing JWT again. Nothing shown
     * here resets it.
     */
    var isCardinalInit = false
    var threeDSecureServerToken: String? = null
    /**
     * Passed unchanged into the challenge payment request, together with threeDSecureServerToken.
     */
    var payBillRequest: PayBillRequest? = null
    var cardinalSessionId: String? = null
    var billingAddress: BillingAddress? = null
    var orderId: String? = null

    // region - Public methods
    fun fetchBill(orderId: String?,
                  forToken: Boolean) {
        // The bill is addressed by order id plus a fixed suffix; for example, order "42" becomes
        // "42@RoomService".
        val resource = orderId + "@RoomService"
        v2PaymentApi.getBill(resource, null).enqueue(object : ApiCallback<Bill>() {
            override fun onSuccess(response: Bill?) {
                bill = (response as Bill?)!!
                // Stamps the signed-in user's currency onto the bill as its converted currency.
                bill!!.convertedCurrencyCode = preferences.currentUser.currencyCode
                // A forToken fetch (from initCardinal) skips the order reload and gateway check
                // and goes straight back to Cardinal setup.
                if (!forToken) {
                    // getOrder sets user itself when it is null. It only starts its own request
                    // and returns before the order arrives.
                    getOrder(orderId)
                    user = preferences.currentUser
                    if (bill != null) {
                        // The gateway is chosen only on a full fetch. Adyen needs only the view's
                        // config, while every other gateway goes through Cardinal setup.
                        if (gatewayIsAdyen(bill!!)) {
                            if (isViewAttached) {
                                view!!.setupAdyenConfig()
                            }
                        } else {
                            initCardinal(bill!!)
                        }
                    }
                } else if (bill != null) {
                    initCardinal(bill!!)
                }
            }

            override fun onError(error: ApiError?) {
                // Both failure paths hide loading and show a message through showError.
                showError(R.string.payment_error)
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
                showError(response?.description)
            }
        })
    }

    fun authorizeCard(paymentMethod: String?) {
        val payBillRequest = PayBillRequest()
        payBillRequest.billId = bill!!.id
        payBillRequest.phoneNumber = preferences.currentUser.phoneNumber
        payBillRequest.authorizeAmount = bill!!.totalAmount
        throw NullPointerException()
    }

    /** Asks which Adyen payment methods the bill may be paid with; the drop-in then opens with them. */
    @Suppress("UNCHECKED_CAST")
    fun getPaymentMethods() {
        (paymentApi.getAdyenPaymentMethods(AdyenPaymentMethodRequest(bill!!.id)) as Call<Any?>)
            .enqueue(RoomServicePaymentPresenterPaymentMethodsCallback(this))
    }

    /** Pays now: the 3-D Secure lookup for the chosen card. */
    @Suppress("UNCHECKED_CAST")
    fun V23DSLookup(paymentMethod: PaymentMethod) {
        (v6PaymentApi.start3dSecure(lookupRequest(paymentMethod, null)) as Call<Any?>)
            .enqueue(RoomServicePaymentPresenterV23DSLookupCallback(this, paymentMethod))
    }

    /** Pays at the hotel: the chosen card is authenticated now. */
    @Suppress("UNCHECKED_CAST")
    fun authenticateCard(paymentMethod: PaymentMethod) {
        (paymentApi.authenticateCreditCard(lookupRequest(paymentMethod, "AtApp")) as Call<Any?>)
            .enqueue(RoomServicePaymentPresenterAuthenticateCardCallback(this, paymentMethod))
    }

    private fun lookupRequest(paymentMethod: PaymentMethod, paymentTime: String?) = ThreeDSecureLookupRequest(
        cardinalSessionId, bill!!.id, preferences.currentUser.phoneNumber, paymentMethod.paymentMethodType,
        paymentMethod.cardId, cvc, paymentTime, view?.billingAddress
    )

    /**
     * The check ignores case and accepts null: "ADYEN" or "adyen" give true, and a null gateway
     * gives false.
     */
    fun gatewayIsAdyen(bill: Bill): Boolean {
        return (bill.paymentGateway != null) && bill.paymentGateway.equals("Adyen", ignoreCase = true)
    }

    /**
     * There are three outcomes. A pay-on-arrival bill needs no 3-D Secure setup and returns at
     * once. A bill without a server JWT triggers one refetch with forToken true, which calls back
     * here with the fresh bill. A bill with a JWT hides loading and lets the view set up Cardinal.
     * If the refetched bill still has no JWT, the flag blocks a second refetch and nothing further
     * happens here.
     */
    fun initCardinal(bill: Bill) {
        if (bill.paymentDueType != null && bill.paymentDueType == Bill.PaymentDueType.PayOnArrival.name) {
            return
        }
        if (TextUtils.isBlank(bill.threeDSServerJwt)) {
            if (!isCardinalInit) {
                if (isViewAttached) {
                    view!!.showLoading()
                }
                isCardinalInit = true
                // The refetch re-enters initCardinal through fetchBill's forToken branch, so
                // setting the flag first is what prevents a loop.
                fetchBill(bill.id, true)
            }
        } else if (isViewAttached) {
            view!!.hideLoading()
            view!!.setupCardinalCustomization()
        }
    }

    /**
     * This fills user from preferences even when no request is made. The request is skipped if the
     * view is detached, the API is not injected, or the id is null or blank, such as "  ".
     */
    fun getOrder(orderId: String?) {
        if (user == null) {
            user = preferences.currentUser
        }

        if (!isViewAttached || !::poSApi.isInitialized || orderId.isNullOrBlank()) {
            return
        }

        poSApi.getRoomServiceOrder(orderId).enqueue(object : ApiCallback<RoomServiceOrderModel>() {
            override fun onSuccess(response: RoomServiceOrderModel?) {
                val order = response as RoomServiceOrderModel?

                if (::bookingsDb.isInitialized) {
                    booking = bookingsDb.getBooking(order?.bookingId!!)
                }

                if (::hotelDb.isInitialized) {
                    hotel = hotelDb.getHotel(order?.hotelId!!)
                }

                if (isViewAttached) view!!.setupView(order!!)
            }

            // A failure to load the order is ignored without any message, and the payment flow
            // goes on with the bill alone.
            override fun onError(error: ApiError?) {
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
            }
        })
    }

    /**
     * Reports a Cardinal error to the server and ignores the result in every case.
     */
    fun logCardinalErrorCode(errorNumber: String?, errorDescription: String?, merchantOrderNumber: String?) {
        val cardinalLoggingModel = CardinalLoggingModel(errorNumber, errorDescription, merchantOrderNumber)
        paymentApi.LogActionCodeError(cardinalLoggingModel).enqueue(object : ApiCallback<Void>() {
            override fun onSuccess(response: Void?) {
            }

            override fun onError(error: ApiError?) {
            }

            override fun onCustomServerError(response: ServerErrorResponse?) {
            }
        })
    }

    /**
     * Flags as primary every bill payment method whose cardId equals the selected card's, clears
     * the flag on the rest, and returns the bill's own list after changing it. For example, cards
     * A, B, C with B selected give false, true, false. An empty list gives a new empty list, and a
     * missing bill gives null.
     */
    fun setPrimaryPaymentMethod(selectedPaymentMethod: CreditCard): MutableList<PaymentMethod>? {
        if (bill != null) {
            if (Utils.isCollectionEmpty(bill!!.paymentMethods)) {
                return ArrayList()
            }
            for (paymentMethod in bill!!.paymentMethods) {
                paymentMethod.isPrimary = selectedPaymentMethod.cardId == paymentMethod.cardId
            }
            return bill!!.paymentMethods
        }
        return null
    }

    /**
     * Picks one of three outcomes of a lookup. A challenge goes to the view with its transaction
     * id and paReq. A completed payment with a receipt shows the confirmation. Anything else,
     * including a completed payment without a receipt, shows payment_fail, and only when context
     * was injected.
     */
    fun handleLookupResponseSuccessful(body: ThreeDSecureLookupResponse) {
        logger.logI("for user: " + user?.phoneNumber + " HandleLookupResponseSuccessful: " + body)
        if (body.showChallenge()) {
            view!!.handleLookupResponse(
                body.lookupChallengeResponse.authenticationTransactionId,
                body.lookupChallengeResponse.paReq
            )
        } else if (body.isPaymentCompleted) {
            val receipt = body.receipt
            if (null != receipt) {
                if (isViewAttached) {
                    view!!.showPaymentConfirmed(receipt)
                }
                logger.logI("3DSV2 payment successful")
            } else {
                logger.logE("No receipt after frictionless flow for user with phone number: " + user?.phoneNumber)

                if (::context.isInitialized) {
                    showError(
                        Utils.getString(
                            context,
                            R.string.payment_fail
                        )
                    )
                }
            }
        } else {
            if (::context.isInitialized) {
                showError(
                    Utils.getString(
                        context,
                        R.string.payment_fail
                    )
                )
            }
        }
    }

    /**
     * Second half of a challenged payment. It combines the stored payBillRequest and server token,
     * the JWT returned by the challenge, both transaction ids of the stored lookup response, and
     * the booking's hotel id, so it needs a prior lookup and a loaded order.
     */
    fun v23DSChallengePayBill(serverJwt: String?) {
        val request = ThreeDSecurePaymentRequest(
            payBillRequest, threeDSecureServerToken, serverJwt,
            threeDSecureLookupResponse?.transactionId,
            threeDSecureLookupResponse?.directoryServerTransactionId, this.booking.hotelId
        )

        (v6PaymentApi.continue3dSecure(request) as Call<Any?>)
            .enqueue(object : PaymentCallback<Any?>() {
                override fun onSuccess(response: Any?) {
                    logger.logI("3DSV2 payment successful")
                    if (isViewAttached) {
                        val receipt = (response as ThreeDSecureLookupResponse?)!!.receipt
                        if (isViewAttached) view!!.showPaymentConfirmed(receipt)
                    }
                }

                // For non-Adyen gateways, Cardinal is set up again after the reason code is posted
                // to the view.
                override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
                    logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
                    view!!.postPaymentErrorResponse(paymentErrorResponse.reasonCode)
                    if (!gatewayIsAdyen(bill!!)) {
                        initCardinal(bill!!)
                    }
                }

                // Clears paying even when the view is gone. The support info records which
                // callback the failure happened in.
                override fun onError(apiError: ApiError) {
                    paying = false
                    if (!isViewAttached) return
                    logger.logE("3DSV2 payment failed " + apiError.code)
                    view!!.addInfoForSupport("API Error", apiError.toString() + " in threeDSV2PaymentApiCallback")
                    if (isViewAttached) {
                        view!!.hideLoading()
                        if (::context.isInitialized) view!!.showError(Utils.getString(context, R.string.payment_error))
                    }
                    if (isViewAttached) {
                        view!!.hideLoading()
                    }
                }

                override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
                    paying = false
                    if (!isViewAttached) return
                    logger.logE("3DSV2 payment failed " + serverErrorResponse.type)
                    view!!.addInfoForSupport("API Error", serverErrorResponse.toString() + " in threeDSV2PaymentApiCallback")
                    view!!.showError(serverErrorResponse.description)
                    if (isViewAttached) {
                        view!!.hideLoading()
                    }
                }
            })
    }

    /**
     * This overload shows the given text as is. The resource-id overload below shows nothing and
     * only hides loading when context was not injected.
     */
    fun showError(errorMessage: String?) {
        if (!isViewAttached) return
        view!!.hideLoading()
        view!!.showError(errorMessage)
    }

    fun showError(messageResId: Int) {
        if (!isViewAttached) return
        view!!.hideLoading()
        if (::context.isInitialized) {
            view!!.showError(Utils.getString(context, messageResId))
        }
    }
}
