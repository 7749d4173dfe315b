package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Put registration card request model, as the server sends it and the screens use it.
 */
public class PutRegistrationCardRequestModel implements Serializable {
    private String AdditionalGuests;
    private String Gender;
    private String AllCountryCode;
    private String Nationality;

    public PutRegistrationCardRequestModel() {
    }

    public PutRegistrationCardRequestModel(String additionalGuests, String gender, String allCountryCode, String nationality) {
        AdditionalGuests = additionalGuests;
        Gender = gender;
        AllCountryCode = allCountryCode;
        Nationality = nationality;
    }

    public String getAdditionalGuests() {
        return AdditionalGuests;
    }

    public void setAdditionalGuests(String additionalGuests) {
        AdditionalGuests = additionalGuests;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAllCountryCode() {
        return AllCountryCode;
    }

    public void setAllCountryCode(String allCountryCode) {
        AllCountryCode = allCountryCode;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }
}
