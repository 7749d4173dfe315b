/*
 * Handles the reply to loading the reservation shown on the share booking screen. Success hides
 * the loading state, keeps the reservation on the presenter and hands it to the view's setupView;
 * server errors are logged and their description is shown.
 */
package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

import android.util.Log;

import com.adyen.checkout.await.Connectivity;

public final class ShareBookingPresenter$6 extends ApiCallback {
    public final ShareBookingPresenter presenter;

    public ShareBookingPresenter$6(ShareBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e(this.presenter.TAG, "onError: ", serverErrorResponse);
        ShareBookingPresenter.showError(this.presenter, serverErrorResponse.getDescription());
    }

    @Override
    public final void onError(ApiError apiError) {
        // Only an offline device gets a message here, the network-not-reachable text.
        if (!Connectivity.isConnected(this.presenter.context)) {
            ShareBookingPresenter.showError(this.presenter,
                    this.presenter.context.getString(R.string.common_networkNotReachable));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        ReservationModel reservationModel = (ReservationModel) o;
        ShareBookingPresenter.hideLoading(this.presenter);
        // The booking is stored even when no view is attached, so later presenter code can read it
        // either way.
        this.presenter.booking = reservationModel;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().setupView(reservationModel);
        }
    }
}
