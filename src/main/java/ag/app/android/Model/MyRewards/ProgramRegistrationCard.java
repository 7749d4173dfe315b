package ag.app.android.Model.MyRewards;

import ag.app.android.Model.RegistrationCard.BaseRegistrationCard;

/**
 * The registration card a guest signs to join a loyalty programme: the card's requirements plus its
 * version and text.
 */
public class ProgramRegistrationCard extends BaseRegistrationCard {
    private String Version;
    private String Description;

    public ProgramRegistrationCard() {
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
