/*
 * Turns the server's answer to an open-door request into calls on the Hotek key screen. Success
 * hides the loader and reports the door unlocked. An API error and a custom server error share one
 * failure path, which logs the reason, hides the loader and reports the failure.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;

import okhttp3.ResponseBody;

/**
 * The answer to opening a Hotek door: the key screen shows the door opened, or failed.
 */
public final class OpenDoorCallback extends ApiCallback<ResponseBody> {
    public final HotekKeyPresenter presenter;

    public OpenDoorCallback(HotekKeyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseBody result) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().onDoorUnlocked();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        failed(apiError.getMessage());
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        failed(serverErrorResponse.getMessage());
    }

    /**
     * The reason is logged even when no screen is attached; only the view calls are skipped then.
     */
    private void failed(String reason) {
        presenter.logger.logE("Hotek door did not open: " + reason);
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().onDoorUnlockFailed();
        }
    }
}
