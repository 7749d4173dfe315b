package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.mvp.BasePresenter;

/**
 * The room screen's presenter: the hotel, the room and the search it was found with, and the calls that book it.
 */
public final class BookAStayRoomPresenter extends BasePresenter<BookAStayRoomView> {
    public PaymentApi paymentApi;
    public BookAStayApi bookAStayApi;
    public V3BookingApi bookingApi;
    public BookAStayHotel hotel;
    public Room room;
    public BookAStayFilter bookAStayFilter;
}
