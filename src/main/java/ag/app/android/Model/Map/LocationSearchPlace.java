package ag.app.android.Model.Map;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * The place a book-a-stay search is about: a chosen prediction (its id, text and kinds), or a point on the map with
 * the address found there.
 */
public class LocationSearchPlace implements Serializable {
    private String PlaceId;
    private String Address;
    private String Locality;
    private String City;
    private String PredictionGroupType;
    private String ItemType;
    private LatLng LatLng;

    public LocationSearchPlace() {
    }

    /** A place from a search prediction: its id, its description and its kinds. */
    public LocationSearchPlace(String placeId, String address, String predictionGroupType, String itemType) {
        PlaceId = placeId;
        Address = address;
        PredictionGroupType = predictionGroupType;
        ItemType = itemType;
    }

    /** A point on the map with the address the device's geocoder found there. */
    public LocationSearchPlace(String placeId, LatLng latLng, String locality, String address, String city, String itemType) {
        PlaceId = placeId;
        LatLng = latLng;
        Locality = locality;
        Address = address;
        City = city;
        ItemType = itemType;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public LatLng getLatLng() {
        return LatLng;
    }

    public void setLatLng(LatLng latLng) {
        LatLng = latLng;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
