/*
 * Opens the billing-address form for the room service payment screen as a child fragment in
 * pay_frame, passing the screen's color and current address.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import ag.app.android.R
import ag.app.android.view.Payment.FillPayAddressFragment

import android.view.View

internal class AddBillingAddressClickListener(private val fragment: RoomServicePaymentFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val fillPayAddressFragment = FillPayAddressFragment.newInstance(
            fragment.color,
            fragment.address,
            FillPayAddressFragment.InformationType.BillingInfo
        )
        fillPayAddressFragment.mCallback = fragment
        // Adding to the back stack lets Back remove the form and return to the payment screen.
        fragment.childFragmentManager
            .beginTransaction()
            .add(R.id.pay_frame, fillPayAddressFragment).addToBackStack(null)
            .commit()
    }
}
