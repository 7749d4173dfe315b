/*
 * Holds the detailed content of one hotel, matched to a hotel by its code: base availability,
 * image addresses, facilities and a context string. The getters and setters store and return the
 * lists as they are, so a caller that changes a returned list changes this object.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Book aStay hotel content, as the server sends it and the screens use it.
 */
public class BookAStayHotelContent implements Serializable {
    /**
     * The field shares its type's name. Java resolves the name as the type in declarations and as
     * the field in expressions, so both uses compile.
     */
    private BaseAvailability BaseAvailability;
    private String HotelCode;
    private List<String> Images;
    private List<HotelFacility> Facilities;
    /**
     * A plain string from the data; it is not an Android Context.
     */
    private String Context;

    public BookAStayHotelContent() {
    }

    public BaseAvailability getBaseAvailability() {
        return BaseAvailability;
    }

    public void setBaseAvailability(BaseAvailability baseAvailability) {
        BaseAvailability = baseAvailability;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public void setHotelCode(String hotelCode) {
        HotelCode = hotelCode;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> images) {
        Images = images;
    }

    public List<HotelFacility> getFacilities() {
        return Facilities;
    }

    public void setFacilities(List<HotelFacility> facilities) {
        Facilities = facilities;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }
}
