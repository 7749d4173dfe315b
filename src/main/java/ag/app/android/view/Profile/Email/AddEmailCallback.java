/*
 * Errors are handled by EmailCallback. Success sets changesHasOccurred and keeps the returned
 * Email on the presenter for later calls.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Model.User.Email;
import ag.app.android.R;

/**
 * Callback for adding an e-mail address; an address meant to be primary is then made so.
 */
public final class AddEmailCallback extends EmailCallback<Email> {
    private final String emailAddress;
    private final boolean isPrimary;

    public AddEmailCallback(EmailPresenter presenter, String emailAddress, boolean isPrimary) {
        super(presenter);
        this.emailAddress = emailAddress;
        this.isPrimary = isPrimary;
    }

    @Override
    public void onSuccess(Email email) {
        presenter.changesHasOccurred = true;
        presenter.email = email;
        if (isPrimary) {
            presenter.makePrimary(email.getId(), true);
        } else if (presenter.isViewAttached()) {
            presenter.getView().showSuccess(presenter.context.getString(R.string.profile_addEmailSuccess, emailAddress.trim()));
        }
    }
}
