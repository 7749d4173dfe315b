package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

/**
 * Hotek key unlock request, as the server sends it and the screens use it.
 */
public class HotekKeyUnlockRequest implements Serializable {
    private String GuestId;
    private String HotelId;
    private String UserId;
    private String DoorId;

    public HotekKeyUnlockRequest() {
    }

    public String getGuestId() {
        return GuestId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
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

    public String getDoorId() {
        return DoorId;
    }

    public void setDoorId(String doorId) {
        DoorId = doorId;
    }
}
