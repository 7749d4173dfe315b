/*
 * Holds a postal address and formats its street and city lines in the order its country writes
 * them. Both localized getters turn the free-text country into an upper-case alpha-2 code through
 * alpha2, matching a supplied country list by name, native name or code. They then look that code
 * up in the two fixed lists to choose the order. Fields are public as well as behind setters, and
 * equality covers all seven.
 */
package ag.app.android.Model.User;

import ag.app.android.Model.User.CountryCode.CountryCode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A postal address (the user's or a hotel's). State holds a state code, for the countries that have
 * states.
 */
public class Address implements Serializable {
    /** Countries that write the street number before the street name. */
    private static final List<String> NUMBER_FIRST = Arrays.asList("US", "CA", "GB", "IE", "AU", "NZ", "FR", "ZA");
    /** Countries that write the postcode after the city. */
    private static final List<String> POSTCODE_LAST = Arrays.asList("US", "CA", "GB", "IE", "AU", "NZ");

    public String streetName;
    public String streetNumber;
    public String city;
    public String postcode;
    /**
     * country is what alpha2 matches; countryCode is a separate field the formatting methods never
     * read.
     */
    public String country;
    public String state;
    /** The country's ISO alpha-2 code, e.g. "DK". */
    public String countryCode;

    public Address() {
    }

    /**
     * countryCode is not a parameter and stays null here.
     */
    public Address(String streetName, String streetNumber, String city, String postcode, String country, String state) {
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.city = city;
        this.postcode = postcode;
        this.country = country;
        this.state = state;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /** True when any part of the address is missing. */
    public boolean anyNull() {
        // Only null counts as missing: empty strings pass, and state and countryCode are not
        // checked.
        return streetName == null || streetNumber == null || city == null || postcode == null || country == null;
    }

    /** The street line in the order the address's country writes it. */
    public String getLocalizedStreet(List<CountryCode> countryCodes) {
        String name = streetName == null ? "" : streetName, number = streetNumber == null ? "" : streetNumber;
        // Null parts become empty and trim drops the spare space, e.g. "Main Street" and "12" give
        // "12 Main Street" for US and "Main Street 12" for DK.
        String line = NUMBER_FIRST.contains(alpha2(countryCodes)) ? number + " " + name : name + " " + number;
        return line.trim();
    }

    /** The postcode and city (with the state where there is one) in the order the country writes them. */
    public String getLocalizedCity(List<CountryCode> countryCodes) {
        String code = postcode == null ? "" : postcode, town = city == null ? "" : city;
        // E.g. US with city "Boston", state "MA" and postcode "02101" gives "Boston, MA 02101";
        // outside the list the state is dropped, so DK with "1000" and "Copenhagen" gives "1000
        // Copenhagen".
        if (POSTCODE_LAST.contains(alpha2(countryCodes))) {
            return (town + (state == null || state.isEmpty() ? "" : ", " + state) + " " + code).trim();
        }
        return (code + " " + town).trim();
    }

    /**
     * Comparisons ignore case and the first match wins. With no country, no list, no match or a
     * null code it returns "", which is in neither list, so the name-first street order and
     * postcode-first city order apply.
     */
    private String alpha2(List<CountryCode> countryCodes) {
        if (country == null || countryCodes == null) return "";
        for (CountryCode countryCode : countryCodes) {
            if (country.equalsIgnoreCase(countryCode.getName()) || country.equalsIgnoreCase(countryCode.getNativeName())
                    || country.equalsIgnoreCase(countryCode.getAlpha2Code())) {
                return countryCode.getAlpha2Code() == null ? "" : countryCode.getAlpha2Code().toUpperCase();
            }
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Address)) return false;
        Address address = (Address) o;
        // countryCode takes part, so addresses that differ only in it are not equal.
        return Objects.equals(streetName, address.streetName) && Objects.equals(streetNumber, address.streetNumber)
                && Objects.equals(city, address.city) && Objects.equals(postcode, address.postcode)
                && Objects.equals(country, address.country) && Objects.equals(state, address.state)
                && Objects.equals(countryCode, address.countryCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(streetName, streetNumber, city, postcode, country, state, countryCode);
    }
}
