package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Hotel registration card, as the server sends it and the screens use it.
 */
public class HotelRegistrationCard implements Serializable {
    private IdVerification IdVerification;
    private String TextAsHTML;
    private boolean CovidPassRequired;
    private String CheckBoxes;
    private boolean AdditionalGuestRequired;
    private int MaxAdditionalGuests;
    private String AdditionalGuestRequirements;
    private String DocumentTypes;

    public HotelRegistrationCard() {
    }

    public IdVerification getIdVerification() {
        return IdVerification;
    }

    public void setIdVerification(IdVerification idVerification) {
        IdVerification = idVerification;
    }

    public String getTextAsHTML() {
        return TextAsHTML;
    }

    public void setTextAsHTML(String textAsHTML) {
        TextAsHTML = textAsHTML;
    }

    public boolean isCovidPassRequired() {
        return CovidPassRequired;
    }

    public void setCovidPassRequired(boolean covidPassRequired) {
        CovidPassRequired = covidPassRequired;
    }

    public String getCheckBoxes() {
        return CheckBoxes;
    }

    public void setCheckBoxes(String checkBoxes) {
        CheckBoxes = checkBoxes;
    }

    public boolean isAdditionalGuestRequired() {
        return AdditionalGuestRequired;
    }

    public void setAdditionalGuestRequired(boolean additionalGuestRequired) {
        AdditionalGuestRequired = additionalGuestRequired;
    }

    public int getMaxAdditionalGuests() {
        return MaxAdditionalGuests;
    }

    public void setMaxAdditionalGuests(int maxAdditionalGuests) {
        MaxAdditionalGuests = maxAdditionalGuests;
    }

    public String getAdditionalGuestRequirements() {
        return AdditionalGuestRequirements;
    }

    public void setAdditionalGuestRequirements(String additionalGuestRequirements) {
        AdditionalGuestRequirements = additionalGuestRequirements;
    }

    public String getDocumentTypes() {
        return DocumentTypes;
    }

    public void setDocumentTypes(String documentTypes) {
        DocumentTypes = documentTypes;
    }
}
