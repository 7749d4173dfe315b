package ag.app.android.Model.Map;

import ag.app.android.Model.User.Address;

import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;

/**
 * Location search place, as the server sends it and the screens use it.
 */
public class LocationSearchPlace implements Serializable {
    private String Value0;
    private String Center;
    private String Locality;
    private String AddressLine;
    private String Locality4;
    private String Value5;
    private String ItemType;
    private LatLng LatLng;
    private Address Address;

    public LocationSearchPlace() {
    }

    public LocationSearchPlace(String value0, String center, String locality, String addressLine) {
        Value0 = value0;
        Center = center;
        Locality = locality;
        AddressLine = addressLine;
    }

    public LocationSearchPlace(String value0, String center, String locality, String addressLine, String locality4, String value5) {
        Value0 = value0;
        Center = center;
        Locality = locality;
        AddressLine = addressLine;
        Locality4 = locality4;
        Value5 = value5;
    }

    public String getValue0() {
        return Value0;
    }

    public void setValue0(String value0) {
        Value0 = value0;
    }

    public String getCenter() {
        return Center;
    }

    public void setCenter(String center) {
        Center = center;
    }

    public String getLocality() {
        return Locality;
    }

    public void setLocality(String locality) {
        Locality = locality;
    }

    public String getAddressLine() {
        return AddressLine;
    }

    public void setAddressLine(String addressLine) {
        AddressLine = addressLine;
    }

    public String getLocality4() {
        return Locality4;
    }

    public void setLocality4(String locality4) {
        Locality4 = locality4;
    }

    public String getValue5() {
        return Value5;
    }

    public void setValue5(String value5) {
        Value5 = value5;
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
