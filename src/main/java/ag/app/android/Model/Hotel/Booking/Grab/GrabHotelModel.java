/*
 * Holds one row of a hotel result list, told apart by ListType: either a hotel with id, name,
 * address, image and coordinates, or a header row. The empty constructor leaves every field unset.
 * The one-argument constructor sets only HotelId, so the coordinates stay 0.0 and ListType stays
 * 0, which makes the row read as a hotel.
 */
package ag.app.android.Model.Hotel.Booking.Grab;

import java.io.Serializable;

/**
 * Grab hotel model, as the server sends it and the screens use it.
 */
public class GrabHotelModel implements Serializable {
    private String HotelId;
    /**
     * Latitude and Longitude are primitives, so a missing value reads as 0.0, which is itself a
     * valid coordinate and not a sign that the value is absent.
     */
    private double Latitude;
    private double Longitude;
    private String ProductType;
    private String HeaderText;
    private String HotelName;
    private String Address;
    private String ImageUrl;
    private int ListType;

    public GrabHotelModel() {
    }

    public GrabHotelModel(String hotelId) {
        HotelId = hotelId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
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

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getHeaderText() {
        return HeaderText;
    }

    public void setHeaderText(String headerText) {
        HeaderText = headerText;
    }

    /**
     * Name, address, image and list type have getters only; nothing in this class sets them.
     */
    public String getHotelName() {
        return HotelName;
    }

    public String getAddress() {
        return Address;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    /** 1 for a section header row, which shows only HeaderText; 0 for a hotel. */
    public int getListType() {
        return ListType;
    }
}
