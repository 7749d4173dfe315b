/*
 * Reports the result of a create-ticket request to the presenter's view. Success shows the
 * created-ticket state, a server error shows the server's own description, and other failures show
 * a network or generic message. Each handler first checks that the view is still attached, since
 * the response can arrive after the screen has gone.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

import com.adyen.checkout.await.Connectivity;

public final class CreateSupportTicketCallback extends ApiCallback<Void> {
    public final CreateSupportTicketPresenter presenter;

    public CreateSupportTicketCallback(CreateSupportTicketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse error) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().showFatalError(error.getDescription());
    }

    @Override
    public final void onError(ApiError error) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // Connectivity is checked when the error arrives: an offline device gets
        // common_networkNotReachable, and a failure on a live connection gets the
        // rateHotelDialog_error text.
        if (!Connectivity.isConnected(this.presenter.context)) {
            this.presenter.getView().showFatalError(this.presenter.context.getString(R.string.common_networkNotReachable));
        } else {
            this.presenter.getView().showFatalError(this.presenter.context.getString(R.string.rateHotelDialog_error));
        }
    }

    @Override
    public final void onSuccess(Void result) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().supportTicketCreated();
        }
    }
}
