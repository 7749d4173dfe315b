/*
 * Sends a click either to dismissing a snackbar or to moving on whatever flow hosts a
 * PaymentResultFragment, chosen by kind. In the second case the fragment's activity is checked
 * against four view interfaces in order, and the first match is told to continue. An activity
 * matching none is left untouched.
 */
package ag.app.android.view.Base

import ag.app.android.view.Components.TopSnackbar.TopSnackbar
import ag.app.android.view.Hotel.CheckIn.CheckInView
import ag.app.android.view.Hotel.CheckOut.CheckOutView
import ag.app.android.view.HotelBeds.HotelBedsView
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivityView

import android.view.View

// Kind 0 dismisses a snackbar; any other kind moves the hosting flow on after a payment result
class DismissOrFinishPaymentClickListener (private val target: Any, private val kind:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
    when (kind) {

            0 ->
                (target as TopSnackbar).dispatchDismiss(3)

            else -> {
                val activity =  ((target as PaymentResultFragment).activity)
                // The first match wins if an activity implements more than one interface; the room
                // service and hotel beds branches further cast the activity to their fragment
                // callback interfaces.
                when (activity) {
                    is CheckInView -> activity.stepCompleted()
                    is CheckOutView -> activity.progressStep()
                    is RoomServiceActivityView -> (activity as RoomServiceFragment.IRoomServiceFragment).flowFinished()
                    is HotelBedsView -> (activity as ReceiptFragment.IShowBookingList).showBookingList()
                }
            }
        }
    }}
