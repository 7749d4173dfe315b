package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * A search for free hotels inside the map's visible area (its south-west and north-east corners) for a stay and its
 * rooms.
 */
public class AvailabilityRequest implements Serializable {
    private final double SouthWestLatitude;
    private final double SouthWestLongitude;
    private final double NorthEastLatitude;
    private final double NorthEastLongitude;
    private final String CheckIn;
    private final String CheckOut;
    private final List<RoomFilter> RoomFilterList;

    public AvailabilityRequest(double southWestLatitude, double southWestLongitude, double northEastLatitude, double northEastLongitude,
                               String checkIn, String checkOut, List<RoomFilter> roomFilterList) {
        SouthWestLatitude = southWestLatitude;
        SouthWestLongitude = southWestLongitude;
        NorthEastLatitude = northEastLatitude;
        NorthEastLongitude = northEastLongitude;
        CheckIn = checkIn;
        CheckOut = checkOut;
        RoomFilterList = roomFilterList;
    }
}
