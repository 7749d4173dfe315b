/*
 * Holds a card's requirement flags, document lists and identity-check settings as read-only data.
 * From the flags it answers two grouped questions: whether any personal field is required and
 * whether any address field is. Every flag defaults to false, so a flag the data leaves out means
 * not required. A card can carry a nested AdditionalGuestRequirements card with its own flags. The
 * subclass reaches this base's passport-exemption setter and its phone flag.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;
import java.util.List;

/**
 * What a registration card asks of the guest: which fields are required, the identity documents it
 * takes and its identity check. The hotel's, a loyalty programme's and an extra guest's cards are all
 * such a card, and the form reads each through this type.
 */
public class BaseRegistrationCard implements Serializable {
    private String HotelId;
    private IdVerification IdVerification;
    /**
     * Null until set, like every object field here; callers must check before iterating.
     */
    private List<String> DocumentTypes;
    /**
     * Nationalities that need no passport number; the only list with a setter, which
     * AdditionalGuestRegistrationCard.setExemptNationalities calls.
     */
    private List<String> CountriesExcludedFromPassportNumber;
    /**
     * The nested card's flags are kept apart from this card's. AdditionalGuestRequired below is a
     * separate flag and does not depend on this field being present.
     */
    private AdditionalGuestRegistrationCard AdditionalGuestRequirements;
    private boolean FirstNameIsRequired;
    private boolean LastNameIsRequired;
    private boolean CountryIsRequired;
    private boolean AddressIsRequired;
    private boolean CityIsRequired;
    private boolean ZipCodeIsRequired;
    private boolean StateIsRequired;
    private boolean NationalityIsRequired;
    private boolean DateOfBirthIsRequired;
    private boolean IdentityDocumentRequired;
    private boolean EmailIsRequired;
    private boolean GenderIsRequired;
    private boolean TitleIsRequired;
    private boolean PurposeRequired;
    private boolean CompanyStateRequired;
    private boolean CompanyNameRequired;
    private boolean CVRRequired;
    private boolean CompanyAddressRequired;
    private boolean PassportIsRequired;
    private boolean PhoneNumberIsRequired;
    private boolean CovidPassRequired;
    private boolean AdditionalGuestRequired;

    /**
     * Returns this same object, not a copy, so changes made through the result change the
     * original, even when it is a subclass instance.
     */
    public BaseRegistrationCard parseToBase() {
        return this;
    }

    /** Whether the card asks for any of the personal fields (name, birth date, nationality, gender, title). */
    public boolean personalInfoRequired() {
        // Email, phone, passport and address flags do not count. With only GenderIsRequired true
        // it returns true; with only EmailIsRequired true it returns false.
        return FirstNameIsRequired || LastNameIsRequired || DateOfBirthIsRequired || NationalityIsRequired || GenderIsRequired || TitleIsRequired;
    }

    /** Whether the card asks for any part of the address. */
    public boolean addressInfoRequired() {
        // State counts too: a card requiring only StateIsRequired returns true, and all five false
        // returns false.
        return AddressIsRequired || CityIsRequired || ZipCodeIsRequired || CountryIsRequired || StateIsRequired;
    }

    public String getHotelId() {
        return HotelId;
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    public List<String> getDocumentTypes() {
        return DocumentTypes;
    }

    public List<String> getCountriesExcludedFromPassportNumber() {
        return CountriesExcludedFromPassportNumber;
    }

    public void setCountriesExcludedFromPassportNumber(List<String> countriesExcludedFromPassportNumber) {
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
    }

    public AdditionalGuestRegistrationCard getAdditionalGuestRequirements() {
        return AdditionalGuestRequirements;
    }

    public boolean isFirstNameIsRequired() {
        return FirstNameIsRequired;
    }

    public boolean isLastNameIsRequired() {
        return LastNameIsRequired;
    }

    public boolean isCountryIsRequired() {
        return CountryIsRequired;
    }

    public boolean isAddressIsRequired() {
        return AddressIsRequired;
    }

    public boolean isCityIsRequired() {
        return CityIsRequired;
    }

    public boolean isZipCodeIsRequired() {
        return ZipCodeIsRequired;
    }

    public boolean isStateIsRequired() {
        return StateIsRequired;
    }

    public boolean isNationalityIsRequired() {
        return NationalityIsRequired;
    }

    public boolean isDateOfBirthIsRequired() {
        return DateOfBirthIsRequired;
    }

    public boolean isIdentityDocumentRequired() {
        return IdentityDocumentRequired;
    }

    public boolean isEmailIsRequired() {
        return EmailIsRequired;
    }

    public boolean isGenderIsRequired() {
        return GenderIsRequired;
    }

    public boolean isTitleIsRequired() {
        return TitleIsRequired;
    }

    public boolean isPurposeRequired() {
        return PurposeRequired;
    }

    public boolean isCompanyStateRequired() {
        return CompanyStateRequired;
    }

    public boolean isCompanyNameRequired() {
        return CompanyNameRequired;
    }

    public boolean isCVRRequired() {
        return CVRRequired;
    }

    public boolean isCompanyAddressRequired() {
        return CompanyAddressRequired;
    }

    public boolean isPassportIsRequired() {
        return PassportIsRequired;
    }

    /**
     * Read by AdditionalGuestRegistrationCard.isPhoneNumberRequired under another name.
     */
    public boolean isPhoneNumberIsRequired() {
        return PhoneNumberIsRequired;
    }

    public boolean isCovidPassRequired() {
        return CovidPassRequired;
    }

    /**
     * Reports only the flag; it does not check that AdditionalGuestRequirements is non-null.
     */
    public boolean isAdditionalGuestRequired() {
        return AdditionalGuestRequired;
    }
}
