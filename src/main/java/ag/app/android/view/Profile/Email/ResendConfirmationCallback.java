/*
 * Only success is handled here; errors go through EmailCallback. The message names
 * presenter.email's address, so that field must be set before the request is sent.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.R;

/**
 * Callback for sending an address's confirmation mail again.
 */
public final class ResendConfirmationCallback extends EmailCallback<Void> {
    public ResendConfirmationCallback(EmailPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(Void result) {
        if (presenter.isViewAttached()) {
            presenter.getView().showSuccess(presenter.context.getString(R.string.profile_confirmationMailSent, presenter.email.getEmail()));
        }
    }
}
