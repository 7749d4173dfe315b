/*
 * Describes one hotel result for the claim flow: the hotel's name and id, a nested BookAStayHotel,
 * an image, readiness and benefits, the booking state and number, and a brand colour. Every field
 * except HotelColor has a setter. HotelColor is only read, so it stays null unless something
 * writes the field directly.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import java.io.Serializable;
import java.util.List;

/**
 * Grab booking response model, as the server sends it and the screens use it.
 */
public class GrabBookingResponseModel implements Serializable {
    private String HotelName;
    private String HotelId;
    /**
     * The field shares its name with its type. It is not transient, so serializing this model
     * needs BookAStayHotel to be Serializable too.
     */
    private BookAStayHotel BookAStayHotel;
    private String GrabImageUrl;
    /**
     * A primitive, so an unset value reads as false rather than as unknown.
     */
    private boolean AeroGuestReady;
    private List<String> AeroGuestBenefits;
    private String BookingState;
    private String PMSBookingNumber;
    private String HotelColor;

    public GrabBookingResponseModel() {
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public BookAStayHotel getBookAStayHotel() {
        return BookAStayHotel;
    }

    public void setBookAStayHotel(BookAStayHotel bookAStayHotel) {
        BookAStayHotel = bookAStayHotel;
    }

    public String getGrabImageUrl() {
        return GrabImageUrl;
    }

    public void setGrabImageUrl(String grabImageUrl) {
        GrabImageUrl = grabImageUrl;
    }

    public boolean isAeroGuestReady() {
        return AeroGuestReady;
    }

    public void setAeroGuestReady(boolean aeroGuestReady) {
        AeroGuestReady = aeroGuestReady;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this model.
     */
    public List<String> getAeroGuestBenefits() {
        return AeroGuestBenefits;
    }

    public void setAeroGuestBenefits(List<String> aeroGuestBenefits) {
        AeroGuestBenefits = aeroGuestBenefits;
    }

    public String getBookingState() {
        return BookingState;
    }

    public void setBookingState(String bookingState) {
        BookingState = bookingState;
    }

    public String getPMSBookingNumber() {
        return PMSBookingNumber;
    }

    public void setPMSBookingNumber(String pMSBookingNumber) {
        PMSBookingNumber = pMSBookingNumber;
    }

    /** The hotel's brand colour ("#RRGGBB"), which tints the claim screens' buttons. */
    public String getHotelColor() {
        return HotelColor;
    }
}
