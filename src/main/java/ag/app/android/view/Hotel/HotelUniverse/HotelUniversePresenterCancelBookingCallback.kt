/*
 * Handles the reply to cancelBooking. On success the view shows the booking as cancelled; a failed
 * call shows an offline message or a cancel error. Every path hides the loading indicator that
 * cancelBooking showed, but only when a view is still attached.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import com.adyen.checkout.await.Connectivity

class HotelUniversePresenterCancelBookingCallback(private val presenter: HotelUniversePresenter) : ApiCallback<Void>() {
    override fun onSuccess(body: Void?) {
        if (!presenter.isViewAttached()) {
            return
        }
        presenter.booking!!.id

        presenter.view!!.showBookingCancelled()
        presenter.view!!.hideLoading()
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached()) {
            return
        }
        // Offline gives the network message; any other failure gives the cancel-specific error.
        if (!Connectivity.isConnected(presenter.context)) presenter.view!!.showError(
            Utils.getString(presenter.context, R.string.common_networkNotReachable)
        ) else  presenter.view!!.showError(
            Utils.getString(
                presenter.context, R.string.hotelUniverse_cancelBookingError
            )
        )

        presenter.view!!.hideLoading()
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached()) {
            return
        }
        // A server error hides the loader without showing any message.
        presenter.view!!.hideLoading()
    }

}
