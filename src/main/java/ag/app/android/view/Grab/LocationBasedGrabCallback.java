/*
 * Turns the answer to a nearby-hotel lookup into a suggestion on the grab screen. Failures are
 * only logged, so a failed lookup shows nothing to the guest.
 */
package ag.app.android.view.Grab;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

import java.util.HashMap;

public final class LocationBasedGrabCallback extends ApiCallback {
    private final GrabPresenter presenter;

    public LocationBasedGrabCallback(GrabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        final LocationBasedGrabResponse response = (LocationBasedGrabResponse) data;
        // All three conditions must hold, so a response without a hotel name is dropped silently.
        if (response != null && response.getHotelName() != null && presenter.isViewAttached()) {
            // The metric key is the hotel name itself with a count of one, so each suggested hotel
            // is counted under its own name.
            presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                String hotelName = response.getHotelName();
                if (hotelName != null) {
                    put(hotelName, 1);
                }
            }});
            presenter.getView().showLocationBasedHotelFragment(response);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        presenter.logger.logE("Failed to get grab options: " + apiError.getMessage());
    }

    @Override
    public void onCustomServerError(final ServerErrorResponse errorResponse) {
        presenter.logger.logE("Failed to get grab options: " + errorResponse.getMessage());
    }
}
