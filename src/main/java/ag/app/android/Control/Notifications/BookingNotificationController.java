package ag.app.android.Control.Notifications;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;

import android.content.Context;

/**
 * Keeps, per booking, how many of the hotel's messages the guest has not seen, so a booking's page
 * can show its dot before the requests are loaded again.
 */
public class BookingNotificationController {
    private static final String MESSAGE_COUNT = "BOOKING_MESSAGE_COUNT";
    public Preferences preferences;
    public HotelDb hotelDb;
    public Context context;

    public void storeBookingMessageCount(String bookingId, int count) {
        hotelDb.db.putData(MESSAGE_COUNT + bookingId, count);
    }

    /** -1 when nothing is stored for the booking, which makes the page load its requests. */
    public int getBookingMessageCount(String bookingId) {
        Integer count = (Integer) hotelDb.db.getData(MESSAGE_COUNT + bookingId, Integer.class);
        return count != null ? count : -1;
    }
}
