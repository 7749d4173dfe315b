/*
 * Holds a booked hotel's id, location hashes, readiness and sold-out flags and main image, read
 * through getters. Apart from the public hotelName and state fields, nothing in the class assigns
 * its fields, so they stay null or false unless something outside fills them.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;

/**
 * The hotel of a booking made through book-a-stay.
 */
public class BookingHotel implements Serializable {
    private String HotelId;
    /**
     * Public and also read by getHotelName, so a direct assignment changes what the getter
     * returns.
     */
    public String hotelName;
    private String GeoHash;
    private String GeoHashExtended;
    private boolean AeroGuestReadyHotel;
    private boolean SoldOut;
    private String PrimaryHotelImage;
    /** "Activated" once the hotel takes the app's check-in and keys. */
    public String state;

    public String getHotelId() {
        return HotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public boolean isAeroGuestReadyHotel() {
        return AeroGuestReadyHotel;
    }

    public boolean isSoldOut() {
        return SoldOut;
    }

    public String getPrimaryHotelImage() {
        return PrimaryHotelImage;
    }
}
