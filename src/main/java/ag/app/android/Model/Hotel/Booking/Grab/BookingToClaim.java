package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Booking to claim, as the server sends it and the screens use it.
 */
public class BookingToClaim implements Serializable {
    private int OTABookingNumber;
    private int PMSBookingNumber;

    public BookingToClaim() {
    }

    public BookingToClaim(int oTABookingNumber, int pMSBookingNumber) {
        OTABookingNumber = oTABookingNumber;
        PMSBookingNumber = pMSBookingNumber;
    }

    public int getOTABookingNumber() {
        return OTABookingNumber;
    }

    public void setOTABookingNumber(int oTABookingNumber) {
        OTABookingNumber = oTABookingNumber;
    }

    public int getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public void setPMSBookingNumber(int pMSBookingNumber) {
        PMSBookingNumber = pMSBookingNumber;
    }
}
