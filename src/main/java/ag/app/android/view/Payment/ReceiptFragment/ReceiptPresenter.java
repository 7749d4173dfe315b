package ag.app.android.view.Payment.ReceiptFragment;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Lays a receipt out by what it paid: a stay booked in the app (HotelBeds or DirectBooking) has its
 * room and dates; any other bill belongs to a booking.
 */
public final class ReceiptPresenter extends BasePresenter<ReceiptView> {
    @Inject
    public GuestApi guestApi;
    @Inject
    public V2GuestApi V2guestApi;
    @Inject
    public V2HotelApi hotelApi;
    @Inject
    public BookingApi bookingApi;
    @Inject
    public V2HotelApi v2HotelApi;
    @Inject
    public Preferences preferences;
    @Inject
    public PaymentApi paymentApi;

    @Inject
    public ReceiptPresenter() {
    }

    public void setupView(ReservationModel booking, Receipt receipt, Hotel hotel) {
        if (!isViewAttached() || receipt == null) return;
        if ("HotelBeds".equals(receipt.getContext()) || "DirectBooking".equals(receipt.getContext())) {
            getView().setupBookAStayReceipt(receipt, booking, hotel);
        } else {
            getView().setupBookingReceipt(booking, receipt, hotel);
        }
    }
}
