package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

/**
 * Room service rules, as the server sends it and the screens use it.
 */
public class RoomServiceRules implements Serializable {
    private String Header;
    private String ImageUrl;

    public RoomServiceRules() {
    }

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
