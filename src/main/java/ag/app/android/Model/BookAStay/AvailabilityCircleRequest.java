package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Availability circle request, as the server sends it and the screens use it.
 */
public class AvailabilityCircleRequest implements Serializable {
    private String Id;
    private String PredictionGroupType;
    private String PredictionType;
    private String String;
    private String GeoHash;
    private String GeoHashExtended;
    private String UserId;
    private double Latitude;
    private double Longitude;
    private String CircleRadius;
    private String CheckIn;
    private String SearchSessionToken;
    private String StartDate;
    private String EndDate;
    private String ProviderCode;
    private String ProviderName;
    private java.util.List<RoomFilter> RoomFilterList;

    public AvailabilityCircleRequest() {
    }

    public AvailabilityCircleRequest(double latitude, double longitude, String startDate, String endDate, String providerCode, String providerName, java.util.List<RoomFilter> roomFilterList) {
        Latitude = latitude;
        Longitude = longitude;
        StartDate = startDate;
        EndDate = endDate;
        ProviderCode = providerCode;
        ProviderName = providerName;
        RoomFilterList = roomFilterList;
    }

    public AvailabilityCircleRequest(String id) {
        Id = id;
    }

    public AvailabilityCircleRequest(String id, String predictionGroupType, String predictionType, String string, String geoHash, String geoHashExtended, String userId, double latitude, double longitude) {
        Id = id;
        PredictionGroupType = predictionGroupType;
        PredictionType = predictionType;
        String = string;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        UserId = userId;
        Latitude = latitude;
        Longitude = longitude;
    }

    public AvailabilityCircleRequest(String id, String predictionGroupType, String predictionType, String string, String geoHash, String geoHashExtended, String userId, double latitude, double longitude, String circleRadius, String checkIn) {
        Id = id;
        PredictionGroupType = predictionGroupType;
        PredictionType = predictionType;
        String = string;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        UserId = userId;
        Latitude = latitude;
        Longitude = longitude;
        CircleRadius = circleRadius;
        CheckIn = checkIn;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPredictionGroupType() {
        return PredictionGroupType;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupType = predictionGroupType;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public void setPredictionType(String predictionType) {
        PredictionType = predictionType;
    }

    public String getString() {
        return String;
    }

    public void setString(String string) {
        String = string;
    }

    public String getGeoHash() {
        return GeoHash;
    }

    public void setGeoHash(String geoHash) {
        GeoHash = geoHash;
    }

    public String getGeoHashExtended() {
        return GeoHashExtended;
    }

    public void setGeoHashExtended(String geoHashExtended) {
        GeoHashExtended = geoHashExtended;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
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

    public String getCircleRadius() {
        return CircleRadius;
    }

    public void setCircleRadius(String circleRadius) {
        CircleRadius = circleRadius;
    }

    public String getCheckIn() {
        return CheckIn;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public String getSearchSessionToken() {
        return SearchSessionToken;
    }

    public void setSearchSessionToken(String searchSessionToken) {
        SearchSessionToken = searchSessionToken;
    }
}
