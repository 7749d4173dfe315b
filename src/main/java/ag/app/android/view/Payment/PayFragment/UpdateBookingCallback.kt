/*
 * Handles the answer to PaymentPresenter.updateBooking. Success moves straight on to payment
 * through view.pay. A network-level error is explained by the device's connectivity and passed on
 * as support info. A server error shows the server's own description.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import com.adyen.checkout.await.Connectivity

internal class UpdateBookingCallback(private val presenter: PaymentPresenter) : ApiCallback<Void>() {

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached) return
        // Offline, the view shows a "network not reachable" error. Otherwise a generic error
        // snackbar appears.
        if (!Connectivity.isConnected(presenter.context)) {
            presenter.view.showError(Utils.getString(presenter.context, R.string.common_networkNotReachable))
        } else {
            Utils.showErrorSnackbar(presenter.context, Utils.getString(presenter.context, R.string.common_generalErrorMessage))
        }
        if (!presenter.isViewAttached) return
        presenter.view.hideLoading()

        // The raw error text goes to support info with the call's name added, so it can be traced
        // to this request.
        presenter.view.addInfoForSupport("API Error", apiError.toString() + " In UpdateBooking")
    }

    override fun onSuccess(o: Void?) {
        presenter.view.pay()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        presenter.view.showError(serverErrorResponse.description)
    }
}
