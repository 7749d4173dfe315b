/*
 * Drives the Apexx card payment screen. loadView fetches the user's saved cards on an IO thread,
 * turns them into PaymentMethod entries and sets up the view, while initCardinal fetches the bill
 * once. startPayment then sends a 3-D Secure lookup, through PaymentApi for pre-authorisation
 * bills and V6PaymentApi otherwise. handleLookupResponseSuccessful turns each answer into a
 * challenge for the view or a final ApexxPaymentResult. State lives in public mutable fields
 * shared with the callback classes, so bill, user and billingAddress must be set before loadView
 * or startPayment run.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Integration.api.ApiCallbackAlt
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentApi
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Integration.api.V2PaymentApi
import ag.app.android.Integration.api.V6PaymentApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.Payment.CardinalLoggingModel
import ag.app.android.Model.Payment.PayBillRequest
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupRequest
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Payment.ThreeDSecureResult
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.Settings.CreditCard
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.Utils.TextUtils
import ag.app.android.mvp.BasePresenter

import java.io.IOException

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApexxPresenter @Inject constructor() : BasePresenter<ApexxView>() {

    @Inject
    lateinit var v2PaymentApi: V2PaymentApi

    @Inject
    lateinit var v6PaymentApi: V6PaymentApi

    @Inject
    lateinit var paymentApi: PaymentApi

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var logger: AGLogger

    /**
     * Parent of every coroutine started through scope; cancelling it stops them all.
     */
    private val job = Job()
    /**
     * Refilled by loadAndSetupView: it is cleared only when a card list actually arrives, so a
     * failed fetch keeps the previous entries.
     */
    var paymentMethods = ArrayList<PaymentMethod>()
    var isCardinalInit = false
    /**
     * Sent unchanged in both lookup requests and may still be null when they are built.
     */
    var cardinalSessionId: String? = null
    /**
     * Holds the last successful lookup answer from either branch of startPayment.
     */
    var threeDSecureLookupResponse: ThreeDSecureLookupResponse? = null
    var threeDSecureServerToken: String? = null
    var payBillRequest: PayBillRequest? = null
    var cvc: String? = null
    /**
     * The callback classes read this with !!, so it must be set before they run or initCardinal is
     * reached.
     */
    var bill: Bill? = null
    var booking: ReservationModel? = null
    var billingAddress: BillingAddress? = null
    /**
     * lateinit: reading it before assignment, for example in loadAndSetupView or startPayment,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var user: User
    /**
     * Runs on the main dispatcher, so view calls made inside launched coroutines need no thread
     * switch.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    /**
     * Catches exceptions thrown inside loadView's coroutine and only prints their stack trace, so
     * the failure never reaches the view.
     */
    private val coroutineExceptionHandler: AbstractCoroutineContextElement = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    internal fun hideLoading() {
        if (isViewAttached) view.hideLoading()
    }

    /**
     * Challenge is checked first, so a response that both needs a challenge and reports completion
     * still goes to the view as a challenge. If neither flag is set, the result is a DefaultError.
     */
    private fun handleLookupResponseSuccessful(threeDSecureLookupResponse: ThreeDSecureLookupResponse) {
        logger.logI("for user: ${user.phoneNumber} HandleLookupResponseSuccessful: $threeDSecureLookupResponse")
        when {
            threeDSecureLookupResponse.showChallenge() -> {
                view.handleLookupResponse(threeDSecureLookupResponse.lookupChallengeResponse.authenticationTransactionId, threeDSecureLookupResponse.lookupChallengeResponse.paReq)
            }
            threeDSecureLookupResponse.isPaymentCompleted -> {
                handlePaymentResult(ApexxPaymentResult.Finished("Authorised"))
            }
            else -> {
                handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
            }
        }
    }

    /**
     * Every payment outcome, here and in the callback classes, goes through this gate; it is
     * dropped silently if no view is attached.
     */
    fun handlePaymentResult(paymentResult: ApexxPaymentResult) {
        if (isViewAttached) view.handleApexxPaymentResult(paymentResult)
    }

    /**
     * Does anything only when the given bill has a non-blank threeDSServerJwt and isCardinalInit
     * is false. The flag is set before the request goes out, so repeat calls while the fetch is
     * pending do nothing. The fetch uses the id of the stored bill field, so that field must be
     * non-null.
     */
    fun initCardinal(bill: Bill) {
        if (!TextUtils.isBlank(bill.threeDSServerJwt) && !isCardinalInit) {
            isCardinalInit = true
            v2PaymentApi.getBill(this.bill!!.id, null)
                    .enqueue(FetchBillCallback(this@ApexxPresenter))
        }
    }

    /**
     * Both the success and the failure of the log upload end in view.terminate with the same
     * errorReason, so the screen closes either way.
     */
    fun logCardinalErrorCode(logCode: String?, logMessage: String?, logDetail: String?, errorReason: String?) {
        val model = CardinalLoggingModel(logCode, logMessage, logDetail)
        paymentApi.LogActionCodeError(model).enqueue(object : ApiCallbackAlt<Void>() {
            override fun onSuccess(result: Void?) {
                view.terminate(errorReason)
            }

            override fun onError(apiError: ApiError) {
                view.terminate(errorReason)
            }
        })
    }

    fun startPayment(method: PaymentMethod?, cvc: String?) {
        this.cvc = cvc
        if (isViewAttached()) view.showLoading()
        // The request charges the bill total plus the method's fee, e.g. 50.0 + 1.5 = 51.5. It is
        // only stored here, not sent. Any of bill, method or billingAddress being null throws at
        // this point.
        payBillRequest = PayBillRequest(bill!!.id, method!!.cardId, user.phoneNumber, bill!!.totalAmount + method.fee.toDouble(), method.paymentMethodType, cvc, null, ThreeDSecureResult(), billingAddress!!)

        // Pre-auth bills take the PaymentApi route whether or not a view is attached. Other bills
        // take the V6 route only while a view is attached.
        if (bill?.isPreAuth!!) {
            paymentApi.authenticateCreditCard(ThreeDSecureLookupRequest(
                    cardinalSessionId,
                    bill!!.id,
                    preferences.currentUser.phoneNumber,
                    method.paymentMethodType,
                    method.cardId,
                    this.cvc,
                    "AtApp",
                    billingAddress))
                    .enqueue(object : PaymentCallback<ThreeDSecureLookupResponse>() {
                        // The answer is stored and acted on only while the view is attached;
                        // otherwise it is discarded.
                        override fun onSuccess(body: ThreeDSecureLookupResponse) {
                            if (isViewAttached()) {
                                threeDSecureLookupResponse = body
                                handleLookupResponseSuccessful(body)
                            }
                        }

                        // The log line is written before the attachment check, so it appears even
                        // when the result is dropped.
                        override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
                            logger.logE("3DSV2 preauth failed ${paymentErrorResponse.reasonCode}")
                            if (!isViewAttached) {
                                return
                            }
                            handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
                        }

                        override fun onError(apiError: ApiError) {
                            if (!isViewAttached) {
                                return
                            }

                            logger.logE("Lookup failed with ErrorCode: ${apiError.code}")
                            handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
                            view.addInfoForSupport("API Error", apiError.toString() + " in Lookup")
                            hideLoading()
                        }

                        // Unlike the non-pre-auth branch, this shows the server's description and
                        // sends no payment result.
                        override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
                            if (!isViewAttached) {
                                return
                            }
                            view.showError(serverErrorResponse.description)
                            hideLoading()
                        }
                    })
        } else if (isViewAttached) {
            //  STATE PARSER
            if (!TextUtils.isBlank(billingAddress!!.state) && billingAddress!!.state.length > 2)
                billingAddress!!.state = State.doNameParse(billingAddress!!.countryCode, billingAddress!!.state)
            v6PaymentApi.start3dSecure(ThreeDSecureLookupRequest(
                    cardinalSessionId,
                    bill!!.id,
                    user.phoneNumber,
                    method.paymentMethodType,
                    method.cardId,
                    this.cvc,
                    null,
                    billingAddress))
                    .enqueue(object : PaymentCallback<ThreeDSecureLookupResponse>() {
                        // This branch accepts a null body and reports it as DefaultError instead
                        // of passing it on.
                        override fun onSuccess(body: ThreeDSecureLookupResponse?) {
                            val response = body
                            if (isViewAttached) {
                                if (response == null) {
                                    handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
                                } else {
                                    threeDSecureLookupResponse = response
                                    handleLookupResponseSuccessful(response)
                                }
                            }
                        }

                        override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
                            logger.logE("3DSV2 payment failed ${paymentErrorResponse.reasonCode}")
                            if (!isViewAttached) {
                                return
                            }
                            handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
                        }

                        override fun onError(apiError: ApiError) {
                            if (!isViewAttached) {
                                return
                            }
                            logger.logE("Lookup failed with ErrorCode: ${apiError.code}")
                            handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
                            view.addInfoForSupport("API Error", "$apiError in Lookup")
                            hideLoading()
                        }

                        override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
                            if (!isViewAttached) {
                                return
                            }
                            // Any custom server error maps to DefaultError here and the server's
                            // description is not shown.
                            handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
                            hideLoading()
                        }

                    })
        }

    }

    /**
     * Blocking call through execute(), so it must run off the main thread. A non-success response
     * yields null, and an IOException propagates to the caller.
     */
    private fun getPaymentMethods(userId: String): List<*>? {
        var paymentMethods: List<*>? = null
        val response = v2PaymentApi.getAllCards(userId).execute()
        if (response.isSuccessful) {
            paymentMethods = response.body()
        } else {
            logger.logE("Failed to get paymentMethods for userID: " + preferences.currentUser.userId + " with following message: " + response.raw().message)
        }
        return paymentMethods
    }

    /** Loads the guest's cards for the bill, then sets the screen up. */
    fun loadView(bill: Bill) {
        scope.launch(coroutineExceptionHandler) { loadAndSetupView(bill) }
    }

    /**
     * userId is read on the main thread before the switch to Dispatchers.IO. An IOException
     * becomes null, which leaves paymentMethods unchanged.
     */
    private suspend fun CoroutineScope.loadAndSetupView(bill: Bill) {
        val deferredResponse = async {
            val userId = user.userId
            withContext(Dispatchers.IO) {
                try {
                    getPaymentMethods(userId)
                } catch (e: IOException) {
                    logger.logE("Failed to get paymentMethods for userID: $userId with following message: ${e.message}")
                    null
                }
            }
        }
        val resultResponseBody = deferredResponse.await()
        if (null != resultResponseBody) {
            paymentMethods.clear()
            // Only entries that are CreditCard instances are converted; anything else in the list
            // is skipped.
            for (creditCard in resultResponseBody) {
                if (creditCard is CreditCard) {
                    paymentMethods.add(creditCard.parseToPaymentMethod())
                }
            }
        }

        // The order is fixed: show loading, start the bill fetch for Cardinal, then let the view
        // build itself from paymentMethods.
        view.showLoading()
        initCardinal(bill)
        view.setupView()
    }
}
