/*
 * On confirm, the delete button's loading shows first, then the presenter deletes the address held
 * in its email field.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Control.Dialog.ConfirmationDialog;

/**
 * The delete dialog's answer: a confirmation deletes the shown address.
 */
public final class DeleteEmailConfirmationListener implements ConfirmationDialog.ConfirmationDialogListener {
    private final EmailFragment fragment;

    public DeleteEmailConfirmationListener(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionConfirmed() {
        fragment.binding.deleteEmailAddress.showLoading();
        fragment.presenter.deleteEmail();
    }
}
