/*
 * Builds, in one constructor call, the signed registration card that is sent when a member joins a
 * rewards programme. Every field is final and has no getter, so the object is filled once and
 * afterwards only read as a whole, for instance when it is serialized.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Model.MyRewards.StampCard;

import java.io.Serializable;

/**
 * A signed registration card for a rewards programme: the programme and card version, the member's
 * starting points, stamp card and discount, the member's details and the signature.
 */
public class CreateProgramRegistrationCardRequest implements Serializable {
    private final String ProgramId;
    private final String Version;
    private final String SignatureBase64;
    private final String CompanyId;
    /**
     * Points and DiscountRatio are plain ints with no range check, so zero or a negative value is
     * stored as given.
     */
    private final int Points;
    private final StampCard StampCard;
    private final int DiscountRatio;
    /**
     * The dates and the gender are strings, so their format is whatever the caller passes; nothing
     * here parses or checks them.
     */
    private final String DateOfBirth;
    private final String Gender;
    private final String Nationality;
    private final String Email;
    private final String PhoneNumber;
    private final String Passport;
    private final String Country;
    private final String Postcode;
    private final String City;
    private final String StreetName;
    private final String FullName;
    private final String Title;
    private final String CompanyName;
    private final boolean SaveSignature;
    private final String UserId;

    public CreateProgramRegistrationCardRequest(String programId, String version, String signatureBase64, String companyId, int points,
                                                StampCard stampCard, int discountRatio, String dateOfBirth, String gender, String nationality,
                                                String email, String phoneNumber, String passport, String country, String postcode, String city,
                                                String streetName, String fullName, String title, String companyName, boolean saveSignature,
                                                String userId) {
        // Arguments bind by position, and long runs of String parameters sit side by side, such as
        // country, postcode, city and streetName. Two swapped values still compile, so keep
        // callers in this exact order.
        ProgramId = programId;
        Version = version;
        SignatureBase64 = signatureBase64;
        CompanyId = companyId;
        Points = points;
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
        FullName = fullName;
        Title = title;
        CompanyName = companyName;
        SaveSignature = saveSignature;
        UserId = userId;
    }
}
