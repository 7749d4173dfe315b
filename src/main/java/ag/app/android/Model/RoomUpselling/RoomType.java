/*
 * Card data for one upgrade room type that never changes after creation: all seven fields are
 * final, set once by the constructor and read only through getters.
 */
package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;
import java.util.List;

/**
 * One upgrade room type as its card shows it: the lowest price, availability and top features of
 * an upgrade option.
 */
public class RoomType implements Serializable {
    private final String Description;
    private final String Type;
    private final List<RoomFeature> TopRoomFeatures;
    /**
     * Price is kept as text beside a separate currency string, so no amount parsing or formatting
     * happens here.
     */
    private final String Price;
    private final String Currency;
    private final String AvailableStatus;
    private final String ImageUrl;

    public RoomType(String description, String type, List<RoomFeature> topRoomFeatures, String price, String currency, String availableStatus, String imageUrl) {
        Description = description;
        Type = type;
        // The list is held by reference, so the final field fixes which list is kept but not its
        // contents.
        TopRoomFeatures = topRoomFeatures;
        Price = price;
        Currency = currency;
        AvailableStatus = availableStatus;
        ImageUrl = imageUrl;
    }

    public String getDescription() {
        return Description;
    }

    public String getType() {
        return Type;
    }

    public List<RoomFeature> getTopRoomFeatures() {
        return TopRoomFeatures;
    }

    public String getPrice() {
        return Price;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getAvailableStatus() {
        return AvailableStatus;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
