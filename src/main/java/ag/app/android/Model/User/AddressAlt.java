/*
 * A plain address holder with the same parts as Address but ZipCode for the postcode, all private
 * behind getters and setters. It has no formatting, completeness check or equals override, so two
 * instances with the same values are equal only when they are the same object.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * Address alt, as the server sends it and the screens use it.
 */
public class AddressAlt implements Serializable {
    private String City;
    private String Country;
    private String StreetNumber;
    private String StreetName;
    private String ZipCode;
    private String State;

    /**
     * Every field starts null until a setter fills it.
     */
    public AddressAlt() {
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

    public String getStreetNumber() {
        return StreetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        StreetNumber = streetNumber;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
