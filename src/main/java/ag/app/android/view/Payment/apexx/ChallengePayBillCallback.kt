/*
 * Maps the outcome of the pay-bill call that follows a challenge to an ApexxPaymentResult. A
 * payment error passes the server's reasonCode through as an Error. Transport and custom server
 * errors instead finish with "Error", record support information and hide loading. Success
 * finishes with "Authorised" and ignores the response body.
 */
package ag.app.android.view.Payment.apexx

import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PaymentCallback
import ag.app.android.Model.Payment.ThreeDSecureLookupResponse
import ag.app.android.Model.Response.PaymentErrorResponse
import ag.app.android.Model.Response.ServerErrorResponse

class ChallengePayBillCallback(private val presenter: ApexxPresenter) : PaymentCallback<ThreeDSecureLookupResponse>() {

    /**
     * No attachment check here: handlePaymentResult drops the result for a detached view, but
     * initCardinal still runs and needs presenter.bill to be non-null.
     */
    override fun onPaymentError(paymentErrorResponse: PaymentErrorResponse) {
        presenter.logger.logE("3DSV2 payment failed ${paymentErrorResponse.reasonCode}")
        presenter.handlePaymentResult(ApexxPaymentResult.Error(paymentErrorResponse.reasonCode))
        presenter.initCardinal(presenter.bill!!)
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed ${serverErrorResponse.type}")
        presenter.view.addInfoForSupport("API Error", "$serverErrorResponse in threeDSV2PaymentApiCallback")
        // Reported as Finished with "Error" rather than as an Error result.
        presenter.handlePaymentResult(ApexxPaymentResult.Finished("Error"))
        presenter.hideLoading()
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) {
            return
        }
        presenter.logger.logE("3DSV2 payment failed ${apiError.code}")
        presenter.view.addInfoForSupport("API Error", "$apiError in threeDSV2PaymentApiCallback")
        // Same outcome as a custom server error: support information, Finished("Error") and the
        // loading indicator hidden.
        presenter.handlePaymentResult(ApexxPaymentResult.Finished("Error"))
        presenter.hideLoading()
    }

    override fun onSuccess(body: ThreeDSecureLookupResponse) {
        presenter.logger.logI("3DSV2 payment successful")
        if (presenter.isViewAttached) {
            presenter.handlePaymentResult(ApexxPaymentResult.Finished("Authorised"))
        }
    }
}
