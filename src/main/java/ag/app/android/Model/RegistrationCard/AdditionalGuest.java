package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Additional guest, as the server sends it and the screens use it.
 */
public class AdditionalGuest implements Serializable {
    private String DateOfBirth;

    public AdditionalGuest() {
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }
}
