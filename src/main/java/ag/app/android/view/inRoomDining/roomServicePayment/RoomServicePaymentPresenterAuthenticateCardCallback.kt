/*
 * Receives the reply to authenticateCard, the pay-at-the-hotel request, and turns it into
 * presenter state and view updates. A lookup response is stored on the presenter and passed to
 * handleLookupResponseSuccessful. API and server errors clear the presenter's paying flag and end
 * the loading state. The card is kept so that a 409 can name it by its masked number.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R

/**
 * Same success and conflict handling as the lookup callback. Unlike that callback, it adds no support
 * info and ignores payment errors.
 */
class RoomServicePaymentPresenterAuthenticateCardCallback(private val presenter: RoomServicePaymentPresenter, private val paymentMethod: PaymentMethod) : PaymentCallback<Any?>() {
    override fun onSuccess(response: Any?) {
        // The body arrives untyped and is cast here. A null body counts as a failure.
        val lookupResponse: ThreeDSecureLookupResponse? = response as ThreeDSecureLookupResponse?
        if (!presenter.isViewAttached) return

        if (lookupResponse == null) {
            presenter.showError(R.string.payment_error)
        } else {
            // Stored before handling so that a later v23DSChallengePayBill can read its
            // transaction ids.
            presenter.threeDSecureLookupResponse = lookupResponse
            presenter.handleLookupResponseSuccessful(lookupResponse)
        }
    }

    override fun onError(apiError: ApiError) {
        // The request is over, so a payment with the security code asked for below can start
        presenter.paying = false
        if (!presenter.isViewAttached) return

        if (apiError.code == presenter.CONFLICT_API_ERROR_CODE) {
            // Authorization failed
            val maskedNumber = paymentMethod.maskedNumber
            if (presenter.isViewAttached) {
                presenter.view!!.hideLoading()
                presenter.view!!.showRecacheDialog(maskedNumber)
            }
        } else {
            presenter.logger.logE("Lookup failed " + apiError.code)
            // Any other status, such as 500, logs the code and shows the view's default payment
            // error.
            presenter.view!!.showDefaultPaymentError()
        }

        // Runs after either branch, so the non-409 path also stops loading.
        if (presenter.isViewAttached) {
            presenter.view!!.hideLoading()
        }
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        presenter.paying = false
        if (!presenter.isViewAttached) return
        presenter.view!!.showError(serverErrorResponse.description)
        if (presenter.isViewAttached) {
            presenter.view!!.hideLoading()
        }
    }

    /**
     * Payment errors from this request end here with no effect, so paying keeps its value.
     */
    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
    }
}
