/*
 * Describes a site's lock set-up with an integer lock UUID, the site id, the lock provider name,
 * the hotel id and a nested KeyInfoVideoMessage, each behind a getter and setter.
 */
package ag.app.android.Model.Key;

import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideoMessage;

import java.io.Serializable;

/**
 * Site, as the server sends it and the screens use it.
 */
public class Site implements Serializable {
    /**
     * This is an int, not a java.util.UUID, and it reads 0 if never set.
     */
    private int LockUUID;
    private String Id;
    private String LockProvider;
    /**
     * This is the same type the key info video socket message carries, so its own Url, HotelId and
     * UserId may be null regardless of this site's HotelId.
     */
    private KeyInfoVideoMessage KeyInfoVideo;
    private String HotelId;

    public Site() {
    }

    public int getLockUUID() {
        return LockUUID;
    }

    public void setLockUUID(int lockUUID) {
        LockUUID = lockUUID;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLockProvider() {
        return LockProvider;
    }

    public void setLockProvider(String lockProvider) {
        LockProvider = lockProvider;
    }

    public KeyInfoVideoMessage getKeyInfoVideo() {
        return KeyInfoVideo;
    }

    public void setKeyInfoVideo(KeyInfoVideoMessage keyInfoVideo) {
        KeyInfoVideo = keyInfoVideo;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }
}
