package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * Guest check in, as the server sends it and the screens use it.
 */
public class GuestCheckIn implements Serializable {
    private String BookingIdNumber;

    public GuestCheckIn() {
    }

    public String getBookingIdNumber() {
        return BookingIdNumber;
    }

    public void setBookingIdNumber(String bookingIdNumber) {
        BookingIdNumber = bookingIdNumber;
    }
}
