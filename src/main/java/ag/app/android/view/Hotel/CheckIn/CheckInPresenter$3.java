/*
 * Takes the answer to the bill request for the pay step. On success the bill is kept on the
 * presenter and passed, with the booking, to showPayment. On either failure a log line names the
 * booking, and the view ends the flow.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

// The booking's bill for the pay step: the step shows it, or check-in ends with the error when it
// cannot be had.
public final class CheckInPresenter$3 extends ApiCallback<Bill> {
    public final CheckInPresenter presenter;

    public CheckInPresenter$3(CheckInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Bill bill) {
        // Stored before the attach check, so the bill is kept even when no view is attached to
        // show it.
        this.presenter.bill = bill;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showPayment(this.presenter.booking, bill);
        }
    }

    @Override
    public final void onError(ApiError apiError) {
        this.presenter.logger.logE("Failed to get the bill of booking " + this.presenter.booking.getId() + ": " + apiError.getMessage());
        if (this.presenter.isViewAttached()) {
            // A network failure ends the flow with the app's generic check-in failure text, while
            // a server error passes on the server's own description.
            this.presenter.getView().finishFlowWithError(Utils.getString(this.presenter.context, R.string.bookings_checkInFailed));
        }
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        this.presenter.logger.logE("Failed to get the bill of booking " + this.presenter.booking.getId() + ": " + serverErrorResponse.getDescription());
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().finishFlowWithError(serverErrorResponse.getDescription());
        }
    }
}
