package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * Add email request, as the server sends it and the screens use it.
 */
public class AddEmailRequest implements Serializable {
    private Email Email;
    private String UserId;

    public AddEmailRequest() {
    }

    public AddEmailRequest(Email email, String userId) {
        Email = email;
        UserId = userId;
    }

    public Email getEmail() {
        return Email;
    }

    public void setEmail(Email email) {
        Email = email;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
