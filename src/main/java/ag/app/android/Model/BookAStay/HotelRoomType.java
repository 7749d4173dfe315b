package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Hotel room type, as the server sends it and the screens use it.
 */
public class HotelRoomType implements Serializable {
    private boolean Empty;

    public HotelRoomType() {
    }

    public boolean isEmpty() {
        return Empty;
    }

    public void setEmpty(boolean empty) {
        Empty = empty;
    }
}
