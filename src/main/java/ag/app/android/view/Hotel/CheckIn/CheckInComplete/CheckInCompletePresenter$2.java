/*
 * Each of the three outcomes writes one line through the presenter's logger: info on success, and
 * error with the failure's message or description otherwise.
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

// The arrival-time answer. The check-in screen has closed by then, so it is only logged.
public final class CheckInCompletePresenter$2 extends ApiCallback<Void> {
    public final CheckInCompletePresenter presenter;

    public CheckInCompletePresenter$2(CheckInCompletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Void result) {
        // This reads the presenter's current hour, which is the one sent unless the guest picked
        // again before the answer came.
        this.presenter.logger.logI("Arrival time sent: " + this.presenter.time);
    }

    @Override
    public final void onError(ApiError apiError) {
        this.presenter.logger.logE("Arrival time not sent: " + apiError.getMessage());
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        // A server rejection brings its own description, which is logged in place of a network
        // error message.
        this.presenter.logger.logE("Arrival time not sent: " + serverErrorResponse.getDescription());
    }
}
