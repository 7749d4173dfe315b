package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * A new account as the sign-up form sends it: the confirmed phone number, password, names, e-mail, the versions of
 * the privacy policy and terms agreed to, and the picture and social-media ids it came with.
 */
public class CreateUserRequest implements Serializable {
    private final String PhoneNumber;
    private final String Password;
    private final String FirstName;
    private final String LastName;
    private final String Email;
    private final String CountryCode;
    private final float PrivacyPolicyVersion;
    private final float TermsAndConditionsVersion;
    private final String ImageUrl;
    private final String LinkedInId;
    private final String FacebookId;

    public CreateUserRequest(String phoneNumber, String password, String firstName, String lastName, String email, String countryCode,
                             float privacyPolicyVersion, float termsAndConditionsVersion, String imageUrl, String linkedInId, String facebookId) {
        PhoneNumber = phoneNumber;
        Password = password;
        FirstName = firstName;
        LastName = lastName;
        Email = email;
        CountryCode = countryCode;
        PrivacyPolicyVersion = privacyPolicyVersion;
        TermsAndConditionsVersion = termsAndConditionsVersion;
        ImageUrl = imageUrl;
        LinkedInId = linkedInId;
        FacebookId = facebookId;
    }
}
