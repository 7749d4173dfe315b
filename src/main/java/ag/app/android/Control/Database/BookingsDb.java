package ag.app.android.Control.Database;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's bookings, kept offline: each booking under its id, and the user's active bookings as one
 * list.
 */
@Singleton
public class BookingsDb {
    public static final String BOOKING = "BOOKING";
    public static final String ACTIVE_BOOKINGS = "ACTIVE_BOOKINGS";

    public final Database db;
    public final Gson gson;

    @Inject
    public BookingsDb(Database db, Gson gson) {
        this.db = db;
        this.gson = gson;
    }

    public ReservationModel getBooking(String bookingId) {
        return (ReservationModel) db.getData(BOOKING + bookingId, ReservationModel.class);
    }

    public void storeBooking(String bookingId, ReservationModel booking) {
        db.putData(BOOKING + bookingId, booking);
    }

    /** The user's active bookings as last loaded; empty when none are stored. */
    @SuppressWarnings("unchecked")
    public ArrayList<ReservationModel> getActiveBookingList(String userId) {
        ArrayList<ReservationModel> bookings = (ArrayList<ReservationModel>) db.getData(ACTIVE_BOOKINGS + userId, ArrayList.class);
        return bookings != null ? bookings : new ArrayList<>();
    }

    /** Forgets the user's stored booking lists, so the next load starts from the server. */
    public void clearAllBookingDbs(String userId) {
        db.clearData(ACTIVE_BOOKINGS + userId);
    }
}
