package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Put registration card request model, as the server sends it and the screens use it.
 */
public class PutRegistrationCardRequestModel implements Serializable {

    public PutRegistrationCardRequestModel() {
    }
}
