package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

/**
 * Gives the minibar step its header texts and transaction code from the hotel's facilities. A
 * failure is only logged: the layout's own texts stay.
 */
public final class MiniBarFacilitiesCallback extends ApiCallback<FacilityResponse> {
    private final MiniBarPresenter presenter;

    MiniBarFacilitiesCallback(MiniBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FacilityResponse body) {
        if (presenter.isViewAttached() && body.getFacilities() != null) {
            presenter.getView().setupHeader(body);
        }
    }

    @Override
    public void onError(ApiError error) {
        presenter.logger.logE("Failed to get facilities: " + error.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse error) {
        presenter.logger.logE("Failed to get facilities: " + error.getDescription());
    }
}
