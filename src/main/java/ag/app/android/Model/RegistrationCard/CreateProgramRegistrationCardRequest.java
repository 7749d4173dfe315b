package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.MyRewards.StampCard;
import ag.app.android.Model.User.Email;
import java.io.Serializable;

/**
 * Create program registration card request, as the server sends it and the screens use it.
 */
public class CreateProgramRegistrationCardRequest implements Serializable {
    private String ProgramId;
    private String Version;
    private String SignatureBase64;
    private String CompanyId;
    private int Value4;
    private StampCard StampCard;
    private String DiscountRatio;
    private String DateOfBirth;
    private String Gender;
    private String Nationality;
    private Email Email;
    private String PhoneNumber;
    private String Passport;
    private String Country;
    private String Postcode;
    private String City;
    private String StreetName;
    private String Format;
    private String FirstName;
    private String LastName;

    public CreateProgramRegistrationCardRequest() {
    }

    public CreateProgramRegistrationCardRequest(String programId, String version, String signatureBase64, String companyId, int value4, StampCard stampCard, String discountRatio, String dateOfBirth, String gender, String nationality, Email email, String phoneNumber, String passport, String country, String postcode, String city, String streetName, String format, String firstName, String lastName) {
        ProgramId = programId;
        Version = version;
        SignatureBase64 = signatureBase64;
        CompanyId = companyId;
        Value4 = value4;
        StampCard = stampCard;
        DiscountRatio = discountRatio;
        DateOfBirth = dateOfBirth;
        Gender = gender;
        Nationality = nationality;
        Email = email;
        PhoneNumber = phoneNumber;
        Passport = passport;
        Country = country;
        Postcode = postcode;
        City = city;
        StreetName = streetName;
        Format = format;
        FirstName = firstName;
        LastName = lastName;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getSignatureBase64() {
        return SignatureBase64;
    }

    public void setSignatureBase64(String signatureBase64) {
        SignatureBase64 = signatureBase64;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public int getValue4() {
        return Value4;
    }

    public void setValue4(int value4) {
        Value4 = value4;
    }

    public StampCard getStampCard() {
        return StampCard;
    }

    public void setStampCard(StampCard stampCard) {
        StampCard = stampCard;
    }

    public String getDiscountRatio() {
        return DiscountRatio;
    }

    public void setDiscountRatio(String discountRatio) {
        DiscountRatio = discountRatio;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public Email getEmail() {
        return Email;
    }

    public void setEmail(Email email) {
        Email = email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getPassport() {
        return Passport;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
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

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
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
}
