package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * A further email address for a user.
 */
public class AddEmailRequest implements Serializable {
    private final String Email;
    private final String UserId;

    public AddEmailRequest(String email, String userId) {
        Email = email;
        UserId = userId;
    }
}
