package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Holds the booking and the arrival hour the guest picked; the fragment's confirm handler sends
 * them.
 */
public final class CheckInCompletePresenter extends BasePresenter<CheckInCompleteView> {
    @Inject
    public OneSignalManager oneSignalManager;
    @Inject
    public Preferences preferences;
    @Inject
    public GuestApi guestApi;
    @Inject
    public AGLogger logger;
    @Inject
    public BookingApi bookingApi;

    public ReservationModel booking;
    /** The picked arrival hour, as "15"; null until the guest moves the picker. */
    public String time;

    @Inject
    public CheckInCompletePresenter() {
    }
}
