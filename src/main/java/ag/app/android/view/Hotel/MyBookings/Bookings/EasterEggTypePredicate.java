/*
 * Matches reservations with list item type 8, which BookingAdapter shows with the easter egg
 * layout; the shared INSTANCE holds no state, so it can be reused.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import java.util.function.Predicate;

public class EasterEggTypePredicate implements Predicate<ReservationModel> {
    public static final EasterEggTypePredicate INSTANCE = new EasterEggTypePredicate();

    @Override
    public boolean test(ReservationModel reservationModel) {
        return reservationModel.getListItemType() == 8;
    }
}
