/*
 * Handles the result of posting a minibar purchase. Success logs the reservation number and tells
 * the view to move to the next step, while a server error or any other failure shows the same
 * generic message and logs the cause with the reservation number. The request is kept only to name
 * its reservation in the log lines.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import androidx.annotation.NonNull;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.MinibarPurchaseRequest;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class MiniBarPurchaseCallback extends ApiCallback<Void> {

    private final MiniBarPresenter presenter;
    private final MinibarPurchaseRequest request;

    public MiniBarPurchaseCallback(MiniBarPresenter presenter, MinibarPurchaseRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse error) {
        // A detached view also skips logging here, so a failure after the screen closes leaves no
        // log entry.
        if (!presenter.isViewAttached()) return;

        presenter.getView().showError(Utils.getString(presenter.context, R.string.bookings_somethingWentWrong));
        // Server errors log their description field, while other errors log their message.
        presenter.logger.logE(new StringBuilder("Failed to post Minibaritems for ").append(request.getReservationNumber()).append(" With error ").append(error.getDescription()).toString());
    }

    @Override
    public void onError(@NonNull ApiError error) {
        if (!presenter.isViewAttached()) return;

        presenter.getView().showError(Utils.getString(presenter.context, R.string.bookings_somethingWentWrong));
        presenter.logger.logE(new StringBuilder("Failed to post Minibaritems for ").append(request.getReservationNumber()).append(" With error ").append(error.getMessage()).toString());
    }

    @Override
    public void onSuccess(Void body) {
        if (presenter.isViewAttached()) {
            presenter.logger.logI(new StringBuilder("Successfully posted Minibaritems for ").append(request.getReservationNumber()).toString());

            presenter.getView().continueFlow();
        }
    }
}
