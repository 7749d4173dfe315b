/*
 * Describes one hotel found near a location: its name, id, image and distance, filled through
 * setters after the empty constructor.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Location based grab response, as the server sends it and the screens use it.
 */
public class LocationBasedGrabResponse implements Serializable {
    private String HotelName;
    private String HotelId;
    private String ImageUrl;
    /**
     * The value is in metres, so converting to kilometres means dividing by 1000; for example,
     * 2350.0 is 2.35 km. Unset, it reads 0.0, the same as a hotel at the location itself.
     */
    private double DistanceFromLocationInMeters;

    public LocationBasedGrabResponse() {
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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public double getDistanceFromLocationInMeters() {
        return DistanceFromLocationInMeters;
    }

    public void setDistanceFromLocationInMeters(double distanceFromLocationInMeters) {
        DistanceFromLocationInMeters = distanceFromLocationInMeters;
    }
}
