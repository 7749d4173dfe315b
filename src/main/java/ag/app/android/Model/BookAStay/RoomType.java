/*
 * Holds one kind of room a hotel offers: price and currency, images, status, description,
 * features, base rate information and further rooms of that kind. Every field has a plain getter
 * and setter that store and return values unchanged. The lists are shared with callers, not
 * copied.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Room type, as the server sends it and the screens use it.
 */
public class RoomType implements Serializable {
    /**
     * A string here, while BookAStayHotelContent holds base availability as an object of its own
     * type, so the two cannot be assigned to each other.
     */
    private String BaseAvailability;
    private String HotelCode;
    private List<String> Images;
    private BaseRateInfo BaseRateInformation;
    /**
     * The rooms of this kind, each with its own rates and count; null when the data left them out.
     */
    private List<Room> AdditionalRooms;
    private String Type;
    /**
     * Read together with Price. The price is a double that reads 0.0 when absent, and nothing here
     * rounds or formats it.
     */
    private String Currency;
    private double Price;
    private String ImageUrl;
    /**
     * Kept as the raw status string; nothing here maps it to a fixed set of values.
     */
    private String AvailableStatus;
    private String Description;
    /**
     * One string, not a list, so splitting it into separate features is left to whatever displays
     * it.
     */
    private String TopRoomFeatures;

    public RoomType() {
    }

    public String getBaseAvailability() {
        return BaseAvailability;
    }

    public void setBaseAvailability(String baseAvailability) {
        BaseAvailability = baseAvailability;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public BaseRateInfo getBaseRateInformation() {
        return BaseRateInformation;
    }

    public void setBaseRateInformation(BaseRateInfo baseRateInformation) {
        BaseRateInformation = baseRateInformation;
    }

    public List<Room> getAdditionalRooms() {
        return AdditionalRooms;
    }

    public void setAdditionalRooms(List<Room> additionalRooms) {
        AdditionalRooms = additionalRooms;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getAvailableStatus() {
        return AvailableStatus;
    }

    public void setAvailableStatus(String availableStatus) {
        AvailableStatus = availableStatus;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTopRoomFeatures() {
        return TopRoomFeatures;
    }

    public void setTopRoomFeatures(String topRoomFeatures) {
        TopRoomFeatures = topRoomFeatures;
    }
}
