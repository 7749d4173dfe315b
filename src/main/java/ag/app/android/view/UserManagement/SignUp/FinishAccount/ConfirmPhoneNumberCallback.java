/*
 * Reads a token from the sessions the code check returns, stores it in the presenter's preferences
 * and tells the view the code was confirmed. A blank token, a failed call or a server error all
 * end in confirmationFailed.
 */
package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Login.Sessions;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import java.util.List;

/**
 * The code's answer: its session, in which the account is made, or a refusal.
 */
public final class ConfirmPhoneNumberCallback extends ApiCallback<List<Sessions>> {
    private final FinishAccountPresenter presenter;

    public ConfirmPhoneNumberCallback(FinishAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Sessions> sessions) {
        String token = Utils.getToken(sessions);
        // A detached view ends the reply here, before the token is stored.
        if (!presenter.isViewAttached()) return;
        if (TextUtils.isBlank(token)) {
            presenter.getView().confirmationFailed();
            return;
        }
        // The token is kept before the view is told, so whatever codeConfirmed starts finds it
        // already in place.
        presenter.preferences.setToken(token);
        presenter.getView().codeConfirmed();
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.isViewAttached()) presenter.getView().confirmationFailed();
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (presenter.isViewAttached()) presenter.getView().confirmationFailed();
    }
}
