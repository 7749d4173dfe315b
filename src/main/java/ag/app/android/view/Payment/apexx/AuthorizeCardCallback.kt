/*
 * Maps the outcome of a card-authorisation call to an ApexxPaymentResult on the presenter. Every
 * branch does nothing visible if no view is attached. Failures report DefaultError or the server's
 * reasonCode, and success reports "Authorised" without reading the response body.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse

class AuthorizeCardCallback(private val presenter: ApexxPresenter) : PaymentCallback<ThreeDSecureLookupResponse>() {

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed ${apiError.code}")
        presenter.view.addInfoForSupport("PaymentError", "3DSV2 payment failed ${apiError.code}")
        presenter.handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
        // Requires presenter.bill to be non-null. It fetches again only if isCardinalInit is false
        // at this point.
        presenter.initCardinal(presenter.bill!!)
    }

    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed ${paymentErrorResponse.reasonCode}")
        presenter.handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached) {
            return
        }
        // Only the error type is logged, and the view receives the generic DefaultError.
        presenter.logger.logE("3DSV2 payment failed ${serverErrorResponse.type}")
        presenter.handlePaymentResult(ApexxPaymentResult.Error("DefaultError"))
    }

    override fun onSuccess(body: ThreeDSecureLookupResponse) {
        // Logged even when no view is attached.
        presenter.logger.logI("3DSV2 cardAuth successful")
        if (presenter.isViewAttached) {
            presenter.handlePaymentResult(ApexxPaymentResult.Finished("Authorised"))
        }
    }
}
