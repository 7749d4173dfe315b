/*
 * Serializable bean for a hotel or room image. It keeps a relative path, a Type value and several
 * code strings. Only the path getter changes its value, turning the stored relative path into a
 * full address.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Image implements Serializable {

    private String path;
    private Type type;
    private String roomCode;
    private String imageTypeCode;
    private String hotel;
    private String roomType;
    private String characteristicCode;

    public Image() {
    }

    /**
     * Prepends a fixed photo base address to the stored value. For example, a stored path of
     * a/b.jpg returns the base followed by a/b.jpg. An unset path yields the base followed by
     * null.
     */
    public String getPath() {
        return "http://photos.hotelbeds.com/giata/bigger/" + path;
    }

    public Image(String path, Type type, String roomCode, String imageTypeCode, String hotel, String roomType, String characteristicCode) {
        this.path = path;
        this.type = type;
        this.roomCode = roomCode;
        this.imageTypeCode = imageTypeCode;
        this.hotel = hotel;
        this.roomType = roomType;
        this.characteristicCode = characteristicCode;
    }

    public String getCharacteristicCode() {
        return characteristicCode;
    }
    public String getHotel() {
        return hotel;
    }
    public String getImageTypeCode() {
        return imageTypeCode;
    }
    public String getRoomCode() {
        return roomCode;
    }
    public String getRoomType() {
        return roomType;
    }
    public Type getType() {
        return type;
    }


    public void setCharacteristicCode(String characteristicCode) {
        this.characteristicCode=characteristicCode;
    }
    public void setHotel(String hotel) {
        this.hotel=hotel;
    }
    public void setImageTypeCode(String imageTypeCode) {
        this.imageTypeCode=imageTypeCode;
    }
    /**
     * Stores the relative path as given, so passing getPath()'s result back in would put the base
     * prefix on twice.
     */
    public void setPath(String path) {
        this.path=path;
    }
    public void setRoomCode(String roomCode) {
        this.roomCode=roomCode;
    }
    public void setRoomType(String roomType) {
        this.roomType=roomType;
    }
    public void setType(Type type) {
        this.type=type;
    }
}
