package ag.app.android.view.Profile.Email;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

/**
 * Callback for sending an address's confirmation mail again.
 */
public final class ResendConfirmationCallback extends ApiCallback<Void> {
    private final EmailPresenter presenter;

    public ResendConfirmationCallback(EmailPresenter presenter) {
        this.presenter = presenter;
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
    public void onSuccess(Void result) {
        if (presenter.isViewAttached()) {
            presenter.getView().showSuccess(presenter.context.getString(R.string.profile_confirmationMailSent, presenter.email.getEmail()));
        }
    }
}
