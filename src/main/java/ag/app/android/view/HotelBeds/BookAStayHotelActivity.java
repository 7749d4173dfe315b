package ag.app.android.view.HotelBeds;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.HotelBeds.HotelInfoFragment.HotelInfoFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;

import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts a book-a-stay hotel: opened with the hotel's code under "hotel" (the hotel itself is kept in the
 * book-a-stay store under that code), it holds the hotel's screens, from its information to paying a room. Once the
 * booking is paid, it ends with the booking's id and hotel for the screen that opened it.
 */
public class BookAStayHotelActivity extends BaseActivity implements HotelBedsView, ReceiptFragment.IShowBookingList {
    public HotelInfoFragment hotelInfo;
    public V2HotelApi v2HotelApi;
    public BookingsDb bookingsDb;
    public ReservationModel booking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotelbeds_activity);
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        v2HotelApi = component.providesShareBookingApiProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        hotelInfo = new HotelInfoFragment();
        Bundle args = new Bundle();
        args.putString("hotel", getIntent().getStringExtra("hotel"));
        hotelInfo.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.hotelbeds_fragment_layout, hotelInfo).commitAllowingStateLoss();
    }

    /** Books the room a room screen shows, as the room of each room asked for; its bill comes to the payment. */
    public void bookRoom(String roomCode) {
        hotelInfo.presenter.bookRoom(roomCode);
    }

    /** The booking the bill is for is loaded and kept, then the payment opens over the hotel's screens. */
    public void showPayment(Bill bill, BookAStayHotel hotel) {
        v2HotelApi.getBooking(bill.getBookingId(), preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback<ReservationModel>() {
            @Override
            public void onSuccess(ReservationModel result) {
                booking = result;
                bookingsDb.storeBooking(result.getId(), result);
                PaymentFragment payment = PaymentFragment.Companion.newInstance(result.getId(), "#5B2A86", bill.getId(), paymentHotelId(hotel));
                payment.requireArguments().putString("hotelcode", hotel.getHotelCode());
                getSupportFragmentManager().beginTransaction().replace(R.id.hotelbeds_fragment_layout, payment)
                        .setPrimaryNavigationFragment(payment).addToBackStack(null).commitAllowingStateLoss();
            }

            @Override
            public void onError(ApiError apiError) {
                showError(Utils.getString(BookAStayHotelActivity.this, R.string.payment_error));
            }
        });
    }

    /**
     * The hotel id the payment is opened with, under which the hotel's screen keeps the chosen rate: a hotel outside
     * the partners has no hotel id, and its code stands in.
     */
    public static String paymentHotelId(BookAStayHotel hotel) {
        return hotel.getHotelId() != null ? hotel.getHotelId() : hotel.getHotelCode();
    }

    /** The paid booking goes back to the screen that opened the hotel, which opens it. */
    @Override
    public void showBookingList() {
        Intent result = new Intent();
        result.putExtra("bookingId", booking.getId());
        result.putExtra("HotelId", booking.getHotelId());
        setResult(RESULT_OK, result);
        finish();
    }
}
