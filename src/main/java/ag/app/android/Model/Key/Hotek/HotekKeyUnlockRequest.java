/*
 * Carries the hotel, guest, user, door type and door id for a Hotek unlock. It is built empty and
 * filled by setters, or all at once through the five-argument constructor.
 */
package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

/**
 * Hotek key unlock request, as the server sends it and the screens use it.
 */
public class HotekKeyUnlockRequest implements Serializable {
    private String HotelId;
    private String GuestId;
    private String UserId;
    private String Type;
    private String DoorId;

    public HotekKeyUnlockRequest() {
    }

    /**
     * The arguments follow the field order hotel, guest, user, type, door. All five are strings,
     * so two swapped ids still compile and send the wrong values.
     */
    public HotekKeyUnlockRequest(String hotelId, String guestId, String userId, String type, String doorId) {
        HotelId = hotelId;
        GuestId = guestId;
        UserId = userId;
        Type = type;
        DoorId = doorId;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDoorId() {
        return DoorId;
    }

    public void setDoorId(String doorId) {
        DoorId = doorId;
    }
}
