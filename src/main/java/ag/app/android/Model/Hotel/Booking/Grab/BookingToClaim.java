/*
 * Pairs two booking numbers, OTABookingNumber and PMSBookingNumber, for one booking. Using the
 * empty constructor and one setter leaves the other number null.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Booking to claim, as the server sends it and the screens use it.
 */
public class BookingToClaim implements Serializable {
    private String OTABookingNumber;
    private String PMSBookingNumber;

    public BookingToClaim() {
    }

    /**
     * Both arguments are Strings, so passing them in the wrong order still compiles; the OTA
     * number comes first.
     */
    public BookingToClaim(String oTABookingNumber, String pMSBookingNumber) {
        OTABookingNumber = oTABookingNumber;
        PMSBookingNumber = pMSBookingNumber;
    }

    public String getOTABookingNumber() {
        return OTABookingNumber;
    }

    public void setOTABookingNumber(String oTABookingNumber) {
        OTABookingNumber = oTABookingNumber;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public void setPMSBookingNumber(String pMSBookingNumber) {
        PMSBookingNumber = pMSBookingNumber;
    }
}
