package ag.app.android.Model.Key.KeyInfoVideo;

import java.io.Serializable;

/**
 * Key info video message, as the server sends it and the screens use it.
 */
public class KeyInfoVideoMessage implements Serializable {
    private String Url;
    private String HotelId;
    private String UserId;

    public KeyInfoVideoMessage() {
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
