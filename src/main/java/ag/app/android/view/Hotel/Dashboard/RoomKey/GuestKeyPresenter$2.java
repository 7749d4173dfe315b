package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockResponse;
import ag.app.android.Model.Response.ServerErrorResponse;

import android.os.Handler;

/**
 * Callback for a guest key unlock response. The presenter field gives it view access.
 */
public final class GuestKeyPresenter$2 extends ApiCallback<GuestKeyUnlockResponse> {
    public GuestKeyPresenter presenter;

    /** The door opened: the screen says so, and shows the key ready again 3 s later. */
    @Override
    public void onSuccess(GuestKeyUnlockResponse response) {
        if (presenter.isViewAttached()) {
            presenter.getView().doorUnlocked();
            new Handler().postDelayed(() -> presenter.getView().showActivateKey(), 3000);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        presenter.logger.logE("Failed unlocking GuestKey, cause: " + apiError.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().doorUnlockedError();
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        presenter.logger.logE("Failed unlocking GuestKey, cause: " + errorResponse.getMessage());
        if (presenter.isViewAttached()) {
            presenter.getView().doorUnlockedError();
        }
    }
}
