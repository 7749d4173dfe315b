/*
 * Serves as the request body for the circle availability search, one hotel's content and a
 * book-a-stay booking. Each of the three constructors fills its own subset of fields, and the rest
 * keep Java's defaults (null, 0 or 0.0). After construction, only the search session token can
 * change.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * A search for free hotels around a searched place (a prediction) or a point, within a radius, for a stay and its
 * rooms; or, with a provider, one hotel's content for the stay.
 */
public class AvailabilityCircleRequest implements Serializable {
    private String Id;
    private String PredictionGroupType;
    private String PredictionType;
    private String SearchSessionToken;
    private String GeoHash;
    private String GeoHashExtended;
    private String UserId;
    /**
     * Both coordinates stay 0.0 when the searched-place constructor is used, so a zero point means
     * no point was given, not the map origin.
     */
    private double Latitude;
    private double Longitude;
    private int CircleRadius;
    /**
     * The two search constructors fill CheckIn and CheckOut, and the content constructor fills
     * StartDate and EndDate instead, so one pair is always null.
     */
    private String CheckIn;
    private String CheckOut;
    private String StartDate;
    private String EndDate;
    /**
     * ProviderCode and ProviderName are set only by the content constructor.
     */
    private String ProviderCode;
    private String ProviderName;
    private List<RoomFilter> RoomFilterList;

    /** Around the searched place. */
    public AvailabilityCircleRequest(String id, String predictionGroupType, String predictionType, String searchSessionToken, String geoHash,
                                     String geoHashExtended, String userId, int circleRadius, String checkIn, String checkOut,
                                     List<RoomFilter> roomFilterList) {
        Id = id;
        PredictionGroupType = predictionGroupType;
        PredictionType = predictionType;
        SearchSessionToken = searchSessionToken;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        UserId = userId;
        CircleRadius = circleRadius;
        CheckIn = checkIn;
        CheckOut = checkOut;
        RoomFilterList = roomFilterList;
    }

    /** Around a point, e.g. the user's location. */
    public AvailabilityCircleRequest(String id, String predictionGroupType, String predictionType, String searchSessionToken, String geoHash,
                                     String geoHashExtended, String userId, double latitude, double longitude, int circleRadius,
                                     String checkIn, String checkOut, List<RoomFilter> roomFilterList) {
        // Chains to the place constructor so the shared fields are set the same way, and only then
        // adds the point.
        this(id, predictionGroupType, predictionType, searchSessionToken, geoHash, geoHashExtended, userId, circleRadius, checkIn, checkOut, roomFilterList);
        Latitude = latitude;
        Longitude = longitude;
    }

    /** One hotel's content, from its provider, for the stay. */
    public AvailabilityCircleRequest(double latitude, double longitude, String startDate, String endDate, String providerCode, String providerName, List<RoomFilter> roomFilterList) {
        // Doesn't chain, so Id, the prediction fields, the token, both geohashes, UserId,
        // CircleRadius, CheckIn and CheckOut all stay null or zero.
        Latitude = latitude;
        Longitude = longitude;
        StartDate = startDate;
        EndDate = endDate;
        ProviderCode = providerCode;
        ProviderName = providerName;
        RoomFilterList = roomFilterList;
    }

    public String getSearchSessionToken() {
        return SearchSessionToken;
    }

    /**
     * The one setter, which lets the same request be sent again under a new search session token.
     */
    public void setSearchSessionToken(String searchSessionToken) {
        SearchSessionToken = searchSessionToken;
    }
}
