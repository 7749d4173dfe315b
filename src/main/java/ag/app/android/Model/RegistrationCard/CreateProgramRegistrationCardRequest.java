package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Create program registration card request, as the server sends it and the screens use it.
 */
public class CreateProgramRegistrationCardRequest implements Serializable {

    public CreateProgramRegistrationCardRequest() {
    }
}
