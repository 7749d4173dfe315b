package ag.app.android.view.Components

import ag.app.android.view.Payment.PayFragment.PaymentResultFragment

import android.view.View

// Kind 3: the try-again button of a failed payment's result goes back to the payment it came from.
class ReservationLayoutClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as PaymentResultFragment).parentFragmentManager.popBackStack()
        }
    }
}
