/*
 * Handles the result of a request made for an EmailPresenter, reading the presenter's context,
 * tag, email and view. A server-described error shows that description. Any other error is logged
 * and shown as a no-network message when offline, or as a general error message otherwise. Success
 * shows a confirmation. Each branch touches the view only while one is attached.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

import android.util.Log;

import com.adyen.checkout.await.Connectivity;

public final class EmailPresenter$2 extends ApiCallback<Void>
{
    public final EmailPresenter presenter;

    public EmailPresenter$2(final EmailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(serverErrorResponse.getDescription());
        }

    }

    @Override
    public final void onError(final ApiError apiError) {
        Log.e(this.presenter.TAG, "", apiError);
        if (!Connectivity.isConnected(this.presenter.context)) {
            if (presenter.isViewAttached()) {
                presenter.getView().showError(presenter.context.getString(R.string.common_networkNotReachable));
            }
        }
        else {
            if (presenter.isViewAttached()) {
                presenter.getView().showError(presenter.context.getString(R.string.rateHotelDialog_error));
            }
        }
    }

    @Override
    public final void onSuccess(final Void void1) {
        // The success text is formatted with the address in the presenter's email, so that object
        // must be set before this callback runs.
        final String string = presenter.context.getString(R.string.profile_addEmailSuccess, presenter.email.getEmail());
        if (presenter.isViewAttached()) {
            presenter.getView().showSuccess(string);
        }
    }
}
