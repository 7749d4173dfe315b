/*
 * Matches reservations whose list item type is 1, which BookingAdapter shows as the active
 * bookings pager row; the shared INSTANCE holds no state, so it can be reused.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import java.util.function.Predicate;

public class ActiveBookingTypePredicate implements Predicate<ReservationModel> {
    public static final ActiveBookingTypePredicate INSTANCE = new ActiveBookingTypePredicate();

    @Override
    public boolean test(ReservationModel reservation) {
        return reservation.getListItemType() == 1;
    }

}
