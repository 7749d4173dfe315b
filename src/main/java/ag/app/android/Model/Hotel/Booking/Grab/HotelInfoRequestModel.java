package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * The hotels to look for when claiming a booking: those within a radius (km) of a search prediction or a trip's place.
 */
public class HotelInfoRequestModel implements Serializable {
    private String GeoHashExtended;
    private String GeoHash;
    private int CircleRadius;
    private String SessionToken;
    private String PredictionType;
    private String PredictionGroupType;
    private String Id;

    public HotelInfoRequestModel(int circleRadius, String predictionType, String predictionGroupType, String id) {
        CircleRadius = circleRadius;
        PredictionType = predictionType;
        PredictionGroupType = predictionGroupType;
        Id = id;
    }

    public HotelInfoRequestModel(String geoHashExtended, String geoHash, int circleRadius, String sessionToken, String predictionType, String predictionGroupType, String id) {
        this(circleRadius, predictionType, predictionGroupType, id);
        GeoHashExtended = geoHashExtended;
        GeoHash = geoHash;
        SessionToken = sessionToken;
    }
}
