/*
 * Reports the SMS request's outcome to the presenter's view: confirmationCodeSent on success,
 * confirmationNotSent on failure, and nothing while no view is attached.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;

import okhttp3.ResponseBody;

/**
 * Tells the screen whether the SMS code went out.
 */
public final class SendConfirmationCodeCallback extends ApiCallback<ResponseBody> {
    private final FinishAccountPresenter presenter;

    public SendConfirmationCodeCallback(FinishAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseBody result) {
        // The view is checked on each reply because it can detach while the request is out.
        if (presenter.isViewAttached()) presenter.getView().confirmationCodeSent();
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.isViewAttached()) presenter.getView().confirmationNotSent();
    }
}
