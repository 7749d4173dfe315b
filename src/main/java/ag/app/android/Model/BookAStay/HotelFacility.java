package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Hotel facility, as the server sends it and the screens use it.
 */
public class HotelFacility implements Serializable {
    private String ListType;
    private String Name;
    private String PrimaryType;
    private boolean Available;

    public HotelFacility() {
    }

    public HotelFacility(String listType) {
        ListType = listType;
    }

    public HotelFacility(String listType, String name, String primaryType) {
        ListType = listType;
        Name = name;
        PrimaryType = primaryType;
    }

    public String getListType() {
        return ListType;
    }

    public void setListType(String listType) {
        ListType = listType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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
