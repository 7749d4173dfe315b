package ag.app.android.Model.BookAStay;

import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Prediction, as the server sends it and the screens use it.
 */
public class Prediction implements Serializable {
    /** What a search suggestion is, by the names the server sends. */
    public enum PredictionType {
        Recent, Hotel, Organization, Airport, Landmark, BusStation, Area, TrainStation
    }

    /** Which group a search suggestion belongs to. */
    public enum PredictionGroupType {
        AgPartner
    }

    private String Id;
    private String ItemType;
    private boolean Recent;
    private String GeoHashExtended;
    private String GeoHash;
    @SerializedName("PredictionType")
    private String PredictionTypeName;
    @SerializedName("PredictionGroupType")
    private String PredictionGroupTypeName;
    private FutureTrip FutureTrip;
    private String ImageUrl;
    private String Description;
    private String SearchIndex;
    private String SearchIndexExtended;
    private String SearchInfo;

    public Prediction() {
    }

    public Prediction(String id, String itemType, boolean recent) {
        Id = id;
        ItemType = itemType;
        Recent = recent;
    }

    public Prediction(String id, String itemType) {
        Id = id;
        ItemType = itemType;
    }

    public Prediction(String id, String description, String predictionType, String imageUrl, String predictionGroupType, String searchIndex,
                      String searchIndexExtended, String geoHash, String geoHashExtended, String searchInfo) {
        Id = id;
        Description = description;
        PredictionTypeName = predictionType;
        ImageUrl = imageUrl;
        PredictionGroupTypeName = predictionGroupType;
        SearchIndex = searchIndex;
        SearchIndexExtended = searchIndexExtended;
        GeoHash = geoHash;
        GeoHashExtended = geoHashExtended;
        SearchInfo = searchInfo;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public boolean getRecent() {
        return Recent;
    }

    public void setRecent(boolean recent) {
        Recent = recent;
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

    public String getPredictionType() {
        return PredictionTypeName;
    }

    public void setPredictionType(String predictionType) {
        PredictionTypeName = predictionType;
    }

    public String getPredictionGroupType() {
        return PredictionGroupTypeName;
    }

    public void setPredictionGroupType(String predictionGroupType) {
        PredictionGroupTypeName = predictionGroupType;
    }

    public FutureTrip getFutureTrip() {
        return FutureTrip;
    }

    public void setFutureTrip(FutureTrip futureTrip) {
        FutureTrip = futureTrip;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSearchIndex() {
        return SearchIndex;
    }

    public void setSearchIndex(String searchIndex) {
        SearchIndex = searchIndex;
    }

    public String getSearchIndexExtended() {
        return SearchIndexExtended;
    }

    public void setSearchIndexExtended(String searchIndexExtended) {
        SearchIndexExtended = searchIndexExtended;
    }

    public String getSearchInfo() {
        return SearchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        SearchInfo = searchInfo;
    }
}
