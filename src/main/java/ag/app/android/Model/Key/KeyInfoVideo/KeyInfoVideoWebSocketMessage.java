package ag.app.android.Model.Key.KeyInfoVideo;

import java.io.Serializable;

/**
 * Key info video web socket message, as the server sends it and the screens use it.
 */
public class KeyInfoVideoWebSocketMessage implements Serializable {
    private KeyInfoVideoMessage Message;

    public KeyInfoVideoWebSocketMessage() {
    }

    public KeyInfoVideoMessage getMessage() {
        return Message;
    }

    public void setMessage(KeyInfoVideoMessage message) {
        Message = message;
    }
}
