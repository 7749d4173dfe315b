package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * Tells the server which step of a check-in or check-out journey a booking has reached.
 */
public class JourneyTypeModel implements Serializable {
    private String JourneyType;
    private String ReservationNumber;
    private String HotelId;
    private String PmsBookingNumber;

    public JourneyTypeModel(String journeyType, String reservationNumber, String hotelId, String pmsBookingNumber) {
        JourneyType = journeyType;
        ReservationNumber = reservationNumber;
        HotelId = hotelId;
        PmsBookingNumber = pmsBookingNumber;
    }
}
