/*
 * A click listener that forwards every tap to the payment fragment's showAddCardFragment.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import android.view.View

internal class ShowAddCardClickListener(private val fragment: RoomServicePaymentFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showAddCardFragment()
    }

}
