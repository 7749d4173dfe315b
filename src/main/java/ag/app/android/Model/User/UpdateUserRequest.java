package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * Update user request, as the server sends it and the screens use it.
 */
public class UpdateUserRequest implements Serializable {

    public UpdateUserRequest() {
    }
}
