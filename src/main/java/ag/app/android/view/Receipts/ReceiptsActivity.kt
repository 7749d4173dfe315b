package ag.app.android.view.Receipts

import ag.app.android.AeroGuestApplication
import ag.app.android.Model.Payment.Receipt
import ag.app.android.R
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptListFragment
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

/**
 * The receipts of one booking ("BookingId") or, without one, all of the user's; a tapped receipt
 * opens on top of the list.
 */
class ReceiptsActivity : BaseActivity(), ReceiptsView {
    private lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState != null) return
        val list = ReceiptListFragment().apply {
            arguments = Bundle().apply { putString("BookingIdKey", intent.getStringExtra("BookingId")) }
        }
        supportFragmentManager.beginTransaction().add(container.id, list).commit()
    }

    /** The receipt is stored under its id, which the receipt screen is handed as "BillId" and reads it by. */
    override fun showDetailedReceiptInfo(receipt: Receipt) {
        val paymentDb = (application as AeroGuestApplication).component.paymentDbProvider.get()
        paymentDb.db.putData(receipt.id, receipt)
        val fragment = ReceiptFragment().apply {
            arguments = Bundle().apply {
                putString("BillId", receipt.id)
                putString("BookingId", receipt.bookingId)
            }
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            .add(container.id, fragment)
            .addToBackStack(null)
            .commit()
    }
}
