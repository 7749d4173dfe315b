/*
 * Redraws one adapter row for each reservation passed in, finding its position with indexOf on
 * bookingsList, which compares by equals and returns the first match.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import java.util.function.Consumer;

public class BookingItemRefreshConsumer implements Consumer<ReservationModel> {

    private final BookingAdapter adapter;


    public BookingItemRefreshConsumer(BookingAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void accept(ReservationModel reservation) {
            adapter.notifyItemChanged(adapter.bookingsList.indexOf(reservation));
    }
}
