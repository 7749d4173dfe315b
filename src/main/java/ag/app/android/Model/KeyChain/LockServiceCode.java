package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Lock service code, as the server sends it and the screens use it.
 */
public class LockServiceCode implements Serializable {
    private int UUID;
    private String HotelKeySite;

    public LockServiceCode() {
    }

    public LockServiceCode(int uUID) {
        UUID = uUID;
    }

    public int getUUID() {
        return UUID;
    }

    public void setUUID(int uUID) {
        UUID = uUID;
    }

    public String getHotelKeySite() {
        return HotelKeySite;
    }

    public void setHotelKeySite(String hotelKeySite) {
        HotelKeySite = hotelKeySite;
    }
}
