/*
 * Holds the street, postcode, city and country that a receipt shows for its receiver, as plain
 * text with a getter and setter for each.
 */
package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * Receiver address, as the server sends it and the screens use it.
 */
public class ReceiverAddress implements Serializable {
    private String StreetName;
    /**
     * Named Postcode, like Address.getPostcode, while BillingAddress calls the same part
     * postalCode. Mapping between them has to keep each class's own name.
     */
    private String Postcode;
    private String City;
    private String Country;

    public ReceiverAddress() {
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public String getPostcode() {
        return Postcode;
    }

    public void setPostcode(String postcode) {
        Postcode = postcode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }
}
