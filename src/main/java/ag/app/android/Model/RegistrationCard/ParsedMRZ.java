package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * The machine-readable zone of a passport as the OCR service reads it. Dates come as yyyy-MM-dd.
 */
public class ParsedMRZ implements Serializable {
    public String FirstName;
    private String LastName;
    private String DateOfBirth;
    private String ExpireDate;
    private String Gender;
    private String NationalityISO;
    private String IssuingCountryISO;
    private String DocumentNumber;
    private boolean IsValid;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getGender() {
        return Gender;
    }

    public String getNationalityISO() {
        return NationalityISO;
    }

    public String getIssuingCountryISO() {
        return IssuingCountryISO;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    /** False when the zone's check digits do not add up. */
    public boolean isValid() {
        return IsValid;
    }
}
