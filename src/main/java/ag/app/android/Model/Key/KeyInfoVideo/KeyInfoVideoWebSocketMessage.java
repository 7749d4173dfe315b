package ag.app.android.Model.Key.KeyInfoVideo;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Key info video web socket message, as the server sends it and the screens use it.
 */
public class KeyInfoVideoWebSocketMessage implements Serializable {
    private Message Message;

    public KeyInfoVideoWebSocketMessage() {
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
