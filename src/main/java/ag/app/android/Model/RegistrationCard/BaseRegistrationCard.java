package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Base registration card, as the server sends it and the screens use it.
 */
public class BaseRegistrationCard implements Serializable {
    private boolean AdditionalGuestRequired;
    private String AdditionalGuestRequirements;
    private boolean CovidPassRequired;
    private String HotelId;
    private IdVerification IdVerification;
    private String DocumentTypes;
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
    private int CountriesExcludedFromPassportNumber;

    public BaseRegistrationCard() {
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

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    public void setIdVerification(IdVerification idVerification) {
        IdVerification = idVerification;
    }

    public String getDocumentTypes() {
        return DocumentTypes;
    }

    public void setDocumentTypes(String documentTypes) {
        DocumentTypes = documentTypes;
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

    public boolean isCountryIsRequired() {
        return CountryIsRequired;
    }

    public void setCountryIsRequired(boolean countryIsRequired) {
        CountryIsRequired = countryIsRequired;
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

    public boolean isStateIsRequired() {
        return StateIsRequired;
    }

    public void setStateIsRequired(boolean stateIsRequired) {
        StateIsRequired = stateIsRequired;
    }

    public boolean isNationalityIsRequired() {
        return NationalityIsRequired;
    }

    public void setNationalityIsRequired(boolean nationalityIsRequired) {
        NationalityIsRequired = nationalityIsRequired;
    }

    public boolean isDateOfBirthIsRequired() {
        return DateOfBirthIsRequired;
    }

    public void setDateOfBirthIsRequired(boolean dateOfBirthIsRequired) {
        DateOfBirthIsRequired = dateOfBirthIsRequired;
    }

    public boolean isIdentityDocumentRequired() {
        return IdentityDocumentRequired;
    }

    public void setIdentityDocumentRequired(boolean identityDocumentRequired) {
        IdentityDocumentRequired = identityDocumentRequired;
    }

    public boolean isEmailIsRequired() {
        return EmailIsRequired;
    }

    public void setEmailIsRequired(boolean emailIsRequired) {
        EmailIsRequired = emailIsRequired;
    }

    public boolean isGenderIsRequired() {
        return GenderIsRequired;
    }

    public void setGenderIsRequired(boolean genderIsRequired) {
        GenderIsRequired = genderIsRequired;
    }

    public boolean isTitleIsRequired() {
        return TitleIsRequired;
    }

    public void setTitleIsRequired(boolean titleIsRequired) {
        TitleIsRequired = titleIsRequired;
    }

    public boolean isPurposeRequired() {
        return PurposeRequired;
    }

    public void setPurposeRequired(boolean purposeRequired) {
        PurposeRequired = purposeRequired;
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

    public boolean isPassportIsRequired() {
        return PassportIsRequired;
    }

    public void setPassportIsRequired(boolean passportIsRequired) {
        PassportIsRequired = passportIsRequired;
    }

    public boolean isPhoneNumberIsRequired() {
        return PhoneNumberIsRequired;
    }

    public void setPhoneNumberIsRequired(boolean phoneNumberIsRequired) {
        PhoneNumberIsRequired = phoneNumberIsRequired;
    }

    public int getCountriesExcludedFromPassportNumber() {
        return CountriesExcludedFromPassportNumber;
    }

    public void setCountriesExcludedFromPassportNumber(int countriesExcludedFromPassportNumber) {
        CountriesExcludedFromPassportNumber = countriesExcludedFromPassportNumber;
    }
}
