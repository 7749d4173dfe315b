package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Hotel facility, as the server sends it and the screens use it.
 */
public class HotelFacility implements Serializable {
    /** The kinds of amenity a facility's primary type names. */
    public enum AmenityTypes {
        General, Breakfast, WiFi, Parking, AC, Pool, Wellness, Restaurant, HotelBar, Entertainment, Activities, Services, Business,
        Accessibility, Payment, Policies, SmallPets, LargePets
    }

    /** 1 for a header row of a facilities list, 0 for a facility. */
    private int ListType;
    private String Name;
    private String PrimaryType;
    private boolean Available;

    public HotelFacility() {
    }

    /** A row of a facilities list with its text: a header (list type 1) or a facility. */
    public HotelFacility(String name, int listType) {
        Name = name;
        ListType = listType;
    }

    public HotelFacility(String name, String primaryType, boolean available) {
        Name = name;
        PrimaryType = primaryType;
        Available = available;
    }

    public int getListType() {
        return ListType;
    }

    public String getName() {
        return Name;
    }

    public String getPrimaryType() {
        return PrimaryType;
    }

    public void setPrimaryType(String primaryType) {
        PrimaryType = primaryType;
    }

    public boolean isAvailable() {
        return Available;
    }

    public void setAvailable(boolean available) {
        Available = available;
    }
}
