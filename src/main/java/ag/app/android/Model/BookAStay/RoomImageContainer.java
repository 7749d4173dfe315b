package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Room image container, as the server sends it and the screens use it.
 */
public class RoomImageContainer implements Serializable {
    private String RoomImages;

    public RoomImageContainer() {
    }

    public RoomImageContainer(String roomImages) {
        RoomImages = roomImages;
    }

    public String getRoomImages() {
        return RoomImages;
    }

    public void setRoomImages(String roomImages) {
        RoomImages = roomImages;
    }
}
