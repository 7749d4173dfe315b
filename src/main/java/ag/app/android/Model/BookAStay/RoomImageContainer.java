package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * The images of one room type, in the order they are shown.
 */
public class RoomImageContainer implements Serializable {
    private List<String> RoomImages;

    public RoomImageContainer(List<String> roomImages) {
        RoomImages = roomImages;
    }

    public List<String> getRoomImages() {
        return RoomImages;
    }
}
