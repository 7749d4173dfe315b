/*
 * Holds one extra guest's details as strings, all set at once by the full constructor; after that
 * only DateOfBirth can change. getPhoneNumberNoCountryCode derives the local part of the number
 * from PhoneNumber and CountryCodePrefix, and getGenderConstant hands gender mapping to User.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.User.User;

import android.content.Context;

import java.io.Serializable;

/**
 * An extra guest on a registration card, as the form fills it in. The phone number is in E.164 form,
 * with its country prefix also kept apart; dates of birth are dd-MM-yyyy.
 */
public class AdditionalGuest implements Serializable {
    private String Title;
    private String Name;
    private String FirstName;
    private String LastName;
    private String Address;
    private String City;
    private String ZipCode;
    private String Country;
    private String PassportNumber;
    private String PhoneNumber;
    private String Email;
    private String DateOfBirth;
    private String Nationality;
    private String Gender;
    /**
     * Kept apart from PhoneNumber so the prefix can be stripped; nothing here uses it to build
     * PhoneNumber.
     */
    private String CountryCodePrefix;

    public AdditionalGuest() {
    }

    /**
     * Takes fifteen strings in field order, so arguments in the wrong position compile silently.
     * getPhoneNumberNoCountryCode strips the prefix only when PhoneNumber starts with
     * CountryCodePrefix.
     */
    public AdditionalGuest(String title, String name, String firstName, String lastName, String address, String city, String zipCode, String country, String passportNumber, String phoneNumber, String email, String dateOfBirth, String nationality, String gender, String countryCodePrefix) {
        Title = title;
        Name = name;
        FirstName = firstName;
        LastName = lastName;
        Address = address;
        City = city;
        ZipCode = zipCode;
        Country = country;
        PassportNumber = passportNumber;
        PhoneNumber = phoneNumber;
        Email = email;
        DateOfBirth = dateOfBirth;
        Nationality = nationality;
        Gender = gender;
        CountryCodePrefix = countryCodePrefix;
    }

    /** The gender constant (User.male, User.female or User.nonBinary) of a shown or stored gender. */
    public static String getGenderConstant(Context context, String gender) {
        // Static and stateless: it maps the text it is given, not this guest's Gender field, so
        // pass getGender() to map this guest.
        return User.getGenderConstant(context, gender);
    }

    /** The phone number without its country prefix. */
    public String getPhoneNumberNoCountryCode() {
        // Strips only a literal leading match: with PhoneNumber "+4412345" and prefix "+44" it
        // returns "12345". If either value is null or the number starts otherwise, the whole
        // PhoneNumber comes back, which may itself be null.
        if (PhoneNumber != null && CountryCodePrefix != null && PhoneNumber.startsWith(CountryCodePrefix)) {
            return PhoneNumber.substring(CountryCodePrefix.length());
        }
        return PhoneNumber;
    }

    public String getTitle() {
        return Title;
    }

    public String getName() {
        return Name;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public String getCountry() {
        return Country;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getEmail() {
        return Email;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getGender() {
        return Gender;
    }

    public String getCountryCodePrefix() {
        return CountryCodePrefix;
    }

    /**
     * The only setter; every other field is fixed once the object is constructed.
     */
    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }
}
