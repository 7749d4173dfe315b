/*
 * Handles the reply to a sign-up request for SignUpPresenter and reports it through the
 * presenter's view. A server-described error shows its description, while a successful body is
 * ignored. Other errors are split into no connectivity, HTTP 409 (number taken) and a general
 * failure. Every branch that reaches the view also hides its loading state.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import okhttp3.ResponseBody;

public final class SignUpCallback extends ApiCallback<ResponseBody> {
    private final SignUpPresenter presenter;
    public SignUpCallback(SignUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        // Nothing is shown when the view has been detached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(serverErrorResponse.getDescription());
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {

    }

    @Override
    public void onError(ApiError apiError) {
        // After the attachment check, exactly one branch runs, and the loading state is hidden at
        // the end in every case.
        if (!presenter.isViewAttached()) return;

        if (!Connectivity.isConnected(presenter.context)) {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.common_networkNotReachable));
        } else if (apiError.code == 409) {
            // The phone number is already taken: remember it for the next screen
            User currentUser = new User();
            // The stored user carries only the phone number read back from the view, overwriting
            // the current user in preferences.
            currentUser.setPhoneNumber(presenter.getView().getPhoneNumber());
            presenter.preferences.setCurrentUser(currentUser);
            presenter.getView().phoneNumberUnavailable();
        } else {
            if (presenter.isViewAttached()) {
                Context context = presenter.context;
                // The general error goes to a snackbar on the presenter's context rather than to
                // the view's showError.
                Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
            }
        }

        presenter.getView().hideLoading();
    }
}
