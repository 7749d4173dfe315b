/*
 * Handles the reply to a request for a booking's NFC sharing details. Either failure logs one
 * message and, with a view attached, shows it; success turns the details into a share link for the
 * view's NFC service.
 */
package ag.app.android.view.HomeScreen.Connect.NFCSharing;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.BookingShare.ShareBookingNFCDetails;
import ag.app.android.Model.Response.ServerErrorResponse;

public final class NFCSharingPresenter$1 extends ApiCallback {
    public final NFCSharingPresenter presenter;

    public NFCSharingPresenter$1(NFCSharingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        this.presenter.logger.logE("Failed getting NFC Credentials");
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError("Failed getting NFC Credentials");
        }
    }

    @Override
    public final void onError(ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError("Failed getting NFC Credentials");
        }
        this.presenter.logger.logE("Failed getting NFC Credentials");
    }

    @Override
    public final void onSuccess(Object o) {
        ShareBookingNFCDetails shareBookingNFCDetails = (ShareBookingNFCDetails) o;
        // Without an attached view the link is never built.
        if (this.presenter.isViewAttached()) {
            // The id and then the code become path segments, followed by the query type=NFC: id 12
            // and code ab give a link ending in /b/12/ab?type=NFC.
            String shareUrl = "https://join.guestlink.example/b/" + shareBookingNFCDetails.getId() + "/" + shareBookingNFCDetails.getCode() + "?type=NFC";
            this.presenter.getView().startNFCService(shareUrl);
        }
    }
}
