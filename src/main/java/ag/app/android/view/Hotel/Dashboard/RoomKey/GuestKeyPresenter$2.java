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
            new Handler().postDelayed(() -> {
                if (presenter.isViewAttached()) {
                    presenter.getView().showActivateKey();
                }
            }, 3000);
        }
    }

    @Override
    public void onError(ApiError apiError) {
        failed(apiError.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        failed(errorResponse.getMessage());
    }

    /** The door stayed shut: the cause is logged and the screen says so. */
    private void failed(String cause) {
        presenter.logger.logE("Failed unlocking GuestKey, cause: " + cause);
        if (presenter.isViewAttached()) {
            presenter.getView().doorUnlockedError();
        }
    }
}
