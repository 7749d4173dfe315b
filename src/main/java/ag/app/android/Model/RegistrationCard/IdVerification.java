package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;
import java.util.List;

/**
 * A hotel's identity check for its registration card: whether it is on, the documents it takes (names of
 * IdVerificationType, in the server's order) and what the passport scan must be followed by.
 */
public class IdVerification implements Serializable {
    private boolean IsEnabled;
    private List<String> AllowedIds;
    private String MandatoryVerificationType;

    /** The documents a guest may show; the order is the order the chooser lists them in. */
    public enum IdVerificationType {
        Passport,
        DriversLicense,
        DriversLicenseBack,
        Other
    }

    /** What a passport scan leads to: the passport alone, or an uploaded image of it as well. */
    public enum MandatoryScanType {
        PassportMandatory,
        ImageMandatory,
        TwoFactorPassportWithImage
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public List<String> getAllowedIds() {
        return AllowedIds;
    }

    public String getMandatoryVerificationType() {
        return MandatoryVerificationType;
    }
}
