package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelInfoResponseModel;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

/**
 * The hotels where a booking made elsewhere may be: those around the place or trip the guest picked, as the server
 * finds them.
 */
public class GrabHotelPresenter extends BasePresenter<GrabHotelView> {
    public BookAStayApi bookingApi;
    public AGLogger logger;
    public Context context;

    public void showHotelInfo(GrabHotelInfoResponseModel response) {
        getView().hideLoading();
        getView().showHotels(response.getHotels());
    }

    public void showErrorMessage(String message) {
        if (isViewAttached()) {
            getView().showError(message);
        }
    }
}
