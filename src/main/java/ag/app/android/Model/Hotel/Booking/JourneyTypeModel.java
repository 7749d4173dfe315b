package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * Journey type model, as the server sends it and the screens use it.
 */
public class JourneyTypeModel implements Serializable {
    private String Value0;
    private int ReservationNumber;
    private String HotelId;
    private int PmsBookingNumber;

    public JourneyTypeModel() {
    }

    public JourneyTypeModel(String value0, int reservationNumber, String hotelId, int pmsBookingNumber) {
        Value0 = value0;
        ReservationNumber = reservationNumber;
        HotelId = hotelId;
        PmsBookingNumber = pmsBookingNumber;
    }

    public String getValue0() {
        return Value0;
    }

    public void setValue0(String value0) {
        Value0 = value0;
    }

    public int getReservationNumber() {
        return ReservationNumber;
    }

    public void setReservationNumber(int reservationNumber) {
        ReservationNumber = reservationNumber;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public int getPmsBookingNumber() {
        return PmsBookingNumber;
    }

    public void setPmsBookingNumber(int pmsBookingNumber) {
        PmsBookingNumber = pmsBookingNumber;
    }
}
