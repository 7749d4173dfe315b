/*
 * Handles the answer to the room upgrade request. On success the view completes the check-in step;
 * on failure an error is shown if the view is attached. The failure is logged either way.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

public final class ChooseRoomDetailsPresenterCallback extends ApiCallback {
    private ChooseRoomDetailsPresenter presenter;

    public ChooseRoomDetailsPresenterCallback(ChooseRoomDetailsPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // Completes the step only while a view is attached.
        if (this.presenter.isViewAttached()){
            this.presenter.getView().chooseRoomCompleted();
        }
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()){
            // Server errors show the server's own description.
            this.presenter.getView().showError(serverErrorResponse.getDescription());
        }
        // Logged even when no view is attached.
        this.presenter.logger.logE("Failed upselling room: " + serverErrorResponse.getDescription());
    }

    @Override
    public void onError(ApiError apiError) {
        if (this.presenter.isViewAttached()){
            // Network and other errors show the generic localized message, not the raw error
            // message.
            this.presenter.getView().showError(this.presenter.context.getString(R.string.common_tryAgainLater));
        }
        this.presenter.logger.logE("Failed upselling room: " + apiError.getMessage());
    }
}
