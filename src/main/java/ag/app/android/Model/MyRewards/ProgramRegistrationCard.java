package ag.app.android.Model.MyRewards;

import java.io.Serializable;

/**
 * Program registration card, as the server sends it and the screens use it.
 */
public class ProgramRegistrationCard implements Serializable {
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
