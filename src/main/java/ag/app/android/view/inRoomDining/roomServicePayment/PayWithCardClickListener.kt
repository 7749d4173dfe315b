/*
 * Sets the chosen card as the primary payment method, then shows the credit card list for the
 * presenter's current bill.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import android.view.View

internal class PayWithCardClickListener(private val fragment: RoomServicePaymentFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // This needs a loaded bill and a chosen card, and each !! throws on null.
        fragment.showCreditCards(
            fragment.presenter.bill!!.id,
            fragment.presenter.setPrimaryPaymentMethod(fragment.chosenCard!!)!!
        )
    }

}
