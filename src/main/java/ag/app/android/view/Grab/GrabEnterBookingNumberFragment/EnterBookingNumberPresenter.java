package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.mvp.BasePresenter;

import java.util.ArrayList;

/**
 * The booking-number sheet: the number is compared with the bookings the claim found, so there must be some.
 */
public class EnterBookingNumberPresenter extends BasePresenter<EnterBookingNumberView> {
    public HotelApi hotelApi;
    public AGLogger logger;
    public ArrayList booking;

    public void confirmBookingNumber() {
        if (!isViewAttached()) return;
        if (booking != null && !booking.isEmpty()) getView().onSuccess();
        else getView().onError();
    }
}
