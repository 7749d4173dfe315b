package ag.app.android.view.Profile.Email;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

/**
 * An e-mail request's callback: a refusal shows the server's description, any other failure the general error,
 * while the screen is there.
 */
abstract class EmailCallback<T> extends ApiCallback<T> {
    final EmailPresenter presenter;

    EmailCallback(EmailPresenter presenter) {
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
}
