package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * The room a booking holds: its number, description and image.
 */
public class HotelRoomModel implements Serializable {
    public String number;
    public String description;
    private String RoomImage;

    public String getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public String getRoomImage() {
        return RoomImage;
    }
}
