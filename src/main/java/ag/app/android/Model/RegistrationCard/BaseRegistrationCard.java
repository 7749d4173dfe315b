package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Base registration card, as the server sends it and the screens use it.
 */
public class BaseRegistrationCard implements Serializable {
    private String HotelId;
    private String IdVerification;
    private boolean AdditionalGuestRequired;
    private String AdditionalGuestRequirements;
    private boolean CovidPassRequired;
    private boolean CompanyStateRequired;
    private boolean CompanyNameRequired;
    private boolean CVRRequired;
    private boolean CompanyAddressRequired;
    private boolean FirstNameIsRequired;
    private boolean LastNameIsRequired;
    private boolean AddressIsRequired;
    private boolean CityIsRequired;
    private boolean ZipCodeIsRequired;
    private boolean CountryIsRequired;
    private boolean DateOfBirthIsRequired;
    private boolean PassportIsRequired;
    private boolean NationalityIsRequired;
    private boolean EmailIsRequired;
    private boolean TitleIsRequired;
    private boolean GenderIsRequired;
    private boolean PurposeRequired;
    private boolean PhoneNumberIsRequired;
    private boolean IdentityDocumentRequired;
    private int CountriesExcludedFromPassportNumber;
    private String DocumentTypes;
    private boolean StateIsRequired;

    public BaseRegistrationCard() {
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getIdVerification() {
        return IdVerification;
    }

    public void setIdVerification(String idVerification) {
        IdVerification = idVerification;
    }

    public boolean isAdditionalGuestRequired() {
        return AdditionalGuestRequired;
    }

    public void setAdditionalGuestRequired(boolean additionalGuestRequired) {
        AdditionalGuestRequired = additionalGuestRequired;
    }

    public String getAdditionalGuestRequirements() {
        return AdditionalGuestRequirements;
    }

    public void setAdditionalGuestRequirements(String additionalGuestRequirements) {
        AdditionalGuestRequirements = additionalGuestRequirements;
    }

    public boolean isCovidPassRequired() {
        return CovidPassRequired;
    }

    public void setCovidPassRequired(boolean covidPassRequired) {
        CovidPassRequired = covidPassRequired;
    }

    public boolean isCompanyStateRequired() {
        return CompanyStateRequired;
    }

    public void setCompanyStateRequired(boolean companyStateRequired) {
        CompanyStateRequired = companyStateRequired;
    }

    public boolean isCompanyNameRequired() {
        return CompanyNameRequired;
    }

    public void setCompanyNameRequired(boolean companyNameRequired) {
        CompanyNameRequired = companyNameRequired;
    }

    public boolean isCVRRequired() {
        return CVRRequired;
    }

    public void setCVRRequired(boolean cVRRequired) {
        CVRRequired = cVRRequired;
    }

    public boolean isCompanyAddressRequired() {
        return CompanyAddressRequired;
    }

    public void setCompanyAddressRequired(boolean companyAddressRequired) {
        CompanyAddressRequired = companyAddressRequired;
    }

    public boolean isFirstNameIsRequired() {
        return FirstNameIsRequired;
    }

    public void setFirstNameIsRequired(boolean firstNameIsRequired) {
        FirstNameIsRequired = firstNameIsRequired;
    }

    public boolean isLastNameIsRequired() {
        return LastNameIsRequired;
    }

    public void setLastNameIsRequired(boolean lastNameIsRequired) {
        LastNameIsRequired = lastNameIsRequired;
    }

    public boolean isAddressIsRequired() {
        return AddressIsRequired;
    }

    public void setAddressIsRequired(boolean addressIsRequired) {
        AddressIsRequired = addressIsRequired;
    }

    public boolean isCityIsRequired() {
        return CityIsRequired;
    }

    public void setCityIsRequired(boolean cityIsRequired) {
        CityIsRequired = cityIsRequired;
    }

    public boolean isZipCodeIsRequired() {
        return ZipCodeIsRequired;
    }

    public void setZipCodeIsRequired(boolean zipCodeIsRequired) {
        ZipCodeIsRequired = zipCodeIsRequired;
    }

    public boolean isCountryIsRequired() {
        return CountryIsRequired;
    }

    public void setCountryIsRequired(boolean countryIsRequired) {
        CountryIsRequired = countryIsRequired;
    }

    public boolean isDateOfBirthIsRequired() {
        return DateOfBirthIsRequired;
    }

    public void setDateOfBirthIsRequired(boolean dateOfBirthIsRequired) {
        DateOfBirthIsRequired = dateOfBirthIsRequired;
    }

    public boolean isPassportIsRequired() {
        return PassportIsRequired;
    }

    public void setPassportIsRequired(boolean passportIsRequired) {
        PassportIsRequired = passportIsRequired;
    }

    public boolean isNationalityIsRequired() {
        return NationalityIsRequired;
    }

    public void setNationalityIsRequired(boolean nationalityIsRequired) {
        NationalityIsRequired = nationalityIsRequired;
    }

    public boolean isEmailIsRequired() {
        return EmailIsRequired;
    }

    public void setEmailIsRequired(boolean emailIsRequired) {
        EmailIsRequired = emailIsRequired;
    }

    public boolean isTitleIsRequired() {
        return TitleIsRequired;
    }

    public void setTitleIsRequired(boolean titleIsRequired) {
        TitleIsRequired = titleIsRequired;
    }

    public boolean isGenderIsRequired() {
        return GenderIsRequired;
    }

    public void setGenderIsRequired(boolean genderIsRequired) {
        GenderIsRequired = genderIsRequired;
    }

    public boolean isPurposeRequired() {
        return PurposeRequired;
    }

    public void setPurposeRequired(boolean purposeRequired) {
        PurposeRequired = purposeRequired;
    }

    public boolean isPhoneNumberIsRequired() {
        return PhoneNumberIsRequired;
    }

    public void setPhoneNumberIsRequired(boolean phoneNumberIsRequired) {
        PhoneNumberIsRequired = phoneNumberIsRequired;
    }

    public boolean isIdentityDocumentRequired() {
        return IdentityDocumentRequired;
    }

    public void setIdentityDocumentRequired(boolean identityDocumentRequired) {
        IdentityDocumentRequired = identityDocumentRequired;
    }

    public int getCountriesExcludedFromPassportNumber() {
        return CountriesExcludedFromPassportNumber;
    }

    public void setCountriesExcludedFromPassportNumber(int countriesExcludedFromPassportNumber) {
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
    }

    public String getDocumentTypes() {
        return DocumentTypes;
    }

    public void setDocumentTypes(String documentTypes) {
        DocumentTypes = documentTypes;
    }

    public boolean isStateIsRequired() {
        return StateIsRequired;
    }

    public void setStateIsRequired(boolean stateIsRequired) {
        StateIsRequired = stateIsRequired;
    }
}
