package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * Add email request, as the server sends it and the screens use it.
 */
public class AddEmailRequest implements Serializable {

    public AddEmailRequest() {
    }
}
