package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * The rate the guest booked. The app only carries it with the booking.
 */
public class GuestRate implements Serializable {
    private String Name;
    private String Description;
}
