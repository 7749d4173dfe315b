package ag.app.android.Model.Request;

import java.io.Serializable;

/**
 * Create request message, as the server sends it and the screens use it.
 */
public class CreateRequestMessage implements Serializable {
    private String UserId;

    public CreateRequestMessage() {
    }

    public CreateRequestMessage(String userId) {
        UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
