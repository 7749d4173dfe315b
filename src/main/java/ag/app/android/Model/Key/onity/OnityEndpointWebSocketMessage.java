package ag.app.android.Model.Key.onity;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Onity endpoint web socket message, as the server sends it and the screens use it.
 */
public class OnityEndpointWebSocketMessage implements Serializable {
    private Message Message;

    public OnityEndpointWebSocketMessage() {
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
