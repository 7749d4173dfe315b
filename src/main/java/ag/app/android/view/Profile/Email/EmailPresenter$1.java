package ag.app.android.view.Profile.Email;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

/**
 * Callback for deleting an e-mail address.
 */
public final class EmailPresenter$1 extends ApiCallback<Void> {
    public final EmailPresenter this$0;

    public EmailPresenter$1(final EmailPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (this$0.isViewAttached()) this$0.getView().showError(serverErrorResponse.getDescription());
    }

    @Override
    public final void onError(final ApiError apiError) {
        if (this$0.isViewAttached()) this$0.getView().showError(this$0.context.getString(R.string.rateHotelDialog_error));
    }

    @Override
    public final void onSuccess(final Void result) {
        this$0.changesHasOccurred = true;
        if (this$0.isViewAttached()) this$0.getView().emailDeleted(this$0.email.getEmail());
    }
}
