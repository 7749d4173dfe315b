package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * Guest check in, as the server sends it and the screens use it.
 */
public class GuestCheckIn implements Serializable {
    private int BookingIdNumber;

    public GuestCheckIn() {
    }

    public int getBookingIdNumber() {
        return BookingIdNumber;
    }

    public void setBookingIdNumber(int bookingIdNumber) {
        BookingIdNumber = bookingIdNumber;
    }
}
