package ag.app.android.view.Profile.Email;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Email;
import ag.app.android.R;

/**
 * Callback for adding an e-mail address; an address meant to be primary is then made so.
 */
public final class AddEmailCallback extends ApiCallback<Email> {
    private final EmailPresenter presenter;
    private final String emailAddress;
    private final boolean isPrimary;

    public AddEmailCallback(EmailPresenter presenter, String emailAddress, boolean isPrimary) {
        this.presenter = presenter;
        this.emailAddress = emailAddress;
        this.isPrimary = isPrimary;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (presenter.isViewAttached()) presenter.getView().showError(serverErrorResponse.getDescription());
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.isViewAttached()) presenter.getView().showError(presenter.context.getString(R.string.rateHotelDialog_error));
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
