/*
 * A geographic position held as a latitude and longitude pair of doubles, changeable through
 * setters and Serializable so it can be written out with its values.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * Coordinates, as the server sends it and the screens use it.
 */
public class Coordinates implements Serializable {
    private double Latitude;
    private double Longitude;

    /**
     * Leaves both values at 0.0 until the setters fill them.
     */
    public Coordinates() {
    }

    public Coordinates(double latitude, double longitude) {
        Latitude = latitude;
        Longitude = longitude;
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
}
