package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * Update user request, as the server sends it and the screens use it.
 */
public class UpdateUserRequest implements Serializable {
    private String UserId;
    private String FirstName;
    private String LastName;
    private String BirthDate;
    private String StreetName;
    private int StreetNumber;
    private String City;
    private String Postcode;
    private String Country;
    private State State;

    public UpdateUserRequest() {
    }

    public UpdateUserRequest(String userId, String firstName, String lastName, String birthDate, String streetName, int streetNumber, String city, String postcode, String country, State state) {
        UserId = userId;
        FirstName = firstName;
        LastName = lastName;
        BirthDate = birthDate;
        StreetName = streetName;
        StreetNumber = streetNumber;
        City = city;
        Postcode = postcode;
        Country = country;
        State = state;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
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

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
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

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public State getState() {
        return State;
    }

    public void setState(State state) {
        State = state;
    }
}
