/*
 * Holds a booking id and guest id pair, filled through the constructor or Lombok-generated
 * setters, with a toString that prints both values quoted.
 */
package ag.app.android.Model.Hotel.Booking;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class CreateClaim {
    private String BookingId, GuestId;

    public CreateClaim() {
    }

    public CreateClaim(String bookingId, String guestId) {
        BookingId = bookingId;
        GuestId = guestId;
    }

    @Override
    public String toString() {
        // A null id prints as null inside the quotes.
        return "CreateClaim{" +
                "BookingId='" + BookingId + '\'' +
                ", GuestId='" + GuestId + '\'' +
                '}';
    }
}
