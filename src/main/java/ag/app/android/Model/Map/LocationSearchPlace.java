package ag.app.android.Model.Map;

import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;

/**
 * Location search place, as the server sends it and the screens use it.
 */
public class LocationSearchPlace implements Serializable {
    private String ItemType;
    private LatLng LatLng;
    private Address Address;

    public LocationSearchPlace() {
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public LatLng getLatLng() {
        return LatLng;
    }

    public void setLatLng(LatLng latLng) {
        LatLng = latLng;
    }

    public Address getAddress() {
        return Address;
    }

    public void setAddress(Address address) {
        Address = address;
    }
}
