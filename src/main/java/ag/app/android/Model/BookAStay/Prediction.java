/*
 * Holds one search suggestion, or a header or "see more" row of the suggestion list, built with
 * one of the three constructors. The suggestion's type and group type stay as raw strings. Callers
 * compare them with the two enums' constant names. The static helper scans a list for a suggestion
 * with a given id, so a place can be checked before it is added again.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Prediction, as the server sends it and the screens use it.
 */
public class Prediction implements Serializable {
    /** What a search suggestion is, by the names the server sends. */
    public enum PredictionType {
        /**
         * Constants must be spelled exactly as the server sends them, because code compares them
         * by name against the string field, and a renamed constant would stop matching.
         */
        Recent, Hotel, Organization, Airport, Landmark, BusStation, Area, TrainStation
    }

    /** Which group a search suggestion belongs to. */
    public enum PredictionGroupType {
        AgPartner
    }

    private String Id;
    private String ItemType;
    /**
     * A boxed Boolean that is null when the data omits it. Unboxing it directly in a condition
     * throws NullPointerException, so compare with Boolean.TRUE.equals.
     */
    private Boolean Recent;
    private String GeoHashExtended;
    private String GeoHash;
    /**
     * The Gson annotation maps the data key "PredictionType" onto a field with a different name.
     * If the annotation's value is changed, that key is no longer read.
     */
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

    /**
     * Sets only the id, the item type and whether the suggestion is recent. Description, type
     * names and geo fields stay null.
     */
    public Prediction(String id, String itemType, Boolean recent) {
        Id = id;
        ItemType = itemType;
        Recent = recent;
    }

    /** A row of the search list that is no place: a section header or a "see more" row, with its text. */
    public Prediction(String itemType, String description) {
        ItemType = itemType;
        Description = description;
    }

    /**
     * All ten parameters are strings, so passing arguments in the wrong order still compiles. The
     * order is id, description, type, image, group type, the two search indexes, the two
     * geohashes, then search info.
     */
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

    public Boolean getRecent() {
        return Recent;
    }

    public void setRecent(Boolean recent) {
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

    /** Whether a suggestion for the place is in the list already. */
    public static boolean listContainsPlaceId(List<Prediction> predictions, String placeId) {
        // A linear scan that stops at the first match. Null entries are skipped, a null placeId
        // returns false without matching anything, and a null list throws NullPointerException
        // from the loop. For example, the list [null, suggestion with id "a"] and "a" skips the
        // first entry and returns true on the second.
        for (Prediction prediction : predictions) {
            if (prediction != null && placeId != null && placeId.equals(prediction.getId())) {
                return true;
            }
        }
        return false;
    }
}
