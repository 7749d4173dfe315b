/*
 * Carries one profile update as ten fields that only the full constructor can set. No getter or
 * setter is declared, so nothing in the class exposes or changes the values after construction.
 */
package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * The profile fields the app sends when the user saves them; the country is the address's.
 */
public class UpdateUserRequest implements Serializable {
    private String UserId;
    private String FirstName;
    private String LastName;
    private String BirthDate;
    private Address Address;
    private String Passport;
    private String Country;
    private String Nationality;
    private String Gender;
    private String Title;

    /**
     * Leaves all ten fields null, and nothing in the class can fill them afterwards.
     */
    public UpdateUserRequest() {
    }

    /**
     * Arguments map one to one, in order, onto the fields. Most are Strings, so passing two of
     * them in the wrong order still compiles but swaps the values sent.
     */
    public UpdateUserRequest(String userId, String firstName, String lastName, String birthDate, Address address, String passport, String country, String nationality, String gender, String title) {
        UserId = userId;
        FirstName = firstName;
        LastName = lastName;
        BirthDate = birthDate;
        Address = address;
        Passport = passport;
        Country = country;
        Nationality = nationality;
        Gender = gender;
        Title = title;
    }
}
