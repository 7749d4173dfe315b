package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R

/**
 * The answer to an order placed without the hotel's PMS: the order is complete, or the payment error is shown.
 */
internal class PostOrderCallback(private val presenter: RoomServicePaymentPresenter) : ApiCallback<RoomServiceOrderModel>() {
    override fun onSuccess(response: RoomServiceOrderModel?) {
        if (presenter.isViewAttached) presenter.view!!.showPaymentConfirmed(null)
    }

    override fun onError(error: ApiError?) {
        presenter.showError(R.string.payment_error)
    }

    override fun onCustomServerError(response: ServerErrorResponse?) {
        presenter.showError(response?.description)
    }
}
