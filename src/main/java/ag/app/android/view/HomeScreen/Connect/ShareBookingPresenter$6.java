package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;

import android.util.Log;

import com.adyen.checkout.await.Connectivity;

/**
 * Handles the result of loading the booking being shared.
 */
public final class ShareBookingPresenter$6 extends ApiCallback {
    public final ShareBookingPresenter this$0;

    public ShareBookingPresenter$6(ShareBookingPresenter presenter) {
        this.this$0 = presenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e(this.this$0.TAG, "onError: ", serverErrorResponse);
        ShareBookingPresenter._access$700(this.this$0, serverErrorResponse.getDescription());
    }

    @Override
    public final void onError(ApiError apiError) {
        // Only the offline case is reported. Other transport errors leave the view unchanged.
        if (!Connectivity.isConnected(this.this$0.context)) {
            ShareBookingPresenter shareBookingPresenter = this.this$0;
            ShareBookingPresenter._access$700(shareBookingPresenter,
                    shareBookingPresenter.context.getString(R.string.common_networkNotReachable));
        }
    }

    @Override
    public final void onSuccess(Object o) {
        ReservationModel reservationModel = (ReservationModel) o;
        ShareBookingPresenter._access$200(this.this$0);
        // The booking is stored even when no view is attached. setupView runs only while a view is
        // attached.
        this.this$0.booking = reservationModel;
        if (this.this$0.isViewAttached()) {
            this.this$0.getView().setupView(reservationModel);
        }
    }
}
