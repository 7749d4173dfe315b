package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * Address, as the server sends it and the screens use it.
 */
public class Address implements Serializable {
    private String StreetName;
    private int StreetNumber;
    private String City;
    private String Postcode;
    private String State;
    private String Country;
    private String CountryCode;
    private String Phone;
    private String FirstName;
    private String LastName;
    private String PostalCode;
    private String LocalizedStreet;
    private String LocalizedCity;

    public Address() {
    }

    public Address(String streetName, int streetNumber, String city, String postcode, String state, String country) {
        StreetName = streetName;
        StreetNumber = streetNumber;
        City = city;
        Postcode = postcode;
        State = state;
        Country = country;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public int getStreetNumber() {
        return StreetNumber;
    }

    public void setStreetNumber(int streetNumber) {
        StreetNumber = streetNumber;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPostcode() {
        return Postcode;
    }

    public void setPostcode(String postcode) {
        Postcode = postcode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getLocalizedStreet() {
        return LocalizedStreet;
    }

    public void setLocalizedStreet(String localizedStreet) {
        LocalizedStreet = localizedStreet;
    }

    public String getLocalizedCity() {
        return LocalizedCity;
    }

    public void setLocalizedCity(String localizedCity) {
        LocalizedCity = localizedCity;
    }
}
