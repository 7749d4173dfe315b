package ag.app.android.Model.RegistrationCard;

import java.util.List;

/**
 * What a hotel's card asks of each extra guest.
 */
public class AdditionalGuestRegistrationCard extends BaseRegistrationCard {
    public boolean isPhoneNumberRequired() {
        return isPhoneNumberIsRequired();
    }

    /** Nationalities that need no passport number: the hotel card's own list. */
    public void setExemptNationalities(List<String> exemptNationalities) {
        setCountriesExcludedFromPassportNumber(exemptNationalities);
    }
}
