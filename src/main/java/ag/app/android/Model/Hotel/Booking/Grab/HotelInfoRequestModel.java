package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Hotel info request model, as the server sends it and the screens use it.
 */
public class HotelInfoRequestModel implements Serializable {
    private String GeoHashExtended;
    private String GeoHash;
    private int Value2;
    private String SessionToken;
    private String PredictionType;
    private String PredictionGroupType;
    private String Id;

    public HotelInfoRequestModel() {
    }

    public HotelInfoRequestModel(String geoHashExtended, String geoHash, int value2, String sessionToken) {
        GeoHashExtended = geoHashExtended;
        GeoHash = geoHash;
        Value2 = value2;
        SessionToken = sessionToken;
    }

    public HotelInfoRequestModel(String geoHashExtended, String geoHash, int value2, String sessionToken, String predictionType, String predictionGroupType, String id) {
        GeoHashExtended = geoHashExtended;
        GeoHash = geoHash;
        Value2 = value2;
        SessionToken = sessionToken;
        PredictionType = predictionType;
        PredictionGroupType = predictionGroupType;
        Id = id;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public int getValue2() {
        return Value2;
    }

    public void setValue2(int value2) {
        Value2 = value2;
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public void setPredictionType(String predictionType) {
        PredictionType = predictionType;
    }

    public String getPredictionGroupType() {
        return PredictionGroupType;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupType = predictionGroupType;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
