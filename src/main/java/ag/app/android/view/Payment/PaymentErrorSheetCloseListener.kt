package ag.app.android.view.Payment

import android.view.View

/**
 * The close button of the payment error sheet.
 */
class PaymentErrorSheetCloseListener(private val sheet: PaymentErrorSheet) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.dismiss()
    }
}
