/*
 * A serializable user profile that holds identity, contact, address and passport fields, plus
 * static helpers. The helpers check a profile for missing required data, look up country details
 * in a CountryCode list and turn localized UI text into fixed constants. The completeness checks
 * read through the getters, not the raw fields, so they see getBirthDate's reordered date and
 * getCurrentEmail's choice from the Emails list. Country lookups use exact, case-sensitive string
 * equality and return the first match in list order. equals and hashCode treat null and "" alike
 * for most identity fields.
 */
package ag.app.android.Model.User;

import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class User implements Serializable {

    // -------------------------------------------------------------------------------
    // Enums
    // -------------------------------------------------------------------------------

    public enum PassportGenders {
        /**
         * Codes read by getPassportGender through valueOf, so input must match these names
         * exactly; "m" or "MALE" maps to "".
         */
        M, F, X
    }

    // -------------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------------

    // Titles
    public final static String mr = "MR";
    /**
     * Title values returned by getTitleConstant once a localized title is recognized.
     */
    public final static String mrs = "MRS";
    public final static String ms = "MS";
    public final static String mx = "MX";

    // Purpose
    public final static String business = "BUSINESS";
    /**
     * Purpose values returned by getPurposeConstant; they are upper case, unlike the title-case
     * words that setPurpose(Context, String) stores.
     */
    public final static String leisure = "LEISURE";
    public final static String other = "OTHER";

    // Gender
    public final static String male = "MALE";
    /**
     * Gender values returned by getGenderConstant; non-binary uses a hyphenated form.
     */
    public final static String female = "FEMALE";
    public final static String nonBinary = "NON-BINARY";

    // -------------------------------------------------------------------------------
    // Utils
    // -------------------------------------------------------------------------------

    public static boolean checkUserMissingInfo(User user) {
        // True when the user is null or any required value is blank. The email comes only from the
        // Emails list through getCurrentEmail, so a user with only the single Email field set
        // still counts as missing. The null-address check comes before the address getters, so
        // those getters are never called on null.
        return user == null
                || TextUtils.isBlank(user.getFirstName())
                || TextUtils.isBlank(user.getLastName())
                || TextUtils.isBlank(user.getBirthDate())
                || TextUtils.isBlank(user.getCurrentEmail())
                || TextUtils.isBlank(user.getPhoneNumber())
                || user.getAddress() == null
                || TextUtils.isBlank(user.getAddress().getStreetName())
                || TextUtils.isBlank(user.getAddress().getCity())
                || TextUtils.isBlank(user.getAddress().getPostcode())
                || TextUtils.isBlank(user.getAddress().getCountry())
                || TextUtils.isBlank(user.getPassport());
    }

    public static boolean checkUserMissingProfileInfo(User user) {
        // Same checks as checkUserMissingInfo except the email, so a user with no Emails entries
        // can pass here and fail there.
        return user == null
                || TextUtils.isBlank(user.getFirstName())
                || TextUtils.isBlank(user.getLastName())
                || TextUtils.isBlank(user.getBirthDate())
                || TextUtils.isBlank(user.getPhoneNumber())
                || user.getAddress() == null
                || TextUtils.isBlank(user.getAddress().getStreetName())
                || TextUtils.isBlank(user.getAddress().getCity())
                || TextUtils.isBlank(user.getAddress().getPostcode())
                || TextUtils.isBlank(user.getAddress().getCountry())
                || TextUtils.isBlank(user.getPassport());
    }

    public static boolean checkUserMissingEmailInfo(User user) {
        // True for a null user or when getCurrentEmail finds nothing, which includes a null or
        // empty Emails list.
        return user == null
                || TextUtils.isBlank(user.getCurrentEmail());
    }

    public static CountryCode getCountryCodeFromCountry(List<CountryCode> countryCodeSet, String country) {

        // Returns null here, while the other lookups in this class return "" when they find
        // nothing.
        if (country == null || Utils.isCollectionEmpty(countryCodeSet))
            return null;

        for (CountryCode countryCode : countryCodeSet) {

            // Matches either the name or the native name, case-sensitively; the first entry in
            // list order wins.
            if (countryCode.getName().equals(country) || countryCode.getNativeName().equals(country))
                return countryCode;
        }

        return null;
    }

    public static String getCountryFromPassport(List<CountryCode> countryCodeSet, String passport) {

        if (passport == null || Utils.isCollectionEmpty(countryCodeSet))
            return "";

        // Two-character codes are compared with alpha-2 and any other length, including "", with
        // alpha-3. For example, "FR" checks alpha-2 codes and "FRA" checks alpha-3 codes.
        if (passport.length() == 2) {
            for (CountryCode countryCode : countryCodeSet) {
                if (countryCode.getAlpha2Code().equals(passport)) {
                    return countryCode.getName();
                }
            }
        }  else {
            for (CountryCode countryCode : countryCodeSet) {
                if (countryCode.getAlpha3Code().equals(passport)) {
                    return countryCode.getName();
                }
            }
        }

        // No match gives "", not null, so callers can show the result directly.
        return "";
    }

    public static String getAlpha2FromNationality(List<CountryCode> countryCodeSet, String nationality) {

        if (nationality == null || Utils.isCollectionEmpty(countryCodeSet))
            return "";

        for (CountryCode countryCode : countryCodeSet) {

            // Entries without a demonym are skipped, so equals is never called on a null demonym.
            if (countryCode.getDemonym() == null)
                continue;

            // Exact, case-sensitive match on the demonym; returns the alpha-2 code of the first
            // matching entry.
            if (countryCode.getDemonym().equals(nationality))
                return countryCode.getAlpha2Code();
        }

        return "";
    }

    public static String getNationalityFromPassport(List<CountryCode> countryCodeSet, String passport) {

        if (passport == null || Utils.isCollectionEmpty(countryCodeSet))
            return "";

        // Same length split as getCountryFromPassport, but returns the demonym, which may be null
        // if the matching entry has none.
        if (passport.length() == 2) {
            for (CountryCode countryCode : countryCodeSet) {
                if (countryCode.getAlpha2Code().equals(passport)) {
                    return countryCode.getDemonym();
                }
            }
        }  else {
            for (CountryCode countryCode : countryCodeSet) {
                if (countryCode.getAlpha3Code().equals(passport)) {
                    return countryCode.getDemonym();
                }
            }
        }

        return "";
    }

    public static String getPassportGender(Context context, String passportGender) {

        if (passportGender == null)
            return "";

        try {
            // valueOf throws IllegalArgumentException for any name outside M, F and X; the catch
            // below turns that into "".
            User.PassportGenders passportGenderEnum = User.PassportGenders.valueOf(passportGender);
            switch (passportGenderEnum) {
                case M:
                    return context.getString(R.string.common_gender_male);
                case F:
                    return context.getString(R.string.common_gender_female);
                case X:
                    return context.getString(R.string.common_gender_nonBinary);
                default:
                    return "";
            }

        } catch (IllegalArgumentException ignored) {
        }

        return "";
    }

    public static String getGenderConstant(Context context, String gender) {

        if (gender == null)
            return "";

        try {
            // ( Male )
            if (gender.equalsIgnoreCase(context.getString(R.string.common_gender_male_untranslated))
                    || gender.equalsIgnoreCase(context.getString(R.string.common_gender_male))) {
                return User.male;
            }
            // ( Female )
            else if (gender.equalsIgnoreCase(context.getString(R.string.common_gender_female_untranslated))
                    || gender.equalsIgnoreCase(context.getString(R.string.common_gender_female))) {
                return User.female;
            }
            // ( Non-binary )
            else if (gender.equalsIgnoreCase(context.getString(R.string.common_gender_nonBinary_untranslated))
                    || gender.equalsIgnoreCase(context.getString(R.string.common_gender_nonBinary))) {
                return User.nonBinary;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    public static String getTitleConstant(Context context, String title) {

        if (title == null)
            return "";

        try {
            // Unlike gender and purpose, titles are matched case-sensitively and only against the
            // localized strings, so the untranslated form is not recognized.
            if (title.equals(context.getString(R.string.common_gender_mrs))) {
                return User.mrs;
            } else if (title.equals(context.getString(R.string.common_gender_mr))) {
                return User.mr;
            } else if (title.equals(context.getString(R.string.common_gender_ms))) {
                return User.ms;
            } else if (title.equals(context.getString(R.string.common_gender_mx))) {
                return User.mx;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    public static String getPurposeConstant(Context context, String purpose) {

        if (purpose == null)
            return "";

        try {
            // ( Business )
            if (purpose.equalsIgnoreCase(context.getString(R.string.common_purpose_business_untranslated))
                    || purpose.equalsIgnoreCase(context.getString(R.string.checkIn_purpose_business))) {
                return User.business;
            }
            // ( Leisure )
            else if (purpose.equalsIgnoreCase(context.getString(R.string.common_purpose_leisure_untranslated))
                    || purpose.equalsIgnoreCase(context.getString(R.string.checkIn_purpose_leisure))) {
                return User.leisure;
            }
            // ( Other )
            else if (purpose.equalsIgnoreCase(context.getString(R.string.common_purpose_other_untranslated))
                    || purpose.equalsIgnoreCase(context.getString(R.string.checkIn_purpose_other))) {
                return User.other;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    public static String getBirthDateFormat(String birthDate) {
        // Every hyphen becomes " / ", so "01-02-1990" becomes "01 / 02 / 1990". birthDate must be
        // non-null, or replaceAll throws.
        return birthDate.replaceAll("-", " / ");
    }

    // -------------------------------------------------------------------------------
    // Variables
    // -------------------------------------------------------------------------------

    private String Id;
    private String FirstName;
    private String LastName;
    private String BirthDate;
    /**
     * Read by checkUserMissingInfo and checkUserMissingProfileInfo; a blank value makes both
     * report missing info.
     */
    private String Passport;
    /**
     * Two email sources: getEmail prefers the single Email field, while getCurrentEmail and the
     * missing-info checks read only this list.
     */
    private List<Email> Emails;
    private String Email;
    private String Username;
    private String PhoneNumber;
    private String ProfileUrl;
    private Address Address;
    private String SignatureUrl;
    private String CurrencyCode;
    private String Nationality;
    private String Gender;
    private String Title;
    private String LinkedInId;
    private String FacebookId;
    private String PassportBase64;
    private String PassportExpiry;
    private PassportInfo PassportInfo;
    /**
     * Holds either the raw text from setPurpose(String) or the title-case word chosen by
     * setPurpose(Context, String).
     */
    private String Purpose;
    private String CovidPass;
    /**
     * Like CovidPass, not set by any constructor; only its setter fills it.
     */
    private IdentityDocument IdentityDocument;

    /**
     * Leaves Purpose, CovidPass and IdentityDocument null.
     */
    public User(String id, String firstName, String lastName, String birthDate, String passport, List<Email> emails, String email, String username, String phoneNumber, String profileUrl, Address address, String signatureUrl, String currencyCode, String nationality, String gender, String title, String linkedInId, String facebookId, String passportBase64, String passportExpiry, PassportInfo passportInfo) {
        Id = id;
        FirstName = firstName;
        LastName = lastName;
        BirthDate = birthDate;
        Passport = passport;
        Emails = emails;
        Email = email;
        Username = username;
        PhoneNumber = phoneNumber;
        ProfileUrl = profileUrl;
        Address = address;
        SignatureUrl = signatureUrl;
        CurrencyCode = currencyCode;
        Nationality = nationality;
        Gender = gender;
        Title = title;
        LinkedInId = linkedInId;
        FacebookId = facebookId;
        PassportBase64 = passportBase64;
        PassportExpiry = passportExpiry;
        PassportInfo = passportInfo;
    }

    /**
     * All fields not listed stay null, so getCurrentEmail returns null until Emails is set, while
     * getEmail returns the given email.
     */
    public User(String firstName, String lastName, String phoneNumber, String email) {
        FirstName = firstName;
        LastName = lastName;
        PhoneNumber = phoneNumber;
        Email = email;
    }

    /**
     * With no names set, getShowableName falls back to this phone number.
     */
    public User(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public User() {
    }

    // -------------------------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------------------------

    public void setPurpose(Context context, String purpose) {
        // Maps localized check-in text, ignoring case, to "Leisure", "Business" or "Other", and
        // stores anything else unchanged. purpose must be non-null, or equalsIgnoreCase throws.
        if (purpose.equalsIgnoreCase(Utils.getString(context, R.string.checkIn_purpose_leisure))) {
            Purpose = "Leisure";
        } else if (purpose.equalsIgnoreCase(Utils.getString(context, R.string.checkIn_purpose_business))) {
            Purpose = "Business";
        } else if (purpose.equalsIgnoreCase(Utils.getString(context, R.string.checkIn_purpose_other))) {
            Purpose = "Other";
        } else {
            Purpose = purpose;
        }
    }

    public String getFullName() {

        // The separator space is always added, so the result is never null. Two null names give "
        // ", and FirstName "Ann" with a null LastName gives "Ann ".
        String fullName = "";

        if (FirstName != null) {
            fullName += FirstName;
        }

        fullName += " ";

        if (LastName != null) {
            fullName += LastName;
        }

        return fullName;
    }

    public String getShowableName() {

        String fullName = "";

        if (FirstName != null) {
            fullName += FirstName;
        }

        fullName += " ";

        if (LastName != null) {
            fullName += LastName;
        }

        // A length of 1 or less means only the separator is present (both names null or empty), so
        // PhoneNumber is shown instead; it may itself be null.
        if (fullName.length() <= 1) {
            return PhoneNumber;
        }

        return fullName;
    }

    // -------------------------------------------------------------------------------
    // Getters & Setters
    // -------------------------------------------------------------------------------

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public Address getAddress() {
        return Address;
    }

    public String getCovidPass() {
        return CovidPass;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getBirthDate() {

        // Year-first dates are turned day-first on read: "1990-02-01" becomes "01-02-1990". Values
        // with fewer than three parts or a first part that is not four characters are returned
        // unchanged.
        if (BirthDate != null) {

            String parts[] = BirthDate.split("-");

            if (parts.length > 2 && parts[0].length() == 4) {
                return parts[2] + "-" + parts[1] + "-" + parts[0];
            }
        }

        return BirthDate;
    }

    public String getCurrentEmail() {

        if (Utils.isCollectionEmpty(Emails))
            return null;

        // The first entry flagged primary wins; with none flagged, the first entry in the list is
        // used.
        for (Email email : Emails) {
            if (email.getPrimary()) {
                return email.getEmail();
            }
        }

        return Emails.get(0).getEmail();
    }

    public String getEmail() {

        // The single Email field takes priority; the list is consulted only when that field is
        // null and the list has entries.
        if (Email != null) {
            return Email;
        }

        if (Emails != null && Emails.size() > 0) {
            return getCurrentEmail();
        }

        return null;
    }

    public List<Email> getEmails() {
        return Emails;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public IdentityDocument getIdentityDocument() {
        return IdentityDocument;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLinkedInId() {
        return LinkedInId;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPassport() {
        return Passport;
    }

    public String getPassportBase64() {
        return PassportBase64;
    }

    public String getPassportExpiry() {
        return PassportExpiry;
    }

    public PassportInfo getPassportInfo() {
        return PassportInfo;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getPhoneNumberNoCountryCode(String countryCode) {
        try {
            // Removes every occurrence of countryCode, not just a leading one: "+33612" with "+33"
            // gives "612". A null PhoneNumber or countryCode throws, which is caught and returns
            // "".
            return PhoneNumber.replace(countryCode, "");
        } catch (Exception e) {
            return "";
        }
    }

    public String getProfileUrl() {
        return ProfileUrl;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getSignatureUrl() {
        return SignatureUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserId() {
        return Id;
    }

    public String getUsername() {
        return Username;
    }

    // -------------------------------------------------------------------------------
    // Overrides
    // -------------------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {

        // Id is compared as is, so null and "" differ. The other listed fields treat null as "",
        // and fields such as Email, PhoneNumber and Purpose are ignored. A null Address becomes
        // "", which equals only another null Address.
        if (o == this)
            return true;

        if (null == o || getClass() != o.getClass())
            return false;

        User user = (User) o;

        return Objects.equals(Id, user.Id)
                && Objects.equals(FirstName != null ? FirstName : "", user.FirstName != null ? user.FirstName : "")
                && Objects.equals(LastName != null ? LastName : "", user.LastName != null ? user.LastName : "")
                && Objects.equals(BirthDate != null ? BirthDate : "", user.BirthDate != null ? user.BirthDate : "")
                && Objects.equals(Passport != null ? Passport : "", user.Passport != null ? user.Passport : "")
                && Objects.equals(Address != null ? Address : "", user.Address != null ? user.Address : "")
                && Objects.equals(Nationality != null ? Nationality : "", user.Nationality != null ? user.Nationality : "")
                && Objects.equals(Gender != null ? Gender : "", user.Gender != null ? user.Gender : "")
                && Objects.equals(Title != null ? Title : "", user.Title != null ? user.Title : "");
    }

    @Override
    public int hashCode() {
        // Uses the same fields and the same null-to-"" normalization as equals, so equal users
        // always produce equal hashes.
        return Objects.hash(Id,
                FirstName != null ? FirstName : "",
                LastName != null ? LastName : "",
                BirthDate != null ? BirthDate : "",
                Passport != null ? Passport : "",
                Address != null ? Address : "",
                Nationality != null ? Nationality : "",
                Gender != null ? Gender : "",
                Title != null ? Title : "");
    }

    // -------------------------------------------------------------------------------
    // Setters
    // -------------------------------------------------------------------------------

    public void setAddress(Address address) {
        Address = address;
    }

    public void setBirthDate(String birthDate) {
        // Stored raw; getBirthDate reorders on read, so a day-first value such as "01-02-1990"
        // read and set back stays unchanged.
        BirthDate = birthDate;
    }

    public void setCovidPass(String covidPass) {
        CovidPass = covidPass;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setEmail(String email) {
        // Changes what getEmail returns but not getCurrentEmail, so the missing-info checks are
        // unaffected.
        Email = email;
    }

    public void setEmails(List<Email> emails) {
        // The list is stored by reference; later changes to it change this user's current email.
        Emails = emails;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIdentityDocument(IdentityDocument identityDocument) {
        IdentityDocument = identityDocument;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLinkedInId(String linkedInId) {
        LinkedInId = linkedInId;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public void setPassportBase64(String passportBase64) {
        PassportBase64 = passportBase64;
    }

    public void setPassportExpiry(String passportExpiry) {
        PassportExpiry = passportExpiry;
    }

    public void setPassportInfo(PassportInfo passportInfo) {
        PassportInfo = passportInfo;
    }

    public void setPhoneNumber(String phoneNumber) {
        // Also the display fallback in getShowableName and the source for
        // getPhoneNumberNoCountryCode.
        PhoneNumber = phoneNumber;
    }

    public void setProfileUrl(String profileUrl) {
        ProfileUrl = profileUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        SignatureUrl = signatureUrl;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(String userId) {
        // Id takes part in equals and hashCode, so changing it changes the user's hash.
        Id = userId;
    }

    public void setUsername(String username) {
        Username = username;
    }

}
