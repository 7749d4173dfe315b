package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Dialog.ConfirmationDialogListener;
import ag.app.android.Model.OneSignal.Player;

import android.view.View;

// The notifications dialog of the arrival step: confirming turns pushes on for this device and
// hides the offer.
public final class CheckInCompleteFragment$1 implements ConfirmationDialogListener {
    public final CheckInCompleteFragment fragment;

    public CheckInCompleteFragment$1(CheckInCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmation() {
        Player player = this.fragment.preferences.getCurrentPlayer();
        if (player != null) {
            this.fragment.presenter.oneSignalManager.updatePlayer(player, player.isRequestNotifications(), true);
        }
        this.fragment.binding.notificationsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onSkip() {
    }
}
