/*
 * Matches header rows (list item type 0) whose header text equals the localized archived-bookings
 * string, which is read through the adapter's context on each test call. A null header never
 * matches, because the null check runs before equals.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import java.util.function.Predicate;

public class ArchivedHeaderPredicate implements Predicate<ReservationModel> {

    private final BookingAdapter adapter;

    public ArchivedHeaderPredicate(BookingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean test(ReservationModel reservation) {
        return reservation.getListItemType() == 0 && reservation.getListItemHeader()!= null && reservation.getListItemHeader().equals(Utils.getString(adapter.context, R.string.bookings_archived));
    }

}
