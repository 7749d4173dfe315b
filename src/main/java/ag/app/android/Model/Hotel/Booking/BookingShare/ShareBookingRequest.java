package ag.app.android.Model.Hotel.Booking.BookingShare;

import java.io.Serializable;

/**
 * The guest to share a booking with, by phone number (E.164).
 */
public class ShareBookingRequest implements Serializable {
    private final String PhoneNumber;

    public ShareBookingRequest(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
