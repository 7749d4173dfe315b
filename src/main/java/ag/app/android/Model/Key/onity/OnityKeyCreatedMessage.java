package ag.app.android.Model.Key.onity;

import java.io.Serializable;

/**
 * Onity key created message, as the server sends it and the screens use it.
 */
public class OnityKeyCreatedMessage implements Serializable {
    private String KeyId;
    private String HotelId;
    private String GuestId;

    public OnityKeyCreatedMessage() {
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getGuestId() {
        return GuestId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }
}
