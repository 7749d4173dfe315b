package ag.app.android.view.inRoomDining.roomServiceActivity

import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentFragment

/** Confirming the cancel dialog leaves the address form and the payment, back to the menu. */
class PaymentCancelListener(private val payment: RoomServicePaymentFragment) : ConfirmationDialog.ConfirmationDialogListener {
    override fun onActionConfirmed() {
        payment.parentFragmentManager.popBackStack()
    }
}
