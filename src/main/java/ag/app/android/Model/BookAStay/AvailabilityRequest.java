package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Availability request, as the server sends it and the screens use it.
 */
public class AvailabilityRequest implements Serializable {
    private double Latitude;
    private double Longitude;
    private String Latitude2;
    private String Longitude3;
    private String CheckIn;

    public AvailabilityRequest() {
    }

    public AvailabilityRequest(double latitude, double longitude, String latitude2, String longitude3, String checkIn) {
        Latitude = latitude;
        Longitude = longitude;
        Latitude2 = latitude2;
        Longitude3 = longitude3;
        CheckIn = checkIn;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getLatitude2() {
        return Latitude2;
    }

    public void setLatitude2(String latitude2) {
        Latitude2 = latitude2;
    }

    public String getLongitude3() {
        return Longitude3;
    }

    public void setLongitude3(String longitude3) {
        Longitude3 = longitude3;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }
}
