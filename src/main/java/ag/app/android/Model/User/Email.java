package ag.app.android.Model.User;

import java.io.Serializable;

/**
 * One of the user's e-mail addresses; one of them is the primary address.
 */
public class Email implements Serializable {
    private String Id;
    private String Email;
    private boolean Primary;
    /** Whether the address is confirmed from the mail the server sent to it. */
    private boolean Approved;

    public String getId() {
        return Id;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public boolean getPrimary() {
        return Primary;
    }

    public void setPrimary(boolean primary) {
        Primary = primary;
    }

    public boolean getApproved() {
        return Approved;
    }
}
