package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Book aStay hotel content, as the server sends it and the screens use it.
 */
public class BookAStayHotelContent implements Serializable {
    private String BaseAvailability;
    private String HotelCode;
    private String Images;
    private String Facilities;
    private String Context;

    public BookAStayHotelContent() {
    }

    public String getBaseAvailability() {
        return BaseAvailability;
    }

    public void setBaseAvailability(String baseAvailability) {
        BaseAvailability = baseAvailability;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String facilities) {
        Facilities = facilities;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        Context = Context;
    }
}
