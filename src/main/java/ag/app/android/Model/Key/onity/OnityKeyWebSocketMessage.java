package ag.app.android.Model.Key.onity;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Onity key web socket message, as the server sends it and the screens use it.
 */
public class OnityKeyWebSocketMessage implements Serializable {
    private Message Message;

    public OnityKeyWebSocketMessage() {
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
