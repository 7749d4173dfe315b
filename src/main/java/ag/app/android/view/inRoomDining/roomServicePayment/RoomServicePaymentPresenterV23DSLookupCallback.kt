/*
 * Receives the reply to V23DSLookup, the pay-now 3-D Secure lookup. A successful reply is stored
 * on the presenter and passed to handleLookupResponseSuccessful. A payment error posts its reason
 * code to the view and, for non-Adyen gateways, sets Cardinal up again. A non-409 API error also
 * records support info. The card is nullable here, but the 409 path dereferences it, so callers
 * must pass one whenever a conflict can occur.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.SubClasses.PaymentMethod
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R

class RoomServicePaymentPresenterV23DSLookupCallback(
    private val presenter: RoomServicePaymentPresenter,
    private val paymentMethod: PaymentMethod?
) : PaymentCallback<Any?>() {

    override fun onSuccess(response: Any?) {
        // A null body shows payment_error instead of being handled as a lookup.
        val lookupResponse: ThreeDSecureLookupResponse? = response as ThreeDSecureLookupResponse?
        if (!presenter.isViewAttached) return

        if (lookupResponse == null) {
            presenter.showError(R.string.payment_error)
        } else {
            // Stored first so that v23DSChallengePayBill can later send this lookup's transaction
            // ids.
            presenter.threeDSecureLookupResponse = lookupResponse
            presenter.handleLookupResponseSuccessful(lookupResponse)
        }
    }

    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
        // Logged before the view check, so declines are recorded even after the screen is gone.
        // paying is not cleared on this path.
        presenter.logger.logE("3DSV2 payment failed " + paymentErrorResponse.reasonCode)
        if (!presenter.isViewAttached) return
        presenter.view!!.postPaymentErrorResponse(paymentErrorResponse.reasonCode)

        if (!presenter.gatewayIsAdyen(presenter.bill!!)) {
            // Reuses the bill's JWT if present. After the single refetch, a JWT that is still
            // missing leads to no further setup.
            presenter.initCardinal(presenter.bill!!)
        }
    }

    override fun onError(apiError: ApiError) {
        // Cleared before the view check, so it resets even without a screen.
        presenter.paying = false
        if (!presenter.isViewAttached){
            return
        }

        //Authorization failed
        if (apiError.code == presenter.CONFLICT_API_ERROR_CODE) {
            // On a 409 the dialog names the card by its masked number instead of showing an error
            // message.
            val maskedNumber = paymentMethod!!.maskedNumber
            if (presenter.isViewAttached) {
                presenter.view!!.hideLoading()
                presenter.view!!.showRecacheDialog(maskedNumber)
            }
        } else {
            presenter.logger.logE("Lookup failed with ErrorCode: ${apiError.code}")
            presenter.view!!.showDefaultPaymentError()
            // The support entry tags the error with where it happened, "in Lookup".
            presenter.view!!.addInfoForSupport("API Error", "$apiError in Lookup")
        }
        if (presenter.isViewAttached) {
            presenter.view!!.hideLoading()
        }
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        presenter.paying = false
        if (!presenter.isViewAttached) return
        // Server errors show the server's own description rather than a fixed string.
        presenter.view!!.showError(serverErrorResponse.description)
        if (presenter.isViewAttached) {
            presenter.view!!.hideLoading()
        }
    }
}
