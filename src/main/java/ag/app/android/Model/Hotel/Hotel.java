/*
 * Holds a hotel's fields, which are public and can be read either directly or through getters that
 * return them unchanged.
 */
package ag.app.android.Model.Hotel;



import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hotel as its page shows it: name, description, contact, address and services.
 */
public class Hotel implements Serializable {
    public String id;
    public String name;
    public String description;
    public String email;
    public String phonenumber;
    public String imageUrl;
    public Address address;
    public double latitude;
    public double longitude;
    /**
     * Starts as an empty list rather than null, so callers can iterate services without a null
     * check unless the field is reassigned to null. getServices returns this same list, not a
     * copy.
     */
    public List<Service> services = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Address getAddress() {
        return address;
    }

    public List<Service> getServices() {
        return services;
    }
}
