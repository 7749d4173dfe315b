package ag.app.android.view.Components

import ag.app.android.Control.Dialog.ConfirmationDialog

/**
 * The trip card's "turn on notifications" dialog: confirming turns them on.
 */
class EnableNotificationChallengeListener(private val layout: ReservationLayout) : ConfirmationDialog.ConfirmationDialogListener {
    override fun onActionConfirmed() {
        layout.presenter.enableNotifications()
    }
}
