package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Location based grab response, as the server sends it and the screens use it.
 */
public class LocationBasedGrabResponse implements Serializable {
    private boolean HotelName;
    private String HotelId;
    private boolean ImageUrl;
    private String DistanceFromLocationInMeters;

    public LocationBasedGrabResponse() {
    }

    public boolean getHotelName() {
        return HotelName;
    }

    public void setHotelName(boolean hotelName) {
        HotelName = hotelName;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public boolean getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(boolean imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDistanceFromLocationInMeters() {
        return DistanceFromLocationInMeters;
    }

    public void setDistanceFromLocationInMeters(String distanceFromLocationInMeters) {
        DistanceFromLocationInMeters = distanceFromLocationInMeters;
    }
}
