/*
 * Takes a list of room-service orders and opens the room-service screen with a flag that says
 * whether any order history exists. A failed call and a server error are both answered with the
 * network message when the device is offline and a generic error otherwise. Nothing reaches the
 * view when it is detached.
 */
package ag.app.android.view.Hotel.HotelUniverse

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.Utils.Utils

import com.adyen.checkout.await.Connectivity

class HotelUniversePresenterGetOrdersCallback(val presenter: HotelUniversePresenter) : ApiCallback<List<RoomServiceOrderModel>>() {

    override fun onSuccess(body: List<RoomServiceOrderModel>) {
        val orders = body
        if (!presenter.isViewAttached()) return
        // Any order that is no longer in the cart counts as order history
        var orderHistory = false
        // The status check ignores case and skips null. For example, "InCart" and "delivered" give
        // true; "incart" and null give false; an empty list gives false.
        for (order in orders)  {
            val status: String? = order.status
            if (status != null && !status.equals("incart", ignoreCase = true)) {
                orderHistory = true
            }
        }
        // The full list is passed on, in-cart orders included.
        presenter.view!!.showRoomService(orderHistory, orders)
    }

    override fun onError(apiError: ApiError) {
        if (!presenter.isViewAttached()) return
        if (!Connectivity.isConnected(presenter.context))  presenter.view!!.showError(
            Utils.getString(presenter.context, R.string.common_networkNotReachable)
        ) else presenter.view!!.showError(
            Utils.getString(presenter.context, R.string.common_error)
        )
    }

    override fun onCustomServerError(serverErrorResponse: ServerErrorResponse) {
        if (!presenter.isViewAttached()) return
        if (!Connectivity.isConnected(presenter.context))  presenter.view!!.showError(
            Utils.getString(presenter.context, R.string.common_networkNotReachable)
        ) else presenter.view!!.showError(
            Utils.getString(presenter.context, R.string.common_error)
        )
    }
}
