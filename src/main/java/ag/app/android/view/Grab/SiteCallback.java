/*
 * Resolves a site lookup into a grab options request by passing the site's id to the presenter's
 * getGrabInformationForHotel. Failures are logged only.
 */
package ag.app.android.view.Grab;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.Site;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class SiteCallback extends ApiCallback {
    private final GrabPresenter presenter;

    public SiteCallback(GrabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        final Site site = (Site) data;
        if (presenter.isViewAttached()) {
            // The site's id is wrapped in a new GrabHotelModel, and null is passed for the image.
            // The result arrives through the presenter's own options callback, not here.
            presenter.getGrabInformationForHotel(new GrabHotelModel(site.getId()), null);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // Only logged, so the guest sees no message when the site cannot be loaded.
        presenter.logger.logE("Grab: Failed to get site: " + apiError.getMessage());
    }


    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        presenter.logger.logE("Grab: Failed to get site: " + errorResponse.getMessage());
    }
}
