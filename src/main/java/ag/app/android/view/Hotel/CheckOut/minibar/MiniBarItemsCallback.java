/*
 * Handles the answer to the minibar item request for one hotel. A list of items goes to the view's
 * setupView, a server error shows the server's own message, and any other failure shows a generic
 * error text. Each view call first checks that the presenter still has a view attached, so an
 * answer that arrives after the screen is gone changes nothing on screen.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import androidx.annotation.NonNull;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.PoS.MiniBarResponse;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

public final class MiniBarItemsCallback extends ApiCallback<MiniBarResponse> {

    private final MiniBarPresenter presenter;
    private final String hotelID;

    MiniBarItemsCallback(MiniBarPresenter presenter, String hotelID) {
        this.presenter = presenter;
        this.hotelID = hotelID;
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(error.getMessage());
        }
    }

    @Override
    public void onError(@NonNull ApiError error) {
        if (presenter.isViewAttached()) {
            presenter.getView().showError(Utils.getString(presenter.context, R.string.common_error));
        }
        // This is logged even when the view is detached, with the hotel id to tell requests apart.
        presenter.logger.logE(new StringBuilder("Failed to get Minibaritems for ").append(hotelID).append(" With error ").append(error.getMessage()).toString());
    }

    @Override
    public void onSuccess(@NonNull MiniBarResponse body) {
        if (presenter.isViewAttached()) {
            presenter.getView().setupView(body.getItems());
        }
    }
}
