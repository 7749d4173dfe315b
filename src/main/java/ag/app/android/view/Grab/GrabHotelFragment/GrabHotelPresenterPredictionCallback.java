/*
 * Handles the hotel-content response for the prediction-based request the same way the future-trip
 * callback does. Server errors show their own message, and other errors pick the
 * network-unreachable or the generic string based on connectivity. Every failure is logged, and a
 * non-null response goes to showHotelInfo while the view is attached.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelInfoResponseModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

public final class GrabHotelPresenterPredictionCallback extends ApiCallback<GrabHotelInfoResponseModel> {
    private final GrabHotelPresenter grabPresenter;

    public GrabHotelPresenterPredictionCallback(final GrabHotelPresenter grabPresenter) {
        this.grabPresenter = grabPresenter;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse response) {
        grabPresenter.showErrorMessage(response.getMessage());
        // Both callbacks log with the same text, so the log line alone does not tell which request
        // failed.
        grabPresenter.logger.logE("failed to get hotels for grab: " + response.getMessage());
    }

    @Override
    public void onError(ApiError error) {
        if (!Connectivity.isConnected(grabPresenter.context)){
            grabPresenter.showErrorMessage(Utils.getString(grabPresenter.context, R.string.common_networkNotReachable));
        } else {
            grabPresenter.showErrorMessage(Utils.getString(grabPresenter.context, R.string.rateHotelDialog_error));
        }
        grabPresenter.logger.logE("failed to get hotels for grab: " + error.getMessage());
    }

    @Override
    public void onSuccess(GrabHotelInfoResponseModel response) {

        // A null response or a detached view ends the call with nothing shown.
        if (grabPresenter.isViewAttached() && response != null) {
            grabPresenter.showHotelInfo(response);
        }
    }
}
