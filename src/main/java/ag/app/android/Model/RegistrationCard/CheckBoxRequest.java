package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * Check box request, as the server sends it and the screens use it.
 */
public class CheckBoxRequest implements Serializable {

    public CheckBoxRequest() {
    }
}
