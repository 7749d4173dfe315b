package ag.app.android.Model.Payment.SubClasses;

import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.User;

import java.io.Serializable;

/**
 * The card holder's name, address and contact that a card payment sends along.
 */
public class BillingAddress implements Serializable {
    public String firstName;
    public String lastName;
    public String streetName;
    public String streetNumber;
    public String city;
    public String postalCode;
    public String state;
    public String country;
    /** The country's ISO alpha-2 code, e.g. "DK". */
    public String countryCode;
    public String email;
    public String phone;

    public BillingAddress() {
    }

    /** The user's name, contact and address; the country code is left for the caller to find. */
    public BillingAddress(User user) {
        if (user == null) return;
        firstName = user.getFirstName();
        lastName = user.getLastName();
        email = user.getCurrentEmail();
        phone = user.getPhoneNumber();
        Address address = user.getAddress();
        if (address != null) {
            streetName = address.getStreetName();
            streetNumber = address.getStreetNumber();
            city = address.getCity();
            postalCode = address.getPostcode();
            state = address.getState();
            country = address.getCountry();
            countryCode = address.getCountryCode();
        }
    }

    /** True when a part of the address that a payment needs is missing. */
    public boolean anyNull() {
        return firstName == null || lastName == null || streetName == null || city == null || postalCode == null || countryCode == null;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
