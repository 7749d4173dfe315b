/*
 * Places the room service order as pay-now through the presenter's placeOrderNoPms call, and
 * PostOrderCallback handles the response.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.Model.Payment.Bill
import ag.app.android.Model.PoS.roomService.ConfirmOrderRequestModel

import android.view.View

internal class PlaceOrderClickListener(private val fragment: RoomServicePaymentFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = fragment.presenter
        // The request pairs the presenter's order id with the booking's reservation number, and
        // the third argument is sent as an empty string.
        val confirm = ConfirmOrderRequestModel(
            presenter.orderId,
            Bill.PaymentDueType.PayNow.name,
            "",
            presenter.booking.reservationNumber
        )
        // enqueue runs the call asynchronously, so onClick returns before the order result
        // arrives.
        presenter.poSApi.placeOrderNoPms(confirm).enqueue(PostOrderCallback(presenter))
    }

}
